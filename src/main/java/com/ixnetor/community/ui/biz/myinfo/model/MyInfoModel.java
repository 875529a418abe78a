/*
 * Supplies the my-info screen's network requests by passing straight through to HttpUtils, and
 * hands each ObservableWrapper back for the presenter to subscribe to.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.entity.net.sign.SignCard;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract$Model;

public class MyInfoModel implements MyInfoContract$Model {

    @Override
    public ObservableWrapper<UpdateConfigBean> getMyInfoPageData() {
        return HttpUtils.requestUpdateConfig();
    }

    @Override
    public ObservableWrapper<MyZoneHamePageDataEntity> requestDataV4(String userId) {
        // userId is not forwarded, because the request takes no arguments, so the result does not
        // depend on the id passed in.
        return HttpUtils.requestMyZoneHomePageDataV4();
    }

    @Override
    public ObservableWrapper<SignCard> requestSignCardData() {
        return HttpUtils.requestSignCard();
    }
}
