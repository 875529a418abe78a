/*
 * Shows the step where the user types the code sent by SMS to the account in the RegisterBean
 * passed as "extra_register", then submits it to register. initView reads the bean, fills the tips
 * line and starts a 60-second countdown on the get-code button. That button asks the presenter for
 * a new code, and the title bar's right button sends the registration. The presenter answers
 * through the success and failure callbacks: these restart the countdown, show a dialog or toast,
 * or store ssid and uuid on the bean and move on to RegisterSexNicknameFragment. registerBean is
 * set only in initView and is read by all these handlers.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRegisterInputPasswordBinding;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.net.RespGetSmsCode;
import com.ixnetor.community.entity.net.RespRegisterPlat;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPasswordContract$View;
import com.ixnetor.community.ui.biz.login.model.RegisterInputPasswordModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterInputPasswordPresenter;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.WrapContentBtnLoadingDialog;
import com.ixnetor.community.util.CustomDialogUtils;

public class RegisterInputPasswordFragment extends
        YzBaseFragment<FragmentRegisterInputPasswordBinding, RegisterInputPasswordModel, RegisterInputPasswordPresenter> implements RegisterInputPasswordContract$View {

    private YZTitleBar yzTitleBar;
    private YzTextView tvNumberTips;
    private EditText etSmsCode;
    private Button btnGetSmsCode;
    /**
     * Bean built by the previous step; it holds the account and later receives pwd, ssid and uuid
     * before being handed to the next screen.
     */
    private RegisterBean registerBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        yzTitleBar = binding.yzTitleBar;
        tvNumberTips = binding.tvNumberTips;
        etSmsCode = binding.edtSmsCode;
        etSmsCode.requestFocus();
        btnGetSmsCode = binding.btnGetSmsCode;
        btnGetSmsCode.setOnClickListener(onClickListener);
        yzTitleBar.setOnTitlebarClickListener(onTitlebarClickListener);
        registerBean = (RegisterBean) getIntent().getSerializable("extra_register");
        // With no "extra_register" argument the method returns here, so the tips text is never
        // filled and no countdown starts.
        if (registerBean == null) {
            return;
        }
        // The sms_password_tips format string gets the account as its argument, so the tips line
        // names the number the code was sent to.
        tvNumberTips.setText(StringUtils.format(ResourceUtils.getString(R.string.sms_password_tips), registerBean.account));
        startCountDown();
    }

    private void startCountDown() {
        String finishContext = ResourceUtils.getString(R.string.get_password);
        // Runs for 60 * 1000 ms on the get-code button, using a pattern that holds the #Number#
        // token followed by "s" and the re_get text, and get_password as the finish text.
        new CountDownHelper(60 * 1000, btnGetSmsCode, "#Number#s" +
                BaseApplication.context.getString(R.string.re_get), finishContext).startTimer();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Requests a new code for the stored account; the answer comes back through
            // onGetSmsCodeSuccess or onGetSmsCodeFailed.
            presenter.getSmsCode(registerBean.account);
        }
    };

    /**
     * 注册短信接口发送成功
     *
     * @param respGetSmsCode
     */
    @Override
    public void onGetSmsCodeSuccess(RespGetSmsCode respGetSmsCode) {
        // Restarts the 60-second timer on the button, the same way initView does, after each
        // successful resend.
        startCountDown();
        respGetSmsCode.ssid = respGetSmsCode.ssid;
    }

    /**
     * 注册短信接口发送失败
     *
     * @param retCode
     * @param retInfo
     */
    @Override
    public void onGetSmsCodeFailed(int retCode, String retInfo) {
        // -103 opens a two-button dialog, -6 shows the invalid-phone toast, and any other code
        // shows the server's retInfo text unchanged.
        switch (retCode) {
            case -103:
                // The first button closes this screen and the dialog. The second closes both, then
                // opens UserLoginFragment with the account prefilled under "extra_phone_number".
                dialog = CustomDialogUtils.showTextTwoButtonDialog(activity,
                        ResourceUtils.getString(R.string.already_register_tips),
                        ResourceUtils.getString(R.string.switch_account),
                        getResources().getString(R.string.go_to_login),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                dismissCustomDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissCustomDialog();
                                finish();
                                FragmentIntent intent = new FragmentIntent(UserLoginFragment.class);
                                intent.putString("extra_phone_number", registerBean.account);
                                startFragment(intent);
                            }
                        });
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
    public void onRegisterSucess(RespRegisterPlat respRegisterPlat) {
        // ssid and uuid from the response are stored on the shared bean so the next step receives
        // them together with the account and pwd.
        registerBean.ssid = respRegisterPlat.ssid;
        registerBean.uuid = respRegisterPlat.uuid;
        RegisterSexNicknameFragment.start(this,registerBean);;
    }

    @Override
    public void onRegisterFailed(int retCode, String retInfo) {
        // Each known code maps to its own message; 5 and 12 both show incorrect_cellphone_number,
        // and any unlisted code shows register_failed.
        switch (retCode) {
            case -103:
                ToastUtils.show(getString(R.string.cellphone_number_bind_other_account));
                break;
            case 2:
                ToastUtils.show(getString(R.string.cellphone_registered_please_login));
                break;
            case 3:
                ToastUtils.show(getString(R.string.empty_cellphone_number));
                break;
            case 4:
                ToastUtils.show(getString(R.string.empty_user_info));
                break;
            case 5:
                ToastUtils.show(getString(R.string.incorrect_cellphone_number));
                break;
            case 6:
                ToastUtils.show(getString(R.string.bad_cellphone_number_format));
                break;
            case 8:
                ToastUtils.show(getString(R.string.empty_password));
                break;
            case 12:
                ToastUtils.show(ResourceUtils.getString(R.string.incorrect_cellphone_number));
                break;
            case 13:
                ToastUtils.show(getString(R.string.verification_code_error));
                break;

            default:
                ToastUtils.show(getString(R.string.register_failed));
                break;
        }

    }

    @Override
    public void showLoading() {
        // Any dialog still showing is dismissed first, so replacing the dialog field does not
        // leave an earlier one on screen.
        hideLoading();
        dialog = CustomDialogUtils.showCommonLoadingDialog(activity,
                ResourceUtils.getString(R.string.registering));
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismissBtnDialog() {
        // Exceptions thrown while dismissing are caught and ignored, so this call never passes a
        // failure to its caller.
        try {
            if (btnDialog != null && btnDialog.isShowing()) {
                btnDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showBtnLoading() {
        // The button loading dialog is created once and then reused; each show is given the
        // get-code button.
        if (btnDialog == null) {
            btnDialog = new WrapContentBtnLoadingDialog(activity);
        }
        btnDialog.show(btnGetSmsCode);
    }


    private YZTitleBar.OnTitlebarClickListener onTitlebarClickListener = new YZTitleBar.OnTitlebarClickListener() {
        @Override
        public void onTitlebarClick(View titlebar, int pos) {
            // Only the right button acts. The typed text is stored in registerBean.pwd and also passed
            // as the code argument.
            if (pos == YZTitleBar.CLICK_ID_RIGHT) {
                String smsCode = etSmsCode.getText().toString();
                registerBean.pwd = smsCode;
                presenter.register(registerBean, smsCode);
            }
        }
    };
    /**
     * Dismisses the shared dialog only if it is showing; both buttons of the -103 dialog call it.
     */
    private void dismissCustomDialog(){
        if(dialog!=null&&dialog.isShowing())dialog.dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_input_password;

    }


}
