/*
 * Shows a two-button confirmation with an optional tip text. Views are bound and handlers set in
 * onCreate. The left button only dismisses; the right one calls the listener from
 * setOnContinueListener, if there is one, and then dismisses. A null tip hides the text view.
 */
package com.ixnetor.community.ui.biz.familygroup.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

public class RemoveFamilyGroupDialog extends CustomDialog {

    private String tips;

    public RemoveFamilyGroupDialog(Context context, String tips) {
        super(R.layout.dialog_remove_family_group_member, context, R.style.translucent_dialog);
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YzTextView yzTextView = (YzTextView) findViewById(R.id.yztv_tips);

        findViewById(R.id.tv_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the listener can be set before or after the
                // dialog is shown.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        // An empty string still shows the view; only null hides it.
        if (tips == null) {
            yzTextView.setVisibility(View.GONE);
        } else {
            yzTextView.setVisibility(View.VISIBLE);
            yzTextView.setText(tips);
        }
    }


    private View.OnClickListener listener;

    public void setOnContinueListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

}
