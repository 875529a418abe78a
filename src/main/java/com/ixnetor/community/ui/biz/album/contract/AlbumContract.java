/*
 * Groups the album view callbacks; each result carries the position of the photo it concerns.
 */
package com.ixnetor.community.ui.biz.album.contract;

import com.ixnetor.common.base.BaseView;

/**
 * 空间相册：设为封面、删除
 */
public interface AlbumContract {
    interface View extends BaseView {
        void onSetHeadPhotoResult(boolean success, int position);

        void onDeletePhotoResult(boolean success, int position);
    }
}
