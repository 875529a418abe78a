/*
 * Album editor presenter over BasePresenter whose abstract steps form a pipeline: pick a photo
 * through a fragment, turn the result Intent into a path, check its size, then upload it, or
 * compress a video before uploading it, with load and per-position photo operations alongside.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the new album model and view types; loads the album, adds, uploads and operates photos and
 * videos.
 */
public abstract class ZoneEditAlbumNewContrat$Presenter extends BasePresenter<ZoneEditAlbumNewContrat$Model, ZoneEditAlbumNewContrat$View> {
    public abstract void requestData(String requestParam);

    public abstract void addPhoto(Fragment fragment);

    public abstract boolean isPicSizeOk(String picPath);

    public abstract void upLoadPhoto(String filePath, FragmentActivity activity);

    /**
     * Turns a result Intent into a path string that an upload method can then take.
     */
    public abstract String getPathFromPhotoAlbum(Intent data, Fragment fragment);

    /**
     * Takes a path plus a fromCamera flag, so one method serves both album and camera sources.
     */
    public abstract void upLoadPhotos(String losPath, boolean fromCamera, Fragment fragment);

    public abstract void compressVideo(BaseFragment fragment, String videPath);

    public abstract void upLoadVideo(BaseFragment fragment, String videoPath, boolean isRefreshMediaStore, boolean renameVideo);

    public abstract void operatePhoto(int position, String url, Fragment fragment);
}
