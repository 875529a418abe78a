/*
 * Shared view callbacks for the zone pages: media data and personal info results, plus a base data
 * callback that is generic over ZoneHomeDataEntity so each page can receive its own subtype.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;

public interface ZoneBaseContract$View  extends BaseView {
    void requestMediaDataSuc(RespVideoAudioEntity respVideoAudioEntity);
    void requestMediaDataFail(String s);
    void requestZonePersonalInfoSuc(RespZonePersonalInfoEntity zonePersonalInfoEntity);
    void requestZonePersonalFail();
    //空间基础信息接口
    <T extends ZoneHomeDataEntity> void requestDataSuccess(T data);
    void requestDataFailed(String msg);
}
