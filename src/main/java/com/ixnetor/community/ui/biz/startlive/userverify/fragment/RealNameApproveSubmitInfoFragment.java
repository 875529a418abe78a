/*
 * Collects a user's real name, ID number and phone number for live-stream verification, optionally
 * requests an SMS code, and submits everything to the server. The parent fragment must implement
 * VerifyCallBack: it is captured in onAttach and told to switch fragments after a successful
 * submit. If the current account already has a bound phone, the phone input and the code row are
 * hidden and needVerificationCode becomes false, so a fixed code is sent instead of a typed one.
 * Text watchers cap each field's length. Both click paths copy the inputs into shared fields,
 * which the network requests then read.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRealNameApproveSubmitInfoBinding;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

/**
 * to submit the real name information
 */

public class RealNameApproveSubmitInfoFragment extends YzBaseFragment<FragmentRealNameApproveSubmitInfoBinding, NullModel, NullPresenter> implements View.OnClickListener {
	/**
	 * Filled from the inputs by checkRealNameInformation on each submit click (phoneNumber also by
	 * checkPhoneNumber), then read by the getters and the submit request; they stay null until
	 * then.
	 */
	private String realName;
	private String idNumber;
	private String phoneNumber;
	private String bindingPhone;
	private String verificationCode;
	private Context context;
	/**
	 * True until a bound phone is found at start or typed in; when false, the displayed bound
	 * number is used and the empty-code check is skipped.
	 */
	private boolean needVerificationCode = true;
	/**
	 * Time of the last accepted code-request tap, kept by isCanClick to drop repeated taps.
	 */
	private long lastClickTime;
	private CustomDialog dialog;
	/**
	 * Set in onAttach only when the parent fragment implements VerifyCallBack; a successful submit
	 * relies on it being set.
	 */
	private VerifyCallBack callBack;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_real_name_approve_submit_info;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (getParentFragment() instanceof VerifyCallBack) {
			callBack = (VerifyCallBack) getParentFragment();
		}
	}


	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Resizes the window for the soft keyboard so the lower inputs and the submit button stay
		// reachable.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initEvent();
		// May switch to bound-phone mode before the user types anything.
		initBindingPhone();
		initThirdRealNameApproveType();
	}

	private void initThirdRealNameApproveType() {
		binding.yztvSecondStep.setText(getResString(R.string.live_approve_handwork));
	}


	private void initBindingPhone() {
		bindingPhone = AccountInfoUtils.getCurrentUser().phone;
		if (StringUtils.isNotEmpty(bindingPhone)) {
			alreadyBindingPhone();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Taken here for the countdown text and the loading dialog, both of which run only on
		// clicks after creation.
		context = getActivity();
	}

	/**
	 * Switches to bound-phone mode: hides the editable phone field and the code row, shows the
	 * bound number read-only and clears needVerificationCode; nothing shown here switches back.
	 */
	public void alreadyBindingPhone() {
		binding.linearVerificationCode.setVisibility(View.GONE);
		binding.yzeditWithdrawPhoneNumber.setVisibility(View.GONE);
		binding.yztvWithdrawPhoneNumber.setVisibility(View.VISIBLE);
		binding.yztvWithdrawPhoneNumber.setText(bindingPhone);
		needVerificationCode = false;
	}

	private void initEvent() {
		//get verification code
		binding.yztvGetVerificationCode.setOnClickListener(this);
		binding.btnLiveApproveSubmit.setOnClickListener(this);
		binding.yzeditUserName.addTextChangedListener(inputNameWatcher);
		binding.yzeditUserIdnumber.addTextChangedListener(inputIdNumberWatcher);
		binding.yzeditWithdrawPhoneNumber.addTextChangedListener(phoneNumberWatcher);
		binding.yzeditVerificationCode.addTextChangedListener(verificationCodeWatcher);
	}


	/**
	 * Caps the name at 20 as measured by StringUtils.getStringLength. setText re-enters this
	 * watcher, which then finds the text within the limit and stops; setSelection puts the cursor
	 * at the end.
	 */
	private TextWatcher inputNameWatcher = new AdapterTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (StringUtils.getStringLength(s.toString()) > 20) {
				String limitSubString = StringUtils.getLimitSubString(s.toString(), 20);
				binding.yzeditUserName.setText(limitSubString);
				binding.yzeditUserName.setSelection(limitSubString.length());
			}
		}
	};
	private TextWatcher inputIdNumberWatcher = new AdapterTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (StringUtils.getStringLength(s.toString()) > 25) {
				String limitSubString = StringUtils.getLimitSubString(s.toString(), 25);
				binding.yzeditUserIdnumber.setText(limitSubString);
				binding.yzeditUserIdnumber.setSelection(limitSubString.length());
			}
		}
	};

	private TextWatcher phoneNumberWatcher = new AdapterTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// Typing exactly the bound number (trimmed, 11 characters) switches to bound-phone
			// mode, so no SMS code is needed.
			if (StringUtils.isNotEmpty(bindingPhone) && StringUtils.isNotEmpty(s.toString().trim()) && s.toString().trim().length() == 11 && bindingPhone.equals(s.toString().trim())) {
				alreadyBindingPhone();
			}
			// Caps the phone field at 11 characters, in the same way as the name field.
			if (StringUtils.getStringLength(s.toString()) > 11) {
				String limitSubString = StringUtils.getLimitSubString(s.toString(), 11);
				binding.yzeditWithdrawPhoneNumber.setText(limitSubString);
				binding.yzeditWithdrawPhoneNumber.setSelection(limitSubString.length());
			}
		}
	};
	private TextWatcher verificationCodeWatcher = new AdapterTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// Caps the verification code at 10 characters.
			if (StringUtils.getStringLength(s.toString()) > 10) {
				String limitSubString = StringUtils.getLimitSubString(s.toString(), 10);
				binding.yzeditVerificationCode.setText(limitSubString);
				binding.yzeditVerificationCode.setSelection(limitSubString.length());
			}
		}
	};

	/**
	 * No-op base, so the watchers above override only afterTextChanged.
	 */
	private class AdapterTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	/**
	 * These return whatever was read on the last click, even when validation then failed.
	 */
	public String getIdCardId() {
		return idNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getRealName() {
		return realName;
	}

	/**
	 * 检查提交的实名认证信息
	 */
	private boolean checkRealNameInformation() {
		realName = binding.yzeditUserName.getText().toString().trim();
		idNumber = binding.yzeditUserIdnumber.getText().toString().trim();
		verificationCode = binding.yzeditVerificationCode.getText().toString().trim();
		// In bound-phone mode, the number comes from the read-only text view and six zeros are
		// sent as the code, since no SMS was requested.
		if (needVerificationCode) {
			phoneNumber = binding.yzeditWithdrawPhoneNumber.getText().toString().trim();
		} else {
			phoneNumber = binding.yztvWithdrawPhoneNumber.getText().toString().trim();
			verificationCode = "000000";
		}

		// Checks run in order; the first failure shows its hint and stops.
		if (StringUtils.isEmpty(realName)) {
			ToastUtils.show(getString(R.string.approve_input_name_hint));
			return false;
		}
		if (StringUtils.isEmpty(idNumber)) {
			ToastUtils.show(getString(R.string.approve_input_idnumber_hint));
			return false;
		}
		if (StringUtils.isEmpty(phoneNumber)) {
			ToastUtils.show(getString(R.string.approve_input_phonenumber_hint));
			return false;
		}
		if (!TextTools.isPhoneNumber(phoneNumber)) {
			ToastUtils.show(getString(R.string.approve_input_error_phonenumber_hint));
			return false;
		}
		// An empty code only matters when the user had to request one.
		if (StringUtils.isEmpty(verificationCode) && needVerificationCode) {
			ToastUtils.show(getString(R.string.approve_input_verification_code_hint));
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yztv_get_verification_code:
				// isCanClick runs first, so a tap within one second of the last accepted tap is
				// dropped before the number is even checked.
				if (isCanClick() && checkPhoneNumber()) {
					sendVerificationCode();
				}
				break;
			case R.id.btn_live_approve_submit:
				if (checkRealNameInformation()) {
					submitRelaNameApproveVerifyInfo();
				}
				break;
			default:
				break;
		}
	}

	private boolean isCanClick() {
		long currentTimeMillis = System.currentTimeMillis();
		// Example: with the last tap at 10000 ms, a tap at 10800 gives 800, so it is refused and
		// lastClickTime stays the same; a tap at 11001 gives 1001 and is accepted.
		if (currentTimeMillis - lastClickTime > 1000) {
			lastClickTime = currentTimeMillis;
			return true;
		}
		return false;
	}

	/**
	 * 检查手机号码
	 */
	private boolean checkPhoneNumber() {
		// Always reads the editable field, because this button is only visible when a code is
		// needed.
		phoneNumber = binding.yzeditWithdrawPhoneNumber.getText().toString().trim();
		if (!TextTools.isPhoneNumber(phoneNumber)) {
			ToastUtils.show(getString(R.string.approve_input_error_phonenumber_hint));
			return false;
		}
		return true;
	}

	/**
	 * 申请发送验证码
	 */
	private void sendVerificationCode() {
		// Built before the request but started only when the server reports success, so a failed
		// request leaves the button text unchanged; it counts down 60000 ms.
		CountDownHelper countDownHelper = new CountDownHelper(60 * 1000, binding.yztvGetVerificationCode,
				"#Number#s" + context.getString(R.string.re_get)
				, getResString(R.string.approve_input_verification_code_btn));
		HttpUtils.requestLiveApprovePhoneVerificationCode(phoneNumber).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				// The button starts its countdown only after the server accepts the request;
				// otherwise the server's detail message is shown.
				if (baseBean.httpRequestSuccess()) {
					countDownHelper.startTimer();
				} else {
					baseBean.toastDetail();
				}
			}

			@Override
			public void onFailed(Throwable ex) {
				super.onFailed(ex);
				YzToastUtils.showNetWorkError();
			}
		});
	}

	/**
	 * 提交真人认真信息
	 */
	private void submitRelaNameApproveVerifyInfo() {
		// The loading dialog is shown before the request and dismissed in onComplete.
		dialog = CustomDialogUtils.showCommonLoadingDialog((FragmentActivity) context, getString(R.string.real_name_approve_loading_pic));
		dialog.show();
		HttpUtils.requestSubmitLiveApproveVerifyInfo(realName, idNumber, phoneNumber, verificationCode).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				// Here success means code 1, unlike httpRequestSuccess in the SMS request. On
				// success, the parent moves on to the fragment tagged "FRAGMENT_TAG_ALI_OR_ZHIMA".
				if (baseBean.getCode() == 1) {
					callBack.switchFragment("FRAGMENT_TAG_ALI_OR_ZHIMA");
				} else {
					baseBean.toastDetail();
				}
			}

			@Override
			public void onComplete() {
				super.onComplete();
				dialog.dismiss();
			}

			@Override
			public void onFailed(Throwable ex) {
				super.onFailed(ex);
				YzToastUtils.showNetWorkError();
			}
		});
	}
}
