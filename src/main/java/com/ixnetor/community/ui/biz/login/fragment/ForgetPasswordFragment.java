/*
 * Drives a reset-password screen where the user enters a phone number, requests an SMS code, types
 * a new password twice and submits. Text watchers on the four inputs cap their lengths and call
 * onTextChangedWithEditText, which enables the confirm button only when every field is filled far
 * enough and neither password holds disallowed characters. The SMS button reacts to clicks only
 * while it is marked selected. The phone watcher sets that mark for an 11-character number, and
 * the lockSmsBtn flag holds it off during the 60-second countdown. On confirm, verifyPwdAndPhone
 * checks the values again before changePassword sends the reset request and closes the fragment on
 * a result code of 1.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentForgetPwdBinding;
import com.ixnetor.community.entity.biz.ForgetPwdRequest;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.AWWDialogFragment;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ForgetPasswordFragment extends YzBaseFragment<FragmentForgetPwdBinding, NullModel, NullPresenter> implements View.OnClickListener {


    /**
     * Phone number taken from the "phoneNumber" argument in initExtra; when it is non-empty,
     * initView prefills the phone field with it and moves focus to the SMS code field.
     */
    String            extra_phone;
    CenterEditText    edt_phone_number;
    CenterEditText edt_password, edt_password_2;
    TextView          btn_get_sms_code, btn_confirm;
    EditText          edt_sms_code;
    ImageView         iv_see_pwd, iv_see_pwd_2;
    /**
     * True from the start of a countdown until its finish listener runs; while it is true, every
     * phone edit leaves the SMS button unselected, so onClick ignores further code requests.
     */
    private boolean lockSmsBtn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        edt_phone_number = binding.edtPhoneNumber;
        edt_sms_code = binding.edtSmsCode;
        edt_password = binding.edtPassword;
        edt_password_2 = binding.edtPassword2;
        btn_get_sms_code = binding.btnGetSmsCode;
        btn_confirm = binding.btnConfirm;
        iv_see_pwd = binding.ivSeePwd;
        iv_see_pwd_2 = binding.ivSeePwd2;

        btn_get_sms_code.setOnClickListener(this);
        iv_see_pwd_2.setOnClickListener(this);
        iv_see_pwd.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);


        // Starts disabled; only onTextChangedWithEditText turns it on, once all inputs meet their
        // minimums.
        btn_confirm.setEnabled(false);

        // initEvent runs after this block, so no watcher sees this setText; the SMS button is
        // therefore marked selected by hand, without the 11-character check the watcher would
        // apply.
        if (StringUtils.isNotEmpty(extra_phone)) {
            edt_phone_number.setText(StringUtils.getNotNullString(extra_phone));
            edt_phone_number.setSelection(StringUtils.getNotNullString(extra_phone).length());
            btn_get_sms_code.setSelected(true);
            edt_sms_code.requestFocus();
        } else {
            edt_phone_number.requestFocus();
        }

        // Watchers are attached only after the prefill above, so they react to user edits and not
        // to the initial text.
        initEvent();


    }

    /**
     * Stores the optional phone number that initView prefills; a missing arguments bundle leaves
     * it null.
     */
    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        if (getArguments() != null) {
            extra_phone = getArguments().getString("phoneNumber");
        }
    }

    void initEvent() {
        //输入框限制字数
        edt_phone_number.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextChangedWithEditText();

                String str = s.toString();

                // Longer input is cut back to 11 characters and set again, with the cursor moved
                // to the end; that setText re-enters this watcher with the shorter text, which
                // then passes. For example, pasting 13 digits leaves 11.
                if (StringUtils.getStringLength(str) > 11) {
                    String substringText = StringUtils.getLimitSubString(str, 11);
                    edt_phone_number.setText(substringText);
                    edt_phone_number.setSelection(edt_phone_number.getText().toString().length());
                }

                // The SMS button is active only for an 11-character number with no countdown
                // running; 10 digits, or any edit during a countdown, leave it unselected.
                if (lockSmsBtn || StringUtils.getStringLength(str) < 11) {
                    btn_get_sms_code.setSelected(false);
                } else {
                    btn_get_sms_code.setSelected(true);
                }


            }
        });
        edt_sms_code.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextChangedWithEditText();
                String str = s.toString();

                // SMS codes are capped at 12 characters, trimmed and re-set the same way as the
                // phone number.
                if (StringUtils.getStringLength(str) > 12) {
                    String substringText = StringUtils.getLimitSubString(str, 12);
                    edt_sms_code.setText(substringText);
                    edt_sms_code.setSelection(edt_sms_code.getText().toString().length());
                }
            }
        });

        edt_password.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextChangedWithEditText();
                String pwd_1 = s.toString();
                // pwdIsRight returns true when the text contains Chinese, emoji or special
                // characters, so this toast warns on every edit that leaves such characters in the
                // field.
                if (pwdIsRight(pwd_1)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.pwd_has_chinese_tips));
                }
                // Passwords are capped at 12 characters; together with the 6-character minimum in
                // onTextChangedWithEditText, a usable length is 6 to 12.
                if (StringUtils.getStringLength(pwd_1) > 12) {
                    String substringText = StringUtils.getLimitSubString(pwd_1, 12);
                    edt_password.setText(substringText);
                    edt_password.setSelection(edt_password.getText().toString().length());
                }
            }
        });
        edt_password_2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextChangedWithEditText();
                String str = s.toString();
                if (pwdIsRight(str)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.pwd_has_chinese_tips));
                }
                if (StringUtils.getStringLength(str) > 12) {
                    String substringText = StringUtils.getLimitSubString(str, 12);
                    edt_password_2.setText(substringText);
                    edt_password_2.setSelection(edt_password_2.getText().toString().length());
                }
            }
        });
    }


    /**
     * Recomputes the confirm button after every edit. Both passwords must have at least 6
     * characters, code and phone must be non-empty, and neither password may be flagged by
     * pwdIsRight. For example, passwords of 5 and 8 characters keep it disabled. Enabled and
     * selected are set together so the look matches clickability.
     */
    void onTextChangedWithEditText() {


        if (edt_password_2.getText().toString().length() >= 6 && edt_password.getText().toString().length() >= 6 && edt_sms_code.getText().toString().length() > 0 && edt_phone_number.getText().length() > 0 && !pwdIsRight(edt_password.getText().toString()) && !pwdIsRight(edt_password_2.getText().toString())) {
            btn_confirm.setEnabled(true);
            btn_confirm.setSelected(true);
        } else {
            btn_confirm.setEnabled(false);
            btn_confirm.setSelected(false);
        }
    }

    /**
     * Runs the stricter checks at submit time and stops at the first failure with its own toast:
     * phone format, the TextTools password rule, equal passwords, then a non-empty code. Returns
     * true only when all pass.
     */
    private boolean verifyPwdAndPhone() {
        if (!TextTools.isPhoneNumber(edt_phone_number.getText().toString())) {
            ToastUtils.show(getString(R.string.input_awful_phone_number));
            return false;
        }
        if (!TextTools.isPassword(edt_password.getText().toString())) {
            ToastUtils.show(getString(R.string.plz_enter_valid_pwd));
            return false;
        }
        if (!edt_password.getText().toString().equals(edt_password_2.getText().toString())) {
            ToastUtils.show(getString(R.string.twice_input_not_the_same));
            return false;
        }
        if (StringUtils.isEmpty(edt_sms_code.getText().toString())) {
            ToastUtils.show(getString(R.string.forget_pwd_input_sms_code));
            return false;
        }
        return true;
    }

    /**
     * Shows a loading state on the confirm button, sends the reset request, and removes the
     * loading state on both success and failure.
     */
    void changePassword(String userName, String smsCode, String newPassWord) {
        showBtnLoading(btn_confirm);
        HttpUtils
                .requestResetPwd(userName, smsCode, newPassWord)
                .subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        dismissBtnDialog();
                        // Only code 1 counts as a reset: it toasts and finishes the fragment. Any
                        // other code shows the server's detail and leaves the form as it is.
                        if (result.code == 1) {
                            ToastUtils.show(ForgetPasswordFragment.this.getString(R.string.yz_change_user_sex_succeed));
                            finish();
                        } else {
                            result.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissBtnDialog();
                        toastDetail(code, msg);
                    }

                });
    }

    /**
     * 获取手机验证码开始倒计时 60 s
     */
    @UiThread
    void startCountDown() {
        // Locks the SMS button before the timer starts; the finish listener clears the lock, after
        // which the next phone edit can select the button again.
        lockSmsBtn = true;
        // 60 * 1000 is the 60 seconds from the doc comment, given in milliseconds.
        CountDownHelper countDownHelper = new CountDownHelper(60 * 1000, btn_get_sms_code, "#Number#s" + getString(R.string.re_get), ResourceUtils.getString(R.string.reset_get_sms_code), new CountDownHelper.FinishListener() {
            @Override
            public void isFinish() {
                lockSmsBtn = false;
            }
        });  // 60s  倒计时
        countDownHelper.startTimer();
    }

    /**
     * 获取手机验证码
     */
    @UiThread
    void getPasswordSmsCode() {
        HttpUtils
                .requestGetPwdSmsCode(edt_phone_number.getText().toString())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ForgetPwdRequest>() {
                    @Override
                    public void onSuccess(ForgetPwdRequest result) {
                        dismissBtnDialog();
                        // Code 1 starts the countdown at once. Code -74 first opens an
                        // AWWDialogFragment for the entered number and starts the countdown only
                        // from its success listener. Any other code shows the server's detail
                        // without a countdown.
                        if (result.code == 1) {
                            startCountDown();
                        } else if (result.code == -74) {
                            final AWWDialogFragment info = AWWDialogFragment.Companion.newInstance(edt_phone_number.getText().toString(), 5);
                            info.showDialog(getBaseActivity(), info);
                            info.setSuccessListener(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    startCountDown();
                                    return null;
                                }
                            });

                        } else {
                            result.toastDetail();
                        }


                    }

                    // A failed request clears the loading state and shows a generic network-error
                    // toast without starting the countdown.
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        dismissBtnDialog();
                        YzToastUtils.showNetWorkError();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_sms_code:
                // Clicks do nothing while the button is unselected; a selected button still needs
                // a number that TextTools accepts before a code is requested.
                if (btn_get_sms_code.isSelected()) {
                    if (TextTools.isPhoneNumber(edt_phone_number.getText().toString())) {
                        getPasswordSmsCode();
                    } else {
                        ToastUtils.show(R.string.plz_enter_valid_phone_number);
                    }

                }
                break;
            case R.id.btn_confirm:
                // Phone and code are trimmed before sending, while the password is passed exactly
                // as typed.
                String passWord = edt_password.getText().toString();
                if (verifyPwdAndPhone()) {
                    changePassword(edt_phone_number.getText().toString().trim(), edt_sms_code.getText().toString().trim(), passWord);
                }
                break;
            case R.id.iv_see_pwd:
                // Either eye icon toggles both password fields; the cursor is then put back at the
                // end of the text after the input type changes.
                setPwdSeeState();
                edt_password.setSelection(edt_password.getText().toString().trim().length());
                break;
            case R.id.iv_see_pwd_2:
                setPwdSeeState();
                edt_password_2.setSelection(edt_password_2.getText().toString().trim().length());
                break;

            default:
                break;
        }

    }

    /**
     * Timestamps for the visibility toggle's 500 ms click throttle.
     */
    private long currentClickSUrfaceViewTime;

    /**
     * -1 marks that no toggle has been accepted yet, so the first click always passes the
     * throttle.
     */
    private long lastClickChangeSurfaceViewTime = -1;

    private void setPwdSeeState() {

        currentClickSUrfaceViewTime = System.currentTimeMillis();

        // A click within 500 ms of the last accepted toggle only shows a toast. For example, after
        // a toggle at 1000 ms, a click at 1400 is rejected and one at 1600 passes. Rejected clicks
        // leave the last time unchanged.
        if (-1 != lastClickChangeSurfaceViewTime && (currentClickSUrfaceViewTime - lastClickChangeSurfaceViewTime) <= 500) {

            ToastUtils.show(getString(R.string.onclick_too_much));

        } else {
            // Both icons flip together and both fields follow the first icon, so the two password
            // inputs are always shown or hidden together.
            iv_see_pwd.setSelected(!iv_see_pwd.isSelected());
            iv_see_pwd_2.setSelected(!iv_see_pwd_2.isSelected());

            if (iv_see_pwd.isSelected()) {
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                edt_password_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edt_password_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            lastClickChangeSurfaceViewTime = currentClickSUrfaceViewTime;
        }


    }

    /**
     * 是否包含中文、表情或特殊字符
     */
    public boolean pwdIsRight(String password) {
        // True means the text contains at least one disallowed kind of character; callers show a
        // warning or keep confirm disabled on true.
        if (StringUtils.isContainChinese(password) || StringUtils.isContainEmoji(password) || StringUtils.hasSpecialCharacter(password)) {
            return true;
        }
        return false;
    }
}
