/*
 * Model that loads the device's local album folders, given an activity, a type code and a GIF
 * flag, as a wrapped list of LocalAlbumFolderEntity.
 */
package com.ixnetor.community.ui.biz.album.contract;

import android.app.Activity;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

public interface AlbumSelectContract$Model extends BaseModel {
    ObservableWrapper<List<LocalAlbumFolderEntity>> getAllAlbums(Activity activity, int type, boolean isGif);
}
