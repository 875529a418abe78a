/*
 * Backs the zone info editing screen: it loads media and home page data, uploads an audio clip
 * with progress and deletes a media item, each through one HTTP helper call.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditItemContract$Model;

public class ZoneInfoEditItemModel implements ZoneInfoEditItemContract$Model {
    @Override
    public ObservableWrapper getMediaData(String userinfoId) {
        return HttpUtils.getZoneVideoAndAudio(userinfoId);
    }

    @Override
    public ObservableWrapper<MyZoneHamePageDataEntity> requestDataV4(String userId) {
        LogUtils.e("2222进来了一次");
        return HttpUtils.requestMyZoneHomePageDataV4();
    }

    @Override
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> upLoadAudio(String path, int duration) {
        return HttpUtils.requestUpLoadZoneAudio(path, duration);
    }

    @Override
    public ObservableWrapper<BaseBean> zoneDeleteVoice(String mediaId) {
        return HttpUtils.deleteMediaData(mediaId);
    }
}
