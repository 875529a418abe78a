/*
 * Declares the data calls used when editing zone info, each returning an ObservableWrapper:
 * loading home page data by id, deleting a voice item, fetching media data by type, and uploading
 * audio with its duration.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;

public interface ZoneInfoEditItemContract$Model extends BaseModel{

    ObservableWrapper<MyZoneHamePageDataEntity> requestDataV4(String id);

    ObservableWrapper<BaseBean> zoneDeleteVoice(String voice_id);

    ObservableWrapper getMediaData(String type);

    ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> upLoadAudio(String path, int voiceTime);
}
