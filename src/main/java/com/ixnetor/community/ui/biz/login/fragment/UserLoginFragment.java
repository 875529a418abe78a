/*
 * Runs the login screen. initView binds the views, prefills the last account name and wires the
 * buttons, then addTextChangeListener caps both fields. Login hands the binding's account and
 * password to the presenter, which answers through onLoginResult and the showLoading/hideLoading
 * pair. Register and forgot-password open other fragments, and the eye icon switches the password
 * between masked and plain text.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentUserLoginBinding;
import com.ixnetor.community.entity.base.YzException;
import com.ixnetor.community.helper.UserTool;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.contract.UserLoginContract$View;
import com.ixnetor.community.ui.biz.login.model.UserLoginModel;
import com.ixnetor.community.ui.biz.login.presenter.UserLoginPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.YzToastUtils;

public class UserLoginFragment extends YzBaseFragment<FragmentUserLoginBinding, UserLoginModel, UserLoginPresenter> implements UserLoginContract$View {

    private YzTextView btnLogin;
    private YzTextView btnRegister;
    private EditText yzeditPhoneNumber;
    private EditText yzeditPassword;
    private YzImageView pwdSee;
    private YzImageView titleBg;

    /**
     * Limits the text watchers compare against StringUtils.getStringLength of each field; longer
     * input is cut back to this many.
     */
    private int PHONENUMBER_MAX_LENGTH = 11;
    private int PASSWORD_MAX_LENGTH = 12;

    /**
     * Last account name from UserTool.getAccountName, read once in initView and shown in the
     * account field when non-empty.
     */
    private String phoneNubmer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        yzeditPhoneNumber = binding.etAccount;
        yzeditPassword = binding.etPassword;
        btnLogin = binding.btnLogin;
        btnRegister = binding.btnRegister;
        pwdSee = binding.pwdSee;
        titleBg = binding.titleBg;
        phoneNubmer = UserTool.getAccountName();
        // With a saved account only the password is left to type, so focus goes there; otherwise
        // the account field gets focus.
        if (StringUtils.isNotEmpty(phoneNubmer)) {
            binding.setAccount(phoneNubmer);
            yzeditPassword.requestFocus();
        } else {
            yzeditPhoneNumber.requestFocus();
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the button spinner first, then sends the account and password held by the
                // binding; the fragment does no field checks of its own.
                showBtnLoading(btnLogin);
                presenter.login(binding.getAccount(), binding.getPassword());
                SystemTool.hideKeyBoard(activity);
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startFragment(RegisterInputPhoneFragment.class);
            }
        });
        binding.yztvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                FragmentIntent fragmentIntent = new FragmentIntent(ForgetPasswordFragment.class);
                // Passes the phone field's current text to the next screen under the key
                // "phoneNumber".
                fragmentIntent.getArguments().putString("phoneNumber", presenter.getEditTextString(yzeditPhoneNumber));
                startFragment(fragmentIntent);
            }
        });
        binding.loginById.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        pwdSee.setOnClickListener(v -> setPwdSeeState());
        addTextChangeListener();
    }


    private void addTextChangeListener() {//输入框监听.
        // Each watcher enforces its limit after the edit: when the measured length exceeds it, the
        // text is replaced by StringUtils.getLimitSubString at the limit. setText fires this
        // watcher again with the shortened text, e.g. a phone entry measuring 14 is replaced and
        // re-measured against 11.
        yzeditPhoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void afterTextChanged(Editable s) {
                String originCode = s.toString();
                int length = StringUtils.getStringLength(originCode);
                if (length > PHONENUMBER_MAX_LENGTH) {
                    originCode = StringUtils.getLimitSubString(originCode, PHONENUMBER_MAX_LENGTH);
                    yzeditPhoneNumber.setText(originCode);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // new text.
                    yzeditPhoneNumber.setSelection(yzeditPhoneNumber.getText().toString().length());
                }
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        yzeditPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String originCode = s.toString();
                int length = StringUtils.getStringLength(originCode);
                if (length > PASSWORD_MAX_LENGTH) {
                    originCode = StringUtils.getLimitSubString(originCode, PASSWORD_MAX_LENGTH);
                    yzeditPassword.setText(originCode);
                    yzeditPassword.setSelection(yzeditPassword.getText().toString().length());
                }
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_login;
    }

    @Override
    public void showLoading(String loadingtext) {
        // Builds a new ProgressDialog on every call and keeps it in the dialog field that
        // hideLoading closes.
        dialog = new ProgressDialog(activity);
        dialog.setTitle(loadingtext);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLoginResult(boolean success, Throwable throwable) {//登录结果.
        // Success opens MainFragment through a FragmentIntent built with 0x28; a YzException shows
        // its own message, and any other or null throwable counts as a network error.
        if (success) {
            startFragment(new FragmentIntent(MainFragment.class, 0x28));
        } else if (throwable != null&&throwable instanceof YzException) {
            ToastUtils.show(((YzException) throwable).getMsg());
        }else {
            YzToastUtils.showNetWorkError();
        }
    }

    /**
     * Each tap flips the selected state of both the eye icon and titleBg, then the icon's state
     * picks the input type: selected shows plain text, unselected masks it.
     */
    private void setPwdSeeState() {
        pwdSee.setSelected(!pwdSee.isSelected());
        titleBg.setSelected(!titleBg.isSelected());
        if (pwdSee.isSelected()) {
            yzeditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//明文
        } else {
            yzeditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密文
        }
        // Changing the input type can move the cursor, so it is placed at the end of the trimmed
        // text.
        yzeditPassword.setSelection(yzeditPassword.getText().toString().trim().length());
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
