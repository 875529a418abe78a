/*
 * Callbacks that hand load results back to the screen; the presenter reports a failure with
 * isSuccess false and listData null.
 */
package com.ixnetor.community.ui.biz.photo.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;

import java.util.List;

public interface ChoosePhotosContract$View extends BaseView {
    void onLoadAlbumPhotosResult(boolean isSuccess, List<PhotoEntity> listData);


    void onLoadAllAlbumsResult(boolean isSuccess, List<AlbumEntity> listData);
}
