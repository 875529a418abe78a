/*
 * Bottom sheet with one wheel for choosing a salary value and saving it to the current user's zone
 * profile. A value preset through setSalaryValue is pushed into SalaryChooserController when the
 * dialog is created. Confirm sends the chosen value through updateZoneUserInfo with the salary
 * edit type. On code 1 the listener receives the value and the dialog closes. Any other code shows
 * a failure toast, and a failed request shows a network error; in both cases the dialog stays
 * open.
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
import com.ixnetor.community.helper.SalaryChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter3;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class SalaryChooserDialog extends CustomDialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnConfirm;
    private SalaryChooserController salaryChooserController;
    private RespSyncMe.UserEntity user;
    private String salaryValue;
    private OnChoosedCompleteLisenter3 onChoosedCompleteListener;

    public static SalaryChooserDialog newInstance(Context mContext) {
        // Sized to the full screen width; the context is stored so onCreate can hand it to the
        // controller.
        SalaryChooserDialog mHeightChooserDialog = new SalaryChooserDialog(mContext, R.layout.view_height_chooser_layout);
        mHeightChooserDialog.mContext = mContext;
        mHeightChooserDialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return mHeightChooserDialog;
    }

    public SalaryChooserDialog(Context context, int layout) {
        super(layout, context);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getContentView();
        // Creates the controller once, with a five-row wheel; init and setSalaryValue still run on
        // every onCreate.
        if (salaryChooserController == null) {
            WheelView wvHeight = (WheelView) root.findViewById(R.id.wv_height);
            wvHeight.setVisibleItems(5);
            salaryChooserController = SalaryChooserController.newInstance(mContext, wvHeight);
        }
        salaryChooserController.init();
        // Called even when nothing was preset, in which case the controller receives null.
        salaryChooserController.setSalaryValue(salaryValue);
        btnCancel = (Button) root.findViewById(R.id.bt_cancel);
        btnConfirm = (Button) root.findViewById(R.id.bt_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 更改窗口显示的位置
         */
        Window window = getWindow();
        // Runs on each start, anchoring the window to the bottom with the bottom-sheet animation.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 底部
        //窗口动画
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // Only the uid and the salary value carry data; the other arguments are empty
                // strings and zeros, passed with ZoneInfoEditFragment.EditType.TypeSalary.
                HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(), "", 0, 0, "", salaryChooserController.getSalaryValue(), ZoneInfoEditFragment.EditType.TypeSalary)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getCode() == 1) {
                                    if (onChoosedCompleteListener != null) {
                                        // The value is read from the controller again when the
                                        // response arrives, so if the wheel moved during the
                                        // request the listener gets the newer position, not the
                                        // value that was sent.
                                        onChoosedCompleteListener.onChoosedCompleteWithValue(salaryChooserController.getSalaryValue());
                                    }
                                    dismiss();
                                } else {
                                    ToastUtils.show(mContext.getString(R.string.weight_modify_fail));
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                super.onFailed(errorCode, errorMsg);
                                YzToastUtils.showNetWorkError();
                            }
                        });
                break;
        }
    }

    /**
     * Read in onCreate, so it must be set before the dialog is first created to move the wheel.
     */
    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter3 onHeightChooseCompleteListener) {
        this.onChoosedCompleteListener = onHeightChooseCompleteListener;
    }
}
