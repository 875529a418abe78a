/*
 * Password-change screen with three password fields, two eye icons that show or hide the old and
 * new passwords, and a title-bar submit button. On submit the three field texts and the
 * new-password visibility state go to the presenter's checkPassword. Only when that returns true
 * is submitModifyPassword called, with the old and new passwords. Each field is capped at 12,
 * measured by StringUtils.getStringLength, through its own InputPasswordListener.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentModifyPasswordBinding;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.settings.contract.ModifyPasswordContract$Model;
import com.ixnetor.community.ui.biz.settings.contract.ModifyPasswordContract$View;
import com.ixnetor.community.ui.biz.settings.presenter.ModifyPasswordPresenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class ModifyPasswordFragment extends YzBaseFragment<FragmentModifyPasswordBinding, ModifyPasswordContract$Model,ModifyPasswordPresenter> implements View
																															   .OnClickListener,
		YZTitleBar.OnTitlebarClickListener ,ModifyPasswordContract$View{

	@Override
	protected void initView(Bundle savedInstanceState) {
		TextView titleBarRight = (TextView) binding.yzTitleBar.getRightView();
		initEvent();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_modify_password;
	}

	/**
	 * Each password field gets its own listener instance, so a trim rewrites only the field that
	 * changed.
	 */
	private void initEvent() {
		binding.ivSeeNewPwd.setOnClickListener(this);
		binding.ivSeeOldPwd.setOnClickListener(this);

		binding.edtOldPassword.addTextChangedListener(new InputPasswordListener(binding.edtOldPassword));
		binding.edtNewPassword.addTextChangedListener(new InputPasswordListener(binding.edtNewPassword));
		binding.edtNewPassword2.addTextChangedListener(new InputPasswordListener(binding.edtNewPassword2));

		binding.yzTitleBar.setOnTitlebarClickListener(this);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_see_new_pwd: {
				// Each tap flips the icon's selected state, and that state then decides whether
				// the new password shows as clear text or is masked.
				binding.ivSeeNewPwd.setSelected(!binding.ivSeeNewPwd.isSelected());
				if (binding.ivSeeNewPwd.isSelected()) {
					binding.edtNewPassword.setInputType(
							InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					binding.edtNewPassword.setInputType(
							InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// Puts the cursor at the length of the trimmed text. That is the end of the field
				// unless the text has leading or trailing spaces.
				binding.edtNewPassword.setSelection(
						binding.edtNewPassword.getText().toString().trim().length());
				break;
			}
			case R.id.iv_see_old_pwd: {
				// Same toggle as above, for the old-password field and its icon.
				binding.ivSeeOldPwd.setSelected(!binding.ivSeeOldPwd.isSelected());
				if (binding.ivSeeOldPwd.isSelected()) {
					binding.edtOldPassword.setInputType(
							InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					binding.edtOldPassword.setInputType(
							InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				binding.edtOldPassword.setSelection(
						binding.edtOldPassword.getText().toString().trim().length());
				break;
			}
		}
	}

	@Override
	public void onTitlebarClick(View view, int index) {
		String oldPassword;
		String newPassword;
		String newPassword2;
		// Only the right-hand title-bar button submits; any other index matches no case and does
		// nothing.
		switch (index){
			// 标题栏右侧提交按钮
			case YZTitleBar.CLICK_ID_RIGHT:
				oldPassword = binding.edtOldPassword.getText().toString();
				newPassword = binding.edtNewPassword.getText().toString();
				newPassword2 = binding.edtNewPassword2.getText().toString();
				// The new-password visibility flag goes into the check along with the three texts.
				// newPassword2 is used only for the check, and nothing is submitted when the check
				// fails.
				if (presenter.checkPassword(oldPassword, newPassword, newPassword2, binding.ivSeeNewPwd.isSelected())) {
					presenter.submitModifyPassword(oldPassword, newPassword);
				}
				break;
		}
	}

	/**
	 * Text watcher that cuts its own field back whenever the measured length goes past 12.
	 */
	class InputPasswordListener extends TextWatcherAdapter {
		private CenterEditText editText;
		private InputPasswordListener(CenterEditText editText) { this.editText = editText; }

		@Override
		public void afterTextChanged(Editable editable) {
			String curText = editable.toString();
			// The length comes from StringUtils.getStringLength rather than String.length, so the
			// limit follows that measure.
			int editTextLength = StringUtils.getStringLength(curText);
			// 密码最长 12 位
			if (editTextLength > 12) {
				// Setting the text fires afterTextChanged again on the same field, so the
				// shortened text passes through this check once more.
				editText.setText(StringUtils.getLimitSubString(curText, 12));
				editText.setSelection(12);
			}
		}

	}
}
