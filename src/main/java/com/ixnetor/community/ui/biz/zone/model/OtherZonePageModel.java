/*
 * Groups the network calls for another user's zone: follow, unfollow, home page data,
 * blackOperation and media, each a direct call to the HTTP helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract$Model;

public class OtherZonePageModel implements OtherZonePageContract$Model {

    @Override
    public ObservableWrapper<BaseBean> addSubscribe(String toFollowId, String fromId) {
        return HttpUtils.addSubscribe(toFollowId, fromId);
    }

    @Override
    public ObservableWrapper<BaseBean> removeSubscribe(String toRemoveId, String fromRemoveId) {
        return HttpUtils.removeSubscribe(toRemoveId, fromRemoveId);
    }

    @Override
    public ObservableWrapper requestDataV4(String toUserId) {
        return HttpUtils.requestOtherZoneHomePageDataV4(toUserId);
    }

    @Override
    public ObservableWrapper blackOperattion(String toUserId, boolean isAdd) {
        return HttpUtils.blackOperation(toUserId, isAdd);
    }


    @Override
    public ObservableWrapper getMediaData(String userinfoId) {
        return HttpUtils.getZoneVideoAndAudio(userinfoId);
    }
}
