/*
 * Wraps the AlbumController queries in ObservableWrapper sources, so a query runs only when
 * something subscribes and not when the method is called.
 */
package com.ixnetor.community.ui.biz.photo.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.helper.AlbumController;
import com.ixnetor.community.ui.biz.photo.contract.ChoosePhotosContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChoosePhotosModel implements ChoosePhotosContract$Model {

    @Override
    public ObservableWrapper<List<PhotoEntity>> getAlbumPhotos(final String albumName) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<PhotoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoEntity>> e) throws Exception {
                // The localized recent-photos title works as a reserved name: it selects
                // getRecentAlbumPhotos, while any other name goes to getAssignedAlbumPhotos. The
                // list is emitted once, then the source completes.
                e.onNext(albumName.equals(ResourceUtils.getString(R.string.recent_album_photo)) ? AlbumController.getRecentAlbumPhotos() : AlbumController.getAssignedAlbumPhotos(albumName));
                e.onComplete();
            }
        });
    }

    @Override
    public ObservableWrapper<List<AlbumEntity>> getAllAlbums() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AlbumEntity>> e) throws Exception {
                // Emits the whole album list as a single item.
                e.onNext(AlbumController.getAllAlbum());
            }
        });
    }
}
