/*
 * View callback of the album-select screen, receiving a success flag and the loaded folder list.
 */
package com.ixnetor.community.ui.biz.album.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

public interface AlbumSelectContract$View extends BaseView {
    void onLoadAllAlbumsResult(boolean result, List<LocalAlbumFolderEntity> entity);
}
