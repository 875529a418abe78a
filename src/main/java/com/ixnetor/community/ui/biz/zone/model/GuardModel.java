/*
 * Requests guard list pages and the mystery-men hide setting, delegating each call to the HTTP
 * helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract$Model;

public class GuardModel implements GuardContract$Model {

    @Override
    public ObservableWrapper getGuardDataList(int pageNum, String userInfoId) {
        return HttpUtils.getGuardList(pageNum, userInfoId);
    }

    @Override
    public ObservableWrapper getHideMysteryMen(int status, String userinfoId) {
        return HttpUtils.getHideMysteryMen(status, userinfoId);
    }
}
