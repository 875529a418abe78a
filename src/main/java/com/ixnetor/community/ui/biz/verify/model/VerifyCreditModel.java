/*
 * Wraps the three requests of the credit verification screen: ID-card format check, phone code
 * request and final submission. Each returns the HttpUtils observable unsubscribed, so the
 * presenter decides when it runs.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyCreditContact$Model;

public class VerifyCreditModel implements VerifyCreditContact$Model {

    @Override
    public ObservableWrapper<BaseBean> checkIdCardMsg(String idCardNum) {
        // The fixed "0" fills the type argument of the shared format check, which
        // VerifyIdentityModel lets its caller choose.
        return HttpUtils.requestCheckDataFormat("0", idCardNum);
    }

    @Override
    public ObservableWrapper<BaseBean> checksubinfoMsg(String name, String idCard, String phoneNum, String code) {
        return HttpUtils.requestSubmitLiveApproveVerifyInfo(name, idCard,phoneNum,code);
    }

    @Override
    public ObservableWrapper<BaseBean> getVerifyCodeMsg(String phone) {
        return HttpUtils.requestLiveApprovePhoneVerificationCode(phone);
    }

}
