/*
 * Carries the removed photo's URL string, stored exactly as given.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 空间相册删除了一张图
 */
public class UpdateZoneAlbumEvent {
    public String photoUrl;

    public UpdateZoneAlbumEvent(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
