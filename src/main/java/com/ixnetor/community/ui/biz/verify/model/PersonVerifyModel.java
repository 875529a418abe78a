/*
 * Supplies the person-verify presenter with its data by delegating each call to one source. Three
 * calls return the HttpUtils request observable unchanged for the caller to subscribe to, while
 * third-party binding goes through the shared ThirdBindHelper instance.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.verify.contract.PersonVerifyContact$Model;

public class PersonVerifyModel implements PersonVerifyContact$Model {

    @Override
    public ObservableWrapper<VerifyBean> getVerifyMsg() {
        return HttpUtils.requestGetUserAuths();
    }

    @Override
    public ObservableWrapper<BaseBean> getCheckAuthStateMsg() {
        return HttpUtils.requestCheckAuthState();
    }

    @Override
    public void loadBindThirdInfo(int type, ThirdBindHelper.ThirdBindCallBack callBack, BaseView view) {
        ThirdBindHelper.getInstance().bindThirdLoginAccount(type, callBack, view);
    }

    @Override
    public ObservableWrapper<RespOfficialVerifyBean> getSingleLiveVerifyStatus(int attenttype) {
        return HttpUtils.videoVerifyState(attenttype);
    }

}
