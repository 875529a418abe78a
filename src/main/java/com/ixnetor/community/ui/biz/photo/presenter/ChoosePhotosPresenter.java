/*
 * Drives the photo chooser screen: on creation it reads the selection limit and its tip text from
 * the arguments, then starts two loads, all albums and the recent-photos album. Each load takes
 * the model's observable, composes it with RxSchedulers.io_main and subscribes an RxSubscriber
 * built with the inherited manage object. The subscriber reports success with the data, or failure
 * with null, to the view.
 */
package com.ixnetor.community.ui.biz.photo.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.ui.biz.photo.contract.ChoosePhotosContract$Presenter;

import java.util.List;

public class ChoosePhotosPresenter extends ChoosePhotosContract$Presenter {

    /**
     * Read from extra_max_count; Bundle.getInt gives 0 when the key is absent.
     */
    public int maxCount;

    public String maxTips;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // arguments must not be null here, or these reads throw.
        maxCount = arguments.getInt("extra_max_count");
        maxTips = arguments.getString("extra_max_tips");
        // The two loads are independent and may finish in either order, so the view has to handle
        // the album-list and photo-list callbacks separately.
        loadAllAlbums();
        loadAlbumPhotos(ResourceUtils.getString(R.string.recent_album_photo));
    }

    public void loadAlbumPhotos(String albumName) {
        model.getAlbumPhotos(albumName).compose(RxSchedulers.<List<PhotoEntity>>io_main()).subscribe(new RxSubscriber<List<PhotoEntity>>(manage) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.onLoadAlbumPhotosResult(false, null);
            }

            @Override
            public void onNext(List<PhotoEntity> photoEntities) {
                view.onLoadAlbumPhotosResult(true, photoEntities);
            }
        });

    }

    public void loadAllAlbums() {
        model.getAllAlbums().compose(RxSchedulers.<List<AlbumEntity>>io_main()).subscribe(new RxSubscriber<List<AlbumEntity>>(manage) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.onLoadAllAlbumsResult(false, null);
            }

            @Override
            public void onNext(List<AlbumEntity> albumEntities) {
                view.onLoadAllAlbumsResult(true, albumEntities);
            }
        });

    }
}
