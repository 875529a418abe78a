/*
 * Own-zone presenter that inherits the cached media and personal-info requests from the shared
 * zone presenter and declares every own-page operation as abstract, so a subclass supplies the
 * upload, compression, photo and title logic while the model and view types stay fixed to the
 * own-zone contract.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixnetor.common.base.BaseFragment;

/**
 * Besides requestVideoAndAudio and requestZonePersonalInfo from the shared zone presenter: the own
 * page's data, gold count, photos, video and honour title.
 */
public abstract class MyZonePageContract$Presenter extends ZoneBaseContract$Presenter<MyZonePageContract$Model, MyZonePageContract$View> {
    public abstract void requestZoneData(String moiveId);

    public abstract void updateUserGoldCount(String gold, String diamond);

    public abstract void updataMedia(Context context, String filePath);

    /**
     * The two boolean flags are chosen per call, so the caller decides each time how the
     * implementing subclass treats the media store and the file name.
     */
    public abstract void upLoadVideo(BaseFragment fragment, String videoPath, boolean isRefreshMediaStore, boolean renameVideo);

    public abstract void compressVideo(BaseFragment fragment, String videoPath);

    public abstract void addPhoto(Fragment fragment);

    public abstract void upLoadPhoto(String photoPath, boolean isCompressImg, Fragment fragment);

    public abstract void operatePhoto(int position, String url, Fragment fragment);

    public abstract void confirmClick(String str, String num);
}
