/*
 * Groups three verification status requests as direct HttpUtils calls. Where a method takes an int
 * type argument, it is forwarded unchanged to pick which check is queried.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract$Model;

public class SingleLiveVerifyModel implements SingleLiveVerifyContract$Model {
    @Override
    public ObservableWrapper<BaseBean> getSingleLiveVerifyStatus(int type) {
        return HttpUtils.checkOfficialCheck(type);
    }

    @Override
    public ObservableWrapper<BaseBean> getCheckAuthStateMsg() {
        // This request takes no type, unlike the two calls around it.
        return HttpUtils.requestCheckAuthState();
    }

    @Override
    public ObservableWrapper<RespOfficialVerifyBean> getVideoVerifyStatus(int checkType) {
        return HttpUtils.videoVerifyState(checkType);
    }
}
