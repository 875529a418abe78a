/*
 * Reads the album picker's limits, tips and flags from the creation bundle into public fields,
 * then immediately starts loading the local album folders. The loaded list is handed to the view
 * as a successful result.
 */
package com.ixnetor.community.ui.biz.album.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract$Model;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract$Presenter;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract$View;

import java.util.List;

public class AlbumSelectPresenter extends AlbumSelectContract$Presenter {

    public int imageMaxCount;
    public int videoMaxCount;
    public String imageMaxTips;
    public String videoMaxTips;
    public boolean isShowUnselectedMask;
    public int mType;
    /**
     * Starts false and is overwritten in onCreate. The isGif parameter of loadAllAlbums shadows
     * this field.
     */
    public boolean isGif = false;
    public boolean isFromZone = false;
    public boolean isFromZoneEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // savedInstanceState is dereferenced without a null check, so onCreate needs a non-null
        // bundle. Missing keys fall back to the Bundle defaults of 0, false or null.
        imageMaxCount = savedInstanceState.getInt("extra_image_max_count");
        videoMaxCount = savedInstanceState.getInt("extra_video_max_count");
        isShowUnselectedMask = savedInstanceState.getBoolean("is_show_unselected_mask");
        imageMaxTips = savedInstanceState.getString("extra_image_max_tips");
        videoMaxTips = savedInstanceState.getString("extra_video_max_tips");
        mType = savedInstanceState.getInt("extra_type");
        isGif = savedInstanceState.getBoolean("extra_gif");
        isFromZoneEdit = savedInstanceState.getBoolean("is_from_zone_edit");
        isFromZone = savedInstanceState.getBoolean("is_from_zone");

        // Loading starts only after every field is read, so the mType and isGif passed here are
        // the values just restored from the bundle.
        loadAllAlbums(mType, isGif);
    }

    /**
     * Can be called again with another type or GIF flag to reload. Each call builds a new
     * subscription whose RxSubscriber is given manage.
     */
    public void loadAllAlbums(final int type, final boolean isGif) {
        model.getAllAlbums(view.getBaseActivity(), type, isGif).compose(RxSchedulers.<List<LocalAlbumFolderEntity>>main_main())
                .subscribe(new RxSubscriber<List<LocalAlbumFolderEntity>>(manage) {
                    @Override
                    public void onNext(List<LocalAlbumFolderEntity> entityList) {
                        // The list is always reported with true. The onError and onComplete
                        // handlers below do nothing, so only a delivered list reaches the view.
                        view.onLoadAllAlbumsResult(true, entityList);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
