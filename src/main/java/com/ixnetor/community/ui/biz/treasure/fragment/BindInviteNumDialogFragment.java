/*
 * Shows a dialog for typing an invite code, with a confirm button. onCreate sets the dialog style,
 * and onCreateView inflates the layout and sends clicks from the confirm button, the root layout
 * and an inner area to the one onClick. A tap on the root layout closes the dialog. Confirming
 * shows the trimmed text as a toast and then closes the dialog.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Description :
 * [绑定邀请码]
 * PackageName : com.ixnetor.community.ui.biz.treasure.fragment
 */
public class BindInviteNumDialogFragment extends DialogFragment implements View.OnClickListener {
    private View          mRootLayout;
    private EditText      mInviteNumEt;
    private YzTextView    mConfirmBtn;
    private View          mInvalidArea;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.zone_gift_activity_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_treasure_bind_invite_number_layout, null, false);
        mInviteNumEt = (EditText) rootView.findViewById(R.id.invite_number_et);
        mConfirmBtn = (YzTextView) rootView.findViewById(R.id.confirm_btn);
        mRootLayout = rootView.findViewById(R.id.root_layout);
        mInvalidArea = rootView.findViewById(R.id.invalid_area);

        mConfirmBtn.setOnClickListener(this);
        mRootLayout.setOnClickListener(this);
        // The inner area gets a listener whose case does nothing. This makes it clickable, so if
        // it sits inside the root layout, a tap on it is taken there and does not reach the root
        // layout's dismiss.
        mInvalidArea.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Leading and trailing spaces are removed before the text is shown.
                String result = mInviteNumEt.getText().toString().trim();
                ToastUtils.show(result);
                dismiss();
                break;
            case R.id.invalid_area:
                break;
        }
    }
}
