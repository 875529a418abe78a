/*
 * Declares the photo chooser's data loads: the photos of one album picked by its title, and all
 * albums, each as an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.photo.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;

import java.util.List;

public interface ChoosePhotosContract$Model extends BaseModel {

    ObservableWrapper<List<PhotoEntity>> getAlbumPhotos(String albumName);

    ObservableWrapper<List<AlbumEntity>> getAllAlbums();
}
