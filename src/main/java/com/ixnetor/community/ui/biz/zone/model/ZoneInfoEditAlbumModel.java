/*
 * Supplies the album editing screen with zone media and own home page data, each through one HTTP
 * helper call.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditAlbumContract$Model;

public class ZoneInfoEditAlbumModel implements ZoneInfoEditAlbumContract$Model {


    @Override
    public ObservableWrapper getMediaData(String userinfoId) {
        return HttpUtils.getZoneVideoAndAudio(userinfoId);
    }

    @Override
    public ObservableWrapper<MyZoneHamePageDataEntity> requestData(String userId) {
        LogUtils.e("2222进来了一次");
        return HttpUtils.requestMyZoneHomePageData();
    }
}
