/*
 * Shows a bottom-anchored, screen-wide dialog with a wheel for picking one entry from a list of
 * strings supplied by the caller, and reports the picked name back on confirm. The list and an
 * optional preselected name must be set before the dialog is created, because onCreate hands them
 * to FamilyBankChooserController, which drives the wheel and answers getName. Cancel just closes;
 * confirm passes the current name to the listener and then closes.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.FamilyBankChooserController;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter3;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class FamilyBankChooserDialog extends CustomDialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnConfirm;
    private FamilyBankChooserController mFamilyBankChooserController;
    private OnChoosedCompleteLisenter3 onChoosedCompleteListener;
    private RespSyncMe.UserEntity user;
    private String mName;
    private List<String> mBank;

    /**
     * Builds the dialog on the height chooser layout, whose wheel view has the id wv_height, and
     * widens it to the full screen width.
     */
    public static FamilyBankChooserDialog newInstance(Context mContext) {
        FamilyBankChooserDialog dialog = new FamilyBankChooserDialog(mContext, R.layout.view_height_chooser_layout);
        dialog.mContext = mContext;
        dialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return dialog;
    }

    public FamilyBankChooserDialog(Context context, int layoutSource) {
        super(layoutSource, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getContentView();
        // The controller is built only once, so a repeated onCreate reuses it with the list it
        // received the first time; a later setBank call does not reach it.
        if (mFamilyBankChooserController == null) {
            WheelView wvHeight = (WheelView) contentView.findViewById(R.id.wv_height);
            wvHeight.setVisibleItems(5);
            mFamilyBankChooserController = FamilyBankChooserController.newInstance(mContext,
                    wvHeight, mBank);
        }
        mFamilyBankChooserController.init();
        // A null or empty name leaves the wheel at whatever position init chose.
        if (!TextUtils.isEmpty(mName)) {
            mFamilyBankChooserController.setName(mName);
        }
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
                // The listener is called without a null check, so it must be set before the user
                // can tap confirm.
                onChoosedCompleteListener.onChoosedCompleteWithValue(mFamilyBankChooserController.getName());
                dismiss();
                break;
        }
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setBank(List<String> bank) {
        this.mBank = bank;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter3 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}
