/*
 * Forwards the SMS-code and registration requests to HttpUtils as ObservableWrappers. register
 * unpacks the RegisterBean's ssid, account and pwd fields and adds the newly entered password as a
 * fourth argument.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.net.RespGetSmsCode;
import com.ixnetor.community.entity.net.RespRegisterPlat;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPasswordContract$Model;

public class RegisterInputPasswordModel implements RegisterInputPasswordContract$Model {


    @Override
    public ObservableWrapper<RespGetSmsCode> getSmsCode(String phoneNumber) {
        return HttpUtils.requestSmsCode2(phoneNumber);
    }

    @Override public ObservableWrapper<RespRegisterPlat> register(RegisterBean registerBean, String pwd) {
        return HttpUtils.requestRegisterPlatform(registerBean.ssid, registerBean.account, registerBean.pwd, pwd);
    }
}
