/*
 * Dialog that binds a phone number: the user types a number, requests an SMS code, then submits
 * the number and code. Two text watchers cap the inputs at 11 and 6 characters, mirror them into
 * phoneNumber and smsCode, and enable the confirm button only while both are non-empty. When the
 * code request returns data, a 60-second countdown starts on the get-code button, and a successful
 * bind request dismisses the dialog; failures and other responses become toasts. Both requests
 * report through subscribeUiHttpRequest to the two inner subscriber classes.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.AWWDialogFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.YzToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 绑定手机号弹框
 */
public class BindingPhoneDialog extends CustomDialog implements View.OnClickListener {
    private CenterEditText     edit_phone_number, edit_sms_code;
    private YzTextView         yztv_get_sms_code, yztv_binding_confirm;
    private ImageView          iv_close;
    /**
     * Caps for the two inputs; the watchers cut anything longer down to these lengths.
     */
    private int                PHONENUMBER_MAX_LENGTH = 11;
    private int  SMS_CODE_MAX_LENGTH    = 6;
    /**
     * Latest text seen by the watchers; the confirm button's enabled state depends on both, and
     * the code callback reads phoneNumber when opening its follow-up dialog.
     */
    private      String        phoneNumber;
    private      String        smsCode;
    public BindingPhoneDialog(@LayoutRes int contentView, @NonNull Context context, @StyleRes int themeResId) {
        super(contentView, context, themeResId);
    }

