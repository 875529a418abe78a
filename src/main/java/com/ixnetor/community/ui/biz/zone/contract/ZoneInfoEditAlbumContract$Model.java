/*
 * Model contract for the album editor: the user's home page data as a typed wrapper, and media
 * data as an untyped one.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;

public interface ZoneInfoEditAlbumContract$Model extends BaseModel {
    ObservableWrapper<MyZoneHamePageDataEntity> requestData(String userId);

    ObservableWrapper getMediaData(String userId);
}
