/*
 * Callbacks for the album editor: page data and media data each succeed or fail, video upload
 * reports an entity or a message, delete and set-header report by position, and photo upload
 * reports a bean, a URL or an error.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;

public interface ZoneInfoEditAlbumContract$View extends BaseView {

    void requestDataSuccess(MyZoneHamePageDataEntity horizontalListBean);

    void requestDataFailed(String s);

    void videoUpLoadSuc(RespVideoUpLoadEntity upLoadEntity);

    void videoUpLoadFail(String s);

    void deleteSuc(int position);

    void deleteFail();

    void setHeaderSuc(int position);

    void setHeaderFail();

    void upLoadPhotoSuccess(UploadPhotoBean bean);

    void upLoadPhotoSuc(String imageurl);

    void upLoadPhotoFail(String error);

    void requestMediaDataSuc(RespVideoAudioEntity respVideoAudioEntity);

    void requestMediaDataFail(String s);
}
