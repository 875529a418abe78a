/*
 * Shows a translucent first-recharge confirmation dialog whose background image fades in; close
 * dismisses it, while confirm's behavior comes only from the listener the caller installs.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixnetor.community.R;

/**
 * 首充确认弹框。
 */

public class FirstRechargeConfirmDialog extends CustomDialog implements View.OnClickListener {

    private Button btn_confirm;
    private Button btn_close;

    private ImageView ivBg;

    public FirstRechargeConfirmDialog(Context context) {
        super(R.layout.dialog_first_recharge_confirm, context, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_close = (Button) findViewById(R.id.btn_close);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        btn_close.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        // Fades the background from 60% to full opacity over 500 ms each time the dialog is
        // created.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ivBg, "alpha", 0.6f,1f);
        alphaAnim.setDuration(500);
        alphaAnim.start();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            // Confirm clicks land here and do nothing until setConfirmRechargeOnClickListener
            // replaces this listener.
            default:
                break;
        }
    }

    /**
     * Works only after onCreate has run, since btn_confirm is still null before that; the given
     * listener replaces this dialog as the button's handler.
     */
    public void setConfirmRechargeOnClickListener(View.OnClickListener listener) {
        btn_confirm.setOnClickListener(listener);
    }
}