    public BindingPhoneDialog(@NonNull Context context) {
        this(R.layout.dialog_binding_phone, context, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        edit_phone_number = (CenterEditText) findViewById(R.id.edit_phone_number);
        edit_sms_code = (CenterEditText) findViewById(R.id.edit_sms_code);
        yztv_get_sms_code = (YzTextView) findViewById(R.id.yztv_get_sms_code);
        yztv_binding_confirm = (YzTextView) findViewById(R.id.yztv_binding_confirm);
        iv_close = (ImageView) findViewById(com.ixnetor.community.R.id.iv_close);
        yztv_get_sms_code.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        yztv_binding_confirm.setOnClickListener(this);

        // Runs once before the watchers are attached so the button starts in the state that
        // matches the still-unset fields.
        changeBindingBtnState();

        // Stores the text and updates the button, then cuts over-long input: a pasted 13-digit
        // number keeps 11 and the cursor moves to 11. setText fires this watcher again with the
        // shortened text.
        edit_phone_number.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();
                changeBindingBtnState();
                if(StringUtils.getStringLength(phoneNumber) > PHONENUMBER_MAX_LENGTH) {
                    phoneNumber = StringUtils.getLimitSubString(phoneNumber, PHONENUMBER_MAX_LENGTH);
                    edit_phone_number.setText(phoneNumber);
                    edit_phone_number.setSelection(PHONENUMBER_MAX_LENGTH);
                }
            }
        });

        // Same handling for the SMS code, capped at 6 characters.
        edit_sms_code.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                smsCode = s.toString();
                changeBindingBtnState();

                if(StringUtils.getStringLength(smsCode) > SMS_CODE_MAX_LENGTH) {
                    smsCode = StringUtils.getLimitSubString(smsCode, SMS_CODE_MAX_LENGTH);
                    edit_sms_code.setText(smsCode);
                    edit_sms_code.setSelection(SMS_CODE_MAX_LENGTH);
                }
            }
        });
    }

    private void changeBindingBtnState() {
        if(StringUtils.isNotEmpty(phoneNumber) && StringUtils.isNotEmpty(smsCode))
        {
            yztv_binding_confirm.setEnabled(true);
        }else{
            yztv_binding_confirm.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.ixnetor.community.R.id.iv_close:
                dismiss();
                break;
            case R.id.yztv_binding_confirm:
                // Reads trimmed text straight from the fields rather than the cached values, so
                // spaces around the input are not sent; both values must pass
                // checkEditInputContent before the bind request is made.
                String toBindingPhoneSmsCode = edit_sms_code.getText().toString().trim();
                String nubmer = edit_phone_number.getText().toString().trim();
                if (checkEditInputContent(nubmer, EditInputContent.PHONE_NUMBER) && checkEditInputContent(toBindingPhoneSmsCode, EditInputContent.SMS_CODE)) {
                    HttpUtils.requestGetBindMobileFinish(nubmer, toBindingPhoneSmsCode, toBindingPhoneSmsCode)
                            .subscribeUiHttpRequest(new BindPhoneCallbackSubscriber());
                }
                break;
            case R.id.yztv_get_sms_code:
                // This local hides the field of the same name: the request sends the trimmed text,
                // while the -74 handler later reads the field value set by the watcher.
                String phoneNumber = edit_phone_number.getText().toString().trim();
                if (checkEditInputContent(phoneNumber, EditInputContent.PHONE_NUMBER)) {
                    HttpUtils.requestGetBindMobileSms(phoneNumber).subscribeUiHttpRequest(new
                            GetSmsCodeCallbackSubscriber());
                }
                break;
        }
    }

    /**
     * Checks only for emptiness, not format: a non-empty string passes, otherwise the prompt for
     * the given kind is toasted and false is returned.
     */
    public boolean checkEditInputContent(String inputContent, EditInputContent editContent) {
        if (StringUtils.isNotEmpty(inputContent)) {
            return true;
        } else if (editContent == EditInputContent.PHONE_NUMBER) {
            ToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else if (editContent == EditInputContent.SMS_CODE) {
            ToastUtils.show(R.string.forget_pwd_input_sms_code);
        }
        return false;
    }

    /**
     * With data in the response it shows the reminder toast and starts the countdown. With code
     * -74 it opens AWWDialogFragment with phoneNumber and 4 on MainActivity.instance and starts
     * the countdown only when that dialog reports success. Any other response toasts its own
     * detail.
     */
    class GetSmsCodeCallbackSubscriber extends HttpRxCallbackSubscriber<VerifyMobileCodeBean> {

        @Override
        public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onSuccess(VerifyMobileCodeBean t) {
            if (t.httpRequestHasData()) {
                ToastUtils.show(ResourceUtils.getString(R.string.verify_mobile_code_reminder));
                startTiming();
            }
            else if (t.code == -74) {
                AWWDialogFragment dialog = AWWDialogFragment.Companion.newInstance(phoneNumber, 4);
                dialog.showDialog(MainActivity.instance, dialog);
                dialog.setSuccessListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startTiming();
                        return null;
                    }
                });
            }
            else {
                t.toastDetail();
            }

        }
    }

    /**
     * A successful bind shows the success toast and closes the dialog, another server result
     * toasts its detail, and a request failure shows the generic network error.
     */
    class BindPhoneCallbackSubscriber extends HttpRxCallbackSubscriber<VerifyMobileBindBean> {

        @Override
        public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onSuccess(VerifyMobileBindBean t) {
            if (t.httpRequestSuccess()) {
                ToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                dismiss();
            } else {
                t.toastDetail();
            }
        }
    }

    /**
     * Builds a new CountDownHelper on each call, running 60 * 1000L = 60000 ms on the get-code
     * button, with a label template holding #Number# plus the re-get text and the button's
     * original text.
     */
    public void startTiming() {
        String buttonText = ResourceUtils.getString(R.string.register_binding_phone_get_pwd);
        CountDownHelper countDownHelper = new CountDownHelper(60 * 1000L, yztv_get_sms_code,
                "#Number#s" + getContext().getString(R.string.re_get), buttonText);
        countDownHelper.startTimer();
    }

    /**
     * Tells checkEditInputContent which prompt to show for empty input.
     */
    public enum EditInputContent{
        PHONE_NUMBER,
        SMS_CODE,
    }
}
