/*
 * Collects a phone number, password and SMS code for registration. Text watchers cap the phone at
 * 11 characters and the password at 12, record an event and recompute whether Next is enabled. The
 * get-code button is selectable only at 11 characters while no countdown runs, which lockSmsbtn
 * tracks: startCountDown sets it and the countdown's finish listener clears it. Get code asks the
 * presenter for a code. Next requires the protocol tips to be selected, then asks the presenter to
 * check the code; on checkSmsCodeSUccess a RegisterBean built from the three fields goes to
 * RegisterSexNicknameFragment. Failure codes lead to a verification dialog, a registered-number
 * dialog or toasts.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentRegisterInputPhoneBinding;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.AWWDialogFragment;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract$View;
import com.ixnetor.community.ui.biz.login.model.RegisterInputPhoneModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterInputPhonePresenter;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RegisterInputPhoneFragment extends
        YzBaseFragment<FragmentRegisterInputPhoneBinding, RegisterInputPhoneModel, RegisterInputPhonePresenter> implements RegisterInputPhoneContract$View, YZTitleBar.OnTitlebarClickListener, View.OnClickListener {
    /**
     * Its selected state is flipped together with pwdSee in setPwdSeeState.
     */
    YzImageView titleBg;
    YZTitleBar yzTitleBar;
    TextView tvLicense;
    YzTextView jump_to_login;

    /**
     * mProtocolTips and tvProtocolTips are both bound to binding.tvProtocolTips, so the toggle
     * done through one is what the Next check reads through the other.
     */
    YzTextView mProtocolTips;
    ImageView pwdSee; //密码可见按钮
    EditText edt_pwd;   //密码输入框
    EditText etPhoneNumber;

    YzTextView tvGetsmscode;    //获取验证码
    YzTextView nextSteps;
    YzTextView tvProtocolTips;
    EditText etSmscode;     //验证码输入框


    /**
     * True from startCountDown until the countdown's finish listener runs; the phone watcher reads
     * it to keep get code unselected meanwhile.
     */
    private boolean lockSmsbtn = false; //是否锁定获取验证码按钮

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        etPhoneNumber = binding.edtPhoneNumber;
        yzTitleBar = binding.yzTitleBar;
        tvLicense = binding.tvLicense;
        mProtocolTips = binding.tvProtocolTips;
        titleBg = binding.titleBg;
        pwdSee = binding.pwdSee;
        edt_pwd = binding.edtPhonePsd;
        nextSteps = binding.tvNext;
        etSmscode = binding.edtPhoneCode;
        jump_to_login = binding.jumpToLogin;
        tvGetsmscode = binding.tvGetsmscode;
        tvProtocolTips = binding.tvProtocolTips;
        // The protocol tips start selected, so Next passes that check unless the user taps the
        // tips to clear it.
        tvProtocolTips.setSelected(true);
        nextSteps.setSelected(false);
        tvGetsmscode.setOnClickListener(this);
        tvGetsmscode.setSelected(false);

        mProtocolTips.setOnClickListener(this);
        etPhoneNumber.requestFocus();
        tvLicense.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoWebHelper.getInstance().goWebShare(RegisterInputPhoneFragment.this,
                        HttpUrls.URL_USER_AGGREMENT, false, false, 0);
            }
        });

        yzTitleBar.setOnTitlebarClickListener(this);
        pwdSee.setOnClickListener(this);
        nextSteps.setOnClickListener(this);
        jump_to_login.setOnClickListener(this);
        initEvent();
        // Called once after the listeners are attached, so Next starts disabled while the fields
        // are empty.
        setNextStepsState();
    }

    private void initEvent() {

        etPhoneNumber.addTextChangedListener(new TextWatcherAdapter() {

			@Override
            public void afterTextChanged(Editable s) {
                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_phonenum");
                setNextStepsState();
                String phoneNumber = s.toString();
                // Example: pasting 13 digits trims them to 11 and calls setText. That fires this
                // watcher again with 11 characters, which is not over the limit, so it stops
                // there; the cursor is then moved to the end.
                if (StringUtils.getStringLength(phoneNumber) > 11) {
                    phoneNumber = StringUtils.getLimitSubString(phoneNumber, 11);
                    etPhoneNumber.setText(phoneNumber);
                    etPhoneNumber.setSelection(etPhoneNumber.getText().toString().length());
                }
                // Get code becomes selected only when no countdown is running and the number has
                // at least 11 characters. Otherwise it is cleared.
                if (lockSmsbtn || StringUtils.getStringLength(phoneNumber) < 11) {
                    tvGetsmscode.setSelected(false);
                } else {
                    tvGetsmscode.setSelected(true);
                }
            }
        });

        edt_pwd.addTextChangedListener(new TextWatcherAdapter() {
			@Override
            public void afterTextChanged(Editable s) {
                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_inputpassword");
                setNextStepsState();
                String nickname = s.toString();
                // A toast appears whenever pwdIsRight reports a Chinese, emoji or special
                // character in the text, even though Next stays disabled for the same reason.
                if (pwdIsRight(nickname)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.pwd_has_chinese_tips));
                }
                // Passwords are cut to 12 characters the same way the phone is cut to 11; the
                // second watcher pass sees 12 and changes nothing.
                if (StringUtils.getStringLength(nickname) > 12) {
                    nickname = StringUtils.getLimitSubString(nickname, 12);
                    edt_pwd.setText(nickname);
                    edt_pwd.setSelection(edt_pwd.getText().toString().length());
                }
            }
        });

        etSmscode.addTextChangedListener(new TextWatcherAdapter() {
			@Override
            public void afterTextChanged(Editable s) {
                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_verificationcode");
                setNextStepsState();
            }
        });
    }

    /**
     * 获取国内注册短信验证码成功
     */
    @Override
    public void onGetSmsCodeSuccess() {
        startCountDown();
    }

    /**
     * 获取国内注册短信验证码失败
     *
     * @param retCode
     * @param retInfo
     */
    @Override
    public void onGetSmsCodeFailed(int retCode, String retInfo, String url) {
        switch (retCode) {
            // -74 opens AWWDialogFragment with the server's url and 3; the countdown starts only
            // when that dialog's success listener fires, and returning null satisfies
            // Function0<Unit>.
            case -74:
                AWWDialogFragment aww = AWWDialogFragment.Companion.newInstance(url, 3);
                aww.showDialog(getBaseActivity(), aww);
                aww.setSuccessListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startCountDown();
                        return null;
                    }
                });
                break;
            case -103:
                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_registeddialogbox");
                // The dialog is registered under DialogID.REGISTE_DIALOG. Changing the account
                // clears the number, which fires the phone watcher and unselects get code. Login
                // opens UserLoginFragment with the current number prefilled.
                dialog = CustomDialogUtils.showTextTwoButtonDialog(activity,
                        ResourceUtils.getString(R.string.already_register_tips),
                        ResourceUtils.getString(R.string.switch_account),
                        getResources().getString(R.string.go_to_login),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {   //更换账号
                                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_registeddialogbox_changenum");
                                etPhoneNumber.setText("");
                                cancelDialog(DialogID.REGISTE_DIALOG);
                            }
                        }, v ->{
                            ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_registeddialogbox_login");
                            cancelDialog(DialogID.REGISTE_DIALOG);
                            FragmentIntent intent = new FragmentIntent(UserLoginFragment.class);
                            intent.putString("extra_phone_number", etPhoneNumber.getText().toString());
                            startFragment(intent);
                        });
                showDialog(dialog, DialogID.REGISTE_DIALOG);
                break;

            case -6:
                ToastUtils.show(R.string.plz_enter_valid_phone_number);
                break;
            default:
                ToastUtils.show(retInfo);
                break;
        }
    }

    @Override
    public void checkSmsCodeSUccess() {


        // All three values are trimmed before being stored on a new bean, the same way they were
        // sent to checkSmsCode.
        RegisterBean registerBean = new RegisterBean();
        registerBean.account = etPhoneNumber.getText().toString().trim();
        registerBean.pwd = edt_pwd.getText().toString().trim();
        registerBean.smsCode = etSmscode.getText().toString().trim();
        RegisterSexNicknameFragment.start(this, registerBean);
    }

    /**
     * Title bar clicks are ignored even though this fragment is registered as the title bar
     * listener.
     */
    @Override
    public void onTitlebarClick(View titlebar, int pos) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_to_login:
                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_login");
                FragmentIntent intent = new FragmentIntent(UserLoginFragment.class);
                intent.putString("extra_phone_number", etPhoneNumber.getText().toString());
                startFragment(intent);
                break;
            case R.id.pwd_see:  //设置
                setPwdSeeState();
                break;
            case R.id.tv_getsmscode:    //获取验证码
                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_getverificationcode");
                // The event is recorded before this check, so taps on the unselected button are
                // counted too but send no request.
                if (!tvGetsmscode.isSelected()) {
                    return;
                }
                presenter.getSmsCode(etPhoneNumber.getText().toString().trim());
                break;
            case R.id.tv_next:

                ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_next");
                // Without the protocol tips selected only a toast is shown; otherwise the trimmed
                // phone, code and password go to checkSmsCode, whose success arrives in
                // checkSmsCodeSUccess.
                if (!tvProtocolTips.isSelected()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.agree_user_protocol));
                    return;
                }

                //下一步，先验证短信验证码
                presenter.checkSmsCode(etPhoneNumber.getText().toString().trim(),
                        etSmscode.getText().toString().trim(),edt_pwd.getText().toString().trim());
                break;
            case R.id.tv_protocol_tips:
                mProtocolTips.setSelected(!mProtocolTips.isSelected());

                break;
        }
    }

    private void setPwdSeeState() {
        // Selected shows the password as visible text and unselected masks it; the cursor is put
        // back at the end after the input type changes.
        pwdSee.setSelected(!pwdSee.isSelected());
        titleBg.setSelected(!titleBg.isSelected());
        if (pwdSee.isSelected()) {
            edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        edt_pwd.setSelection(edt_pwd.getText().toString().length());
    }

    private void setNextStepsState() {
        // Next is enabled only when the phone is non-empty, the password has at least 6
        // characters, the code is non-empty and pwdIsRight is false. For example, a 5-character
        // password keeps it disabled whatever the other fields hold.
        if (etPhoneNumber.getText().length() > 0 &&
               edt_pwd.getText().length() >= 6 && etSmscode.getText().length() > 0 && !pwdIsRight(edt_pwd.getText().toString())) {
            nextSteps.setSelected(true);
            nextSteps.setEnabled(true);
        } else {
            nextSteps.setSelected(false);
            nextSteps.setEnabled(false);
        }
    }

    /**
     * Returns true when the text contains a Chinese, emoji or special character; callers treat
     * true as a password to reject.
     */
    public boolean pwdIsRight(String pwd) {
        return (StringUtils.isContainChinese(pwd) || StringUtils.isContainEmoji(pwd) || StringUtils.hasSpecialCharacter(pwd));
    }

    private void startCountDown() {
        // The lock is set before the timer starts so the phone watcher keeps get code unselected;
        // the finish listener releases it when the countdown ends.
        lockSmsbtn = true;
        String finishContext = ResourceUtils.getString(R.string.reset_get_sms_code);
        new CountDownHelper(60 * 1000, tvGetsmscode, "#Number#s" +
                getString(R.string.re_get), finishContext,
                new CountDownHelper.FinishListener() {
                    @Override
                    public void isFinish() {
                        lockSmsbtn = false;
                    }
                }).startTimer();
    }


    @Override
    public void onDestroy() {
        // A back event is recorded whenever the fragment is destroyed, whatever the route away
        // from it.
        ExtendUtilKt.onEvent(new TCAgent(),"phoneregister_back");
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_input_phone;
    }
}
