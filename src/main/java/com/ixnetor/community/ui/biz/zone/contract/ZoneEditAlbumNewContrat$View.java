/*
 * Callbacks for the new album editor: album load, video upload, delete and set-header outcomes by
 * item ID, and photo upload results.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewBean;

public interface ZoneEditAlbumNewContrat$View extends BaseView {

    void requestDataSuccess(ZoneInfoEditAlbumNewBean horizontalListBean);

    void requestDataFail();

    void videoUpLoadSuc(RespVideoUpLoadEntity upLoadEntity);

    void videoUpLoadFail(String msg);

    void deleteSuc(int itemId);

    void deleteFail();

    void setHeaderSuc(int itemId);

    void setHeaderFail();

    void upLoadPhotoSuccess(UploadPhotoBean bean);

    /**
     * Two photo success callbacks exist: upLoadPhotoSuccess receives a full UploadPhotoBean, while
     * this one receives only a URL string.
     */
    void upLoadPhotoSuc(String url);

    void upLoadPhotoFail(String msg);
}
