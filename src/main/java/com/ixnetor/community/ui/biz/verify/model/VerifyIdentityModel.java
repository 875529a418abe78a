/*
 * Wraps the identity verification requests: a submission with name, ID, mobile, image paths and
 * the open flag, whose observable emits upload progress, and a format check whose type its caller
 * picks.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyIdentityContract$Model;

public class VerifyIdentityModel implements VerifyIdentityContract$Model {

    @Override
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> getIdentifySubmitMsg(String name, String userID, String mobile, String[] imgs,boolean open) {
        return HttpUtils.requestIdentityAuth(name, userID, mobile, imgs, open);
    }

    @Override
    public ObservableWrapper<BaseBean> getVerifyCodeMsg(String type, String value) {
        return HttpUtils.requestCheckDataFormat(type, value);
    }

}
