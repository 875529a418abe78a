/*
 * Binds a phone number to the current account using the phone, a password and an SMS code. The
 * get-code button calls presenter.getVerifyCode, and a result of 1 starts a 60-second countdown on
 * that button. Confirm validates the fields, shows a loading state on the button and calls
 * presenter.getMobileBindFinishMsg. On result 1, getMobileBindFinishResult writes the phone to the
 * current user, saves it and closes the screen. One TextWatcher on all three fields keeps both
 * buttons' enabled state current.
 */
package com.ixnetor.community.ui.biz.verify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.VerifyMobileBinding;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyMobileContract$View;
import com.ixnetor.community.ui.biz.verify.model.VerifyMobileModel;
import com.ixnetor.community.ui.biz.verify.presenter.VerifyMobilePresenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.TextTools;

/**
 * 手机绑定模块
 */

public class VerifyMobileFragment extends YzBaseFragment<VerifyMobileBinding,
        VerifyMobileModel, VerifyMobilePresenter> implements VerifyMobileContract$View, View.OnClickListener, TextWatcher {

    private YzTextView btn_confirm ;
    private ImageView iv_see_pwd ;
    private EditText edt_sms_code ;
    private CenterEditText edt_phone_number ;
    private CenterEditText edt_password  ;
    private Button btn_get_sms_code ;

    @Override
    protected int getLayoutId() {
        return R.layout.verify_mobile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The same watcher instance is attached to the password, phone and code fields, so any
        // edit re-evaluates both buttons.
        binding.btnGetSmsCode.setOnClickListener(this);
        btn_confirm = binding.btnConfirm;
        btn_confirm.setOnClickListener(this);
        iv_see_pwd = binding.ivSeePwd;
        iv_see_pwd.setOnClickListener(this);
        edt_password = binding.edtPassword;
        edt_password.addTextChangedListener(this);
        edt_phone_number = binding.edtPhoneNumber ;
        edt_phone_number.addTextChangedListener(this);
        edt_sms_code = binding.edtSmsCode ;
        edt_sms_code.addTextChangedListener(this);
        btn_get_sms_code = binding.btnGetSmsCode ;

    }

    @Override
    public void getVerifyCodeResult(int result) {
        if (result == 1) {
            ToastUtils.show(getContext().getString(R.string.verify_mobile_code_reminder));
            startCountDown();
        }
    }

    @Override
    public void getMobileBindFinishResult(int result) {
        // Always restores the button and removes the loading state. The phone saved on success is
        // read from the field at this point, not from the value that was sent.
        btn_confirm.setEnabled(true);
        dismissBtnDialog();
        if (result == 1) {
            AccountInfoUtils.getCurrentUser().phone = edt_phone_number.getText().toString().trim();
            AccountInfoUtils.saveChange();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_code:
                // Sends the trimmed phone as typed. The format check happens only on confirm.
                presenter.getVerifyCode(binding.edtPhoneNumber.getText().toString().trim());
                break;
            case R.id.btn_confirm:
                if (verifyPwdAndPhone()) {
                    showBtnLoading(binding.btnConfirm);
                    presenter.getMobileBindFinishMsg(binding.edtPhoneNumber.getText().toString().trim()+"",
                                                    edt_password.getText().toString().trim()+"",
                                                    binding.edtSmsCode.getText().toString().trim()+"");
                }
                break;
            case R.id.iv_see_pwd:
                // The selected state means the password is shown: selected uses the
                // visible-password input type, unselected masks it.
                iv_see_pwd.setSelected(!iv_see_pwd.isSelected());
                if (!iv_see_pwd.isSelected()) {
                    edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码后禁用一分钟
     */
    private void startCountDown(){
        String msgCode = ResourceUtils.getString(R.string.get_msg_code);
        // Passes 60000 ms, the button, a text template containing the "#Number#" marker followed
        // by the re_get text, and the get_msg_code text.
        CountDownHelper countDownHelper = new CountDownHelper(60000L, binding.btnGetSmsCode,
                "#Number#s" + getContext().getString(R.string.re_get), msgCode);
        countDownHelper.startTimer();
    }

    private boolean verifyPwdAndPhone(){
        // Checks run in order, and the first failure shows its toast and returns false. Phone and
        // password format come from TextTools, and the code only has to be non-empty. These checks
        // read the untrimmed text.
        if (!TextTools.isPhoneNumber(binding.edtPhoneNumber.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_please_input_correct_phone));
            return false ;
        }
        if (!TextTools.isPassword(edt_password.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_phone_password));
            return false ;
        }
        if(StringUtils.isEmpty(edt_sms_code.getText().toString())){
            ToastUtils.show(getString(R.string.forget_pwd_input_sms_code));
            return false ;
        }
        return true ;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 获取验证码按钮
        if(TextUtils.isEmpty(edt_phone_number.getText().toString().trim()) ||
                !btn_get_sms_code.getText().toString().trim().equals(getContext().getResources().getString(R.string.get_verification_code))){
            btn_get_sms_code.setEnabled(false);
        } else{
            btn_get_sms_code.setEnabled(true);
        }
        
        // 确认按钮
        if(TextUtils.isEmpty(edt_phone_number.getText().toString().trim()) ||
                TextUtils.isEmpty(edt_sms_code.getText().toString().trim()) ||
                TextUtils.isEmpty(edt_password.getText().toString().trim())){
            btn_confirm.setEnabled(false);
        } else{
            btn_confirm.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
