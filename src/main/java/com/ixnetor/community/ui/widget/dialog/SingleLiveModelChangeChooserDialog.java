/*
 * Bottom sheet with a two-row wheel for picking a live mode; the choice goes back to a listener
 * without any network call. A value preset through setModelValue is applied to
 * SingleLiveModelChangeChooserController when the dialog is created. Confirm reads the selected
 * mode through getLiveModel and hands it to the listener.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SingleLiveModelChangeChooserController;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter3;

import kankan.wheel.widget.WheelView;

public class SingleLiveModelChangeChooserDialog extends CustomDialog implements View.OnClickListener{

    private Button btnCancel;
    private Button btnConfirm;
    private SingleLiveModelChangeChooserController priceChooserController;
    private OnChoosedCompleteLisenter3 onChoosedCompleteListener;
    private String modelValue;


    public static SingleLiveModelChangeChooserDialog newInstance(Context mContext) {
        // Sized to the full screen width; the context is stored on the dialog.
        SingleLiveModelChangeChooserDialog mSingleLiveModelChangeChooserDialog = new SingleLiveModelChangeChooserDialog(mContext, R.layout.view_voicelive_price_chooser_layout);
        mSingleLiveModelChangeChooserDialog.mContext = mContext;
        mSingleLiveModelChangeChooserDialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return mSingleLiveModelChangeChooserDialog;
    }

    public SingleLiveModelChangeChooserDialog(Context context, int layout) {
        super(layout, context);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getContentView();
        // The controller is created once per dialog, with two visible rows and getContext() as its
        // context; init runs on every onCreate.
        if (priceChooserController == null) {
            WheelView wvPrice = (WheelView) root.findViewById(R.id.wv_height);
            wvPrice.setVisibleItems(2);
            priceChooserController = SingleLiveModelChangeChooserController.newInstance(getContext(), wvPrice);
        }
        priceChooserController.init();
        // A null or empty preset leaves the wheel at the position chosen by init.
        if(StringUtils.isNotEmpty(modelValue)) {
            priceChooserController.setPriceValue(modelValue);
        }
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
                // Dismisses first and then calls the listener without a null check, so the
                // listener must be set before confirm is pressed.
                dismiss();
                onChoosedCompleteListener.onChoosedCompleteWithValue(priceChooserController.getLiveModel());
                break;
        }
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first created to affect the
     * wheel.
     */
    public void setModelValue(String modelValue) {
        this.modelValue = modelValue;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter3 onHeightChooseCompleteListener) {
        this.onChoosedCompleteListener = onHeightChooseCompleteListener;
    }
}
