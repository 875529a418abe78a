/*
 * Wraps the two phone-binding requests, one asking for an SMS code for a phone number and one
 * finishing the binding with the phone, the code and an order number. Each returns the HttpUtils
 * observable for the presenter to subscribe to.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyMobileContract$Model;

public class VerifyMobileModel implements VerifyMobileContract$Model {

    @Override
    public ObservableWrapper<VerifyMobileCodeBean> getVerifyCodeMsg(String phone) {
        return HttpUtils.requestGetBindMobileSms(phone);
    }

    @Override
    public ObservableWrapper<VerifyMobileBindBean> getMobileBindFinishMsg(String phone, String code, String orderNo) {
        return HttpUtils.requestGetBindMobileFinish(phone, code, orderNo);
    }

}
