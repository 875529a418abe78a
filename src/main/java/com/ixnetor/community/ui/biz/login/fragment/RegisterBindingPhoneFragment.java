/*
 * Binds a phone number to an account after sign-up: the user enters a number and an SMS code, and
 * the presenter handles requesting the code and making the bind. start puts the title-bar text and
 * the back-navigation flag into a FragmentIntent, which initExtra reads; initView then wires the
 * title bar and fields. startTiming and goMainFragment implement the view contract. The right
 * title item, the title-bar back button and the system back press all leave through
 * goMainFragment.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRegisterBindingPhoneBinding;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.contract.RegisterBindingPhoneContract$View;
import com.ixnetor.community.ui.biz.login.model.RegisterBindingPhoneModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterBindingPhonePresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;

public class RegisterBindingPhoneFragment
        extends YzBaseFragment<FragmentRegisterBindingPhoneBinding, RegisterBindingPhoneModel,
        RegisterBindingPhonePresenter>
        implements RegisterBindingPhoneContract$View, YZTitleBar.OnTitlebarClickListener,
        YZTitleBar.OnBackPressListener {

    /**
     * Length caps applied by the watchers below: 11 characters for the phone number and 6 for the
     * SMS code.
     */
    private int PHONENUMBER_MAX_LENGTH = 11;
    private int SMS_CODE_MAX_LENGTH    = 6;


    private String  titleBarRightText;
    /**
     * initExtra overwrites this from the intent, and goMainFragment reads it to decide whether to
     * open MainFragment before finishing.
     */
    private boolean isOnBackGoMainFragment = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_binding_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initEvent();
    }

    /**
     * Entry point that packs both values under the keys initExtra reads, so the key strings in
     * both places must match.
     */
    public static void start(BaseView baseView, String titleBarRightText, boolean isOnBackGoMainFragment) {
        FragmentIntent intent = new FragmentIntent(RegisterBindingPhoneFragment.class);
        intent.putString("titleBarRightText", titleBarRightText);
        intent.putBoolean("isOnBackGoMainFragment", isOnBackGoMainFragment);
        baseView.startFragment(intent);

    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        titleBarRightText = fragmentIntent.getString("titleBarRightText");
        isOnBackGoMainFragment = fragmentIntent.getBoolean("isOnBackGoMainFragment");
        LogUtils.i("---RegisterBindingPhoneFragment---------initExtra--");
    }

    private void initEvent() {
        // Uses the text that initExtra stored from the intent.
        binding.yzTitleBar.setRightText(titleBarRightText);
        LogUtils.i("--------RegisterBindingPhoneFragment-------initEvent------");
        binding.yzTitleBar.setOnTitlebarClickListener(this);
        binding.yzTitleBar.setOnBackClickListener(this);
        binding.editPhoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                // Over-long input is cut to 11 characters and the cursor is placed at 11; the
                // re-entered watcher then sees a valid length and stops.
                if (StringUtils.getStringLength(str) > PHONENUMBER_MAX_LENGTH) {

                    String substringText = StringUtils.getLimitSubString(str, PHONENUMBER_MAX_LENGTH);
                    binding.editPhoneNumber.setText(substringText);
                    binding.editPhoneNumber.setSelection(PHONENUMBER_MAX_LENGTH);
                }
            }
        });
        binding.editSmsCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                // Same trimming for the SMS code, capped at 6 characters.
                if (StringUtils.getStringLength(str) > SMS_CODE_MAX_LENGTH) {

                    String substringText = StringUtils.getLimitSubString(str, SMS_CODE_MAX_LENGTH);
                    binding.editSmsCode.setText(substringText);
                    binding.editSmsCode.setSelection(SMS_CODE_MAX_LENGTH);
                }
            }
        });

        //获取验证码
        binding.yztvGetSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the field itself rather than its text.
                presenter.getBindingPhoneMsmCode(binding.editPhoneNumber);
            }
        });
        //绑定手机号
        binding.yztvBindingConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindingPhone(binding.editPhoneNumber, binding.editSmsCode);
            }
        });
    }

    @Override
    public void onTitlebarClick(View v, int pos) {
        //监听右标题的点击
        if (pos == YZTitleBar.CLICK_ID_RIGHT) {
            goMainFragment();
        }
    }


    /**
     * 发送验证码以后，点击获取验证码的时候（按钮开始倒计时）
     */
    @Override
    public void startTiming() {
        String getSmsCodeText = ResourceUtils.getString(R.string.register_binding_phone_get_pwd);

        // Counts down 60000 ms, which is 60 seconds, on the get-code button.
        new CountDownHelper(60000, binding.yztvGetSmsCode, "#Number#s" + getContext().getString(R.string.re_get), getSmsCodeText).startTimer();

    }

    @Override
    public void goMainFragment() {
        // Hides the soft keyboard before leaving, trying the SMS field first when it has focus.
        if (binding.editSmsCode.isFocused()) {
            KeyboardUtil.hideKeyboard(binding.editSmsCode);
        } else if (binding.editPhoneNumber.isFocusable()) {
            KeyboardUtil.hideKeyboard(binding.editPhoneNumber);
        }

        // With the flag set, MainFragment is opened with extra_is_show_binding_dialog set to false
        // before this fragment finishes; without it, the fragment only finishes.
        if(isOnBackGoMainFragment) {
            FragmentIntent intent = new FragmentIntent(MainFragment.class, 40);
            intent.putBoolean("extra_is_show_binding_dialog", false);
            startFragment(intent);
        }
        finish();
    }

    /**
     * Returning true marks the back click as handled, so goMainFragment replaces the default back
     * behaviour.
     */
    @Override
    public boolean onBackClick() {
        goMainFragment();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // The system back press takes the same route as the title-bar back and right item.
        goMainFragment();
        return true;

    }
}
