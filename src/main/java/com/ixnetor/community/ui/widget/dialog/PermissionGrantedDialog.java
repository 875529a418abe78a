/*
 * Asks the user to grant a named permission in system settings: a tip built from a template with
 * the permission name, a confirm button that opens this app's details page in settings, and a
 * cancel button. The activity or view and the permission name come from the static newInstances
 * factories and live in static fields, so every instance sees the values of the latest factory
 * call until a dialog detaches from its window and clears the activity and view.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.widget.YzTextView;

public class PermissionGrantedDialog extends CustomDialog {

    private YzTextView mTipsTv, mCancelBtn, mConfirmBtn;
    private static Activity mActivity;

    private static BaseView sBaseView;
    private static String mPermission;
    private ConfirmAction confirmAction;
    private CancelAction cancelAction;

    /**
     * Optional callback run after the settings page has been launched and before the dialog
     * closes.
     */
    public interface ConfirmAction {
        public void confirm();
    }

    public void setConfirmAction(ConfirmAction confirmAction) {
        this.confirmAction = confirmAction;
    }

    public void setCancelAction(CancelAction cancelAction) {
        this.cancelAction = cancelAction;
    }

    /**
     * Optional callback run after the dialog has been dismissed and cancelled.
     */
    public interface CancelAction {
        public void cancel();
    }

    private PermissionGrantedDialog(int layoutSource, Context context) {
        super(layoutSource, context);
    }

    public static PermissionGrantedDialog newInstances(Activity activity, String permission) {
        mActivity = activity;
        mPermission = permission;
        return new PermissionGrantedDialog(R.layout.dialog_permission_setting_layout_1, activity);
    }

    /**
     * Stores the view instead of an activity; goAppDetailSetting falls back to the view's activity
     * when no static activity is set.
     */
    public static PermissionGrantedDialog newInstances(BaseView baseView, String permission) {
        sBaseView = baseView;
        mPermission = permission;
        return new PermissionGrantedDialog(R.layout.dialog_permission_setting_layout_1, baseView.getBaseActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTipsTv = (YzTextView) findViewById(R.id.permission_tips);
        mCancelBtn = (YzTextView) findViewById(R.id.cancle_btn);
        mConfirmBtn = (YzTextView) findViewById(R.id.confirm_btn);
        // Every #permission# placeholder in the template is replaced with the name passed to the
        // factory.
        String str = ResourceUtils.getString(R.string.permission_setting_tips).replace("#permission#", mPermission);
        mTipsTv.setText(str);
        mConfirmBtn.setOnClickListener((view) -> {
            goAppDetailSetting(mActivity);
            if (confirmAction != null) {
                confirmAction.confirm();
            }

            dismiss();
            cancel();
        });

        mCancelBtn.setOnClickListener((view) -> {
            dismiss();
            cancel();
            if (cancelAction != null) {
                cancelAction.cancel();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mActivity = null;
        sBaseView = null;
    }

    private void goAppDetailSetting(Activity activity) {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // API 9 and above open the application details settings screen with a package URI; API 8
        // and below target the older InstalledAppDetails screen with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", YzApplication.context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", YzApplication.context.getPackageName());
        }
        // Uses the given activity if there is one, otherwise the stored view's activity; if
        // neither exists, nothing is started.
        if (activity != null)
            activity.startActivity(intent);
        else {
            if (sBaseView != null) {
                Activity baseActivity = sBaseView.getBaseActivity();
                if (baseActivity != null) {
                    baseActivity.startActivity(intent);
                }
            }
        }
    }
}
