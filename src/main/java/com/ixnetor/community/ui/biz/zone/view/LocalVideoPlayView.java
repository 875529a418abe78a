/*
 * Feeds a locally recorded album video to the player. Its original path serves as both the cover
 * and the video source, and isVideoFromNet false makes the base class prepare it as soon as its
 * surface exists.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;

import com.ixnetor.community.entity.biz.AlbumPhotoEntity;

public class LocalVideoPlayView extends VideoPlayView {

    private AlbumPhotoEntity videoEntity;

    public LocalVideoPlayView(AlbumPhotoEntity entity, Context context) {
        super(entity, context);
    }

    @Override
    protected void initData(Object entity) {
        videoEntity = (AlbumPhotoEntity) entity;
        mVideoImageUrl = videoEntity.getOriginalPath();
        mVideoUrl = videoEntity.getOriginalPath();
        isVideoFromNet = false;
    }

}
