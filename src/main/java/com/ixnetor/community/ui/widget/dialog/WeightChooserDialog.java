/*
 * A bottom-anchored wheel dialog for picking the user's weight, which saves the choice to the
 * server before closing. onCreate builds the wheel controller once and applies any preset weight.
 * Confirm sends the chosen value as a weight-type profile edit for the current user. Only after a
 * success code does it notify the listener and dismiss; failures show a toast and leave the dialog
 * open. Cancel simply dismisses.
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
import com.ixnetor.community.helper.WeightChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class WeightChooserDialog extends CustomDialog implements View.OnClickListener {
    private Button btnCancel;
    private Button btnConfirm;
    private WeightChooserController weightChooserController;
    private int weightValue;
    private OnChoosedCompleteLisenter2 onChoosedCompleteListener;
    private RespSyncMe.UserEntity user;

    public static WeightChooserDialog newInstance(Context mContext) {
        WeightChooserDialog dialogFragment = new WeightChooserDialog(mContext, R.layout.view_height_chooser_layout);
        dialogFragment.mContext = mContext;
        dialogFragment.setWidth(ScreenUtils.getScreenWidth(mContext));
        return dialogFragment;
    }

    public WeightChooserDialog(Context context, int layoutId) {
        super(layoutId, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();
        // The controller is created on the first onCreate only; later calls reuse it and call
        // init() again.
        if (weightChooserController == null) {
            WheelView wvHeight = (WheelView) view.findViewById(R.id.wv_height);
            wvHeight.setVisibleItems(5);
            weightChooserController = WeightChooserController.newInstance(mContext, wvHeight);
        }
        weightChooserController.init();
        // Zero is treated as "no preset"; for example, setWeightValue(60) before showing places
        // the wheel at 60 after init().
        if (weightValue != 0) {
            weightChooserController.setWeightValue(weightValue);
        }
        btnCancel = (Button) view.findViewById(R.id.bt_cancel);
        btnConfirm = (Button) view.findViewById(R.id.bt_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bt_cancel:
            dismiss();
            break;
        case R.id.bt_confirm:
            user = AccountInfoUtils.getCurrentUser();

            // Only the weight argument carries data; the other profile fields are sent as empty
            // strings or 0, with the edit type marking this as a weight change.
            HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(), "", 0, weightChooserController.getWeightValue(), "", "", ZoneInfoEditFragment.EditType.TypeWeight)
                     .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                         @Override
                         public void onSuccess(BaseBean venderBean) {
                             // A code of 1 counts as success: the listener, if set, receives the
                             // wheel's value and the dialog then closes. Any other code shows a
                             // failure toast and keeps the dialog open, so the user can try again.
                             if (venderBean.getCode() == 1) {
                                 if (null != onChoosedCompleteListener) {
                                     onChoosedCompleteListener.onChoosedCompleteWithValue(weightChooserController.getWeightValue());
                                 }
                                 WeightChooserDialog.this.dismiss();
                             } else {
                                 ToastUtils.show(mContext.getString(R.string.weight_modify_fail));
                             }
                         }

                         @Override
                         public void onFailed(int code, String errorMsg) {
                             super.onFailed(code, errorMsg);
                             YzToastUtils.showNetWorkError();
                         }
                     });
            break;
        default:
            break;
        }
    }

    /**
     * Must be called before the dialog is created, since onCreate is where the value is applied to
     * the wheel.
     */
    public void setWeightValue(int weightValue) {
        this.weightValue = weightValue;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}
