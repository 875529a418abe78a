/*
 * Loads the user's own zone home page data and a user's video and audio media through the shared
 * HTTP helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.MyZonePageContract$Model;

public class MyZonePageModel implements MyZonePageContract$Model {


    @Override
    public ObservableWrapper<MyZoneHamePageDataEntity> requestData(String userId) {
        return HttpUtils.requestMyZoneHomePageData();
    }

    @Override
    public ObservableWrapper getMediaData(String userinfoId) {
        return HttpUtils.getZoneVideoAndAudio(userinfoId);
    }
}
