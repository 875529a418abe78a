/*
 * Lets the user pick a height on a wheel in a bottom-anchored, screen-wide dialog and saves it to
 * the server before reporting it. HeightChooserController fills the wheel and holds the current
 * value; an optional starting value is preselected if set before creation. Confirm sends the value
 * with updateZoneUserInfo, marked as a height edit, and only a reply code of 1 notifies the
 * listener and closes the dialog; other codes and network failures show a toast and keep it open.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HeightChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class HeightChooserDialog extends CustomDialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnConfirm;
    private HeightChooserController heightChooserController;
    private OnChoosedCompleteLisenter2 onChoosedCompleteListener;

    private RespSyncMe.UserEntity user;
    private int heightValue;

    public static HeightChooserDialog newInstance(Context mContext) {
        HeightChooserDialog dialog = new HeightChooserDialog(mContext, R.layout.view_height_chooser_layout);
        dialog.mContext = mContext;
        dialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return dialog;
    }

    public HeightChooserDialog(Context context, int layoutSource) {
        super(layoutSource, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getContentView();
        // Built once, so a dialog shown again keeps its controller and wheel binding.
        if (heightChooserController == null) {
            WheelView wvHeight = (WheelView) contentView.findViewById(R.id.wv_height);
            wvHeight.setVisibleItems(5);
            heightChooserController = HeightChooserController.newInstance(mContext,
                    wvHeight);
        }
        heightChooserController.init();
        // Zero means no preselected height, leaving the wheel where init put it.
        if (heightValue != 0)
            heightChooserController.setHeightValue(heightValue);
        btnCancel = (Button) contentView.findViewById(R.id.bt_cancel);
        btnConfirm = (Button) contentView.findViewById(R.id.bt_confirm);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;

        // Uses the bottom slide animation style; setAttributes must follow the gravity change for
        // it to take effect on the window.
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // Only the height argument carries a value; the other fields are sent empty or 0,
                // and EditType.TypeHeight marks this as a height edit.
                HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(), "", heightChooserController.getHeightValue(), 0, "", "", ZoneInfoEditFragment.EditType.TypeHeight)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getCode() == 1) {
                                    // The value is read from the controller again when the reply
                                    // arrives, so it reflects the wheel at that moment rather than
                                    // at the tap.
                                    if (onChoosedCompleteListener != null)
                                        onChoosedCompleteListener.onChoosedCompleteWithValue(heightChooserController.getHeightValue());
                                    HeightChooserDialog.this.dismiss();
                                } else {
                                    // Any reply code other than 1 leaves the dialog open.
                                    ToastUtils.show(mContext.getString(R.string.height_modify_fail));
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                                YzToastUtils.showNetWorkError();
                            }
                        });
                break;
        }
    }

    /**
     * Stores the height, as an int, to preselect; it applies only if called before onCreate, and 0
     * is treated as no value.
     */
    public void setHeightStr(int heightValue) {
        this.heightValue = heightValue;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}
