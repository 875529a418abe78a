/*
 * Validates the binding screen's inputs before any request. It then runs the model's calls through
 * subscribeUiHttpRequest, with one inner subscriber per request, and adds each subscription to
 * manage. A sent code starts the view's countdown via startTiming, and a completed bind goes to
 * the main fragment. Refusals from the server are toasted by the response bean itself.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.widget.EditText;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.ui.biz.login.contract.RegisterBindingPhoneContract$Presenter;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

public class RegisterBindingPhonePresenter extends RegisterBindingPhoneContract$Presenter {

    public void getBindingPhoneMsmCode(EditText etPhoneNumber) {
        String phone = etPhoneNumber.getText().toString().trim();
        // The phone is trimmed first; if it is empty or TextTools.isPhoneNumber rejects it, the
        // invalid-number toast shows and nothing is sent.
        if (StringUtils.isNotEmpty(phone) && TextTools.isPhoneNumber(phone)) {
            HttpRxCallbackSubscriber<VerifyMobileCodeBean> callbackSubscriber = new GetSmsCodeCallbackSubscriber();
            manage.add(model.requestBindingPhoneMsmCode(phone).subscribeUiHttpRequest(callbackSubscriber));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        }
    }

    public void bindingPhone(EditText etPhoneNumber, EditText yzEditVerifyCode) {
        String phone = etPhoneNumber.getText().toString().trim();
        // Unlike the phone, the code is sent exactly as typed, without trimming.
        String yzVerifycode = yzEditVerifyCode.getText().toString();
        if (StringUtils.isEmpty(phone) || !TextTools.isPhoneNumber(phone)) {
            ToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else if (StringUtils.isEmpty(yzVerifycode)) {
            ToastUtils.show(R.string.forget_pwd_input_sms_code);
        } else {
            HttpRxCallbackSubscriber<VerifyMobileBindBean> callbackSubscriber = new BindPhoneCallbackSubscriber();
            manage.add(model.requestBindingPhone(phone, yzVerifycode).subscribeUiHttpRequest(callbackSubscriber));
        }
    }

    class BindPhoneCallbackSubscriber extends HttpRxCallbackSubscriber<VerifyMobileBindBean> {

        @Override public void onSuccess(VerifyMobileBindBean verifyMobileBindBean) {
            // A response that arrives but reports failure is not treated as an error; the bean
            // toasts its own detail and the view stays where it is.
            if (verifyMobileBindBean.httpRequestSuccess()) {
                view.goMainFragment();
            } else {
                verifyMobileBindBean.toastDetail();
            }
        }

        @Override public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    }

    class GetSmsCodeCallbackSubscriber extends HttpRxCallbackSubscriber<VerifyMobileCodeBean> {

        @Override
        public void onSuccess(VerifyMobileCodeBean o) {
            // Starting the countdown requires httpRequestHasData, not the httpRequestSuccess check
            // the bind callback uses; anything else toasts the bean's detail.
            if (o.httpRequestHasData()) {
                view.startTiming();
            } else {
                o.toastDetail();
            }
        }

        @Override public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    }

}
