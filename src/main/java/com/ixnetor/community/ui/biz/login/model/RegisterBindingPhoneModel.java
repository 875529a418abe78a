/*
 * Forwards the phone-binding steps to HttpUtils: one call asks for an SMS code for a phone, the
 * other finishes binding with the phone and the entered code, each returning an ObservableWrapper
 * for the presenter to subscribe to.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterBindingPhoneContract$Model;

public class RegisterBindingPhoneModel implements RegisterBindingPhoneContract$Model {

    @Override
    public ObservableWrapper<VerifyMobileCodeBean> requestBindingPhoneMsmCode(String phone) {
        return HttpUtils.requestGetBindMobileSms(phone);
    }

    @Override public ObservableWrapper<VerifyMobileBindBean> requestBindingPhone(String phone, String yzVerifycode) {
        return HttpUtils.requestGetBindMobileFinish(phone, yzVerifycode, yzVerifycode);
    }

}
