/*
 * Holds one album's name, photo count and latest photo. The constructor sets all three once and
 * there are no setters, so the values are only read afterwards.
 */
package com.ixnetor.community.entity.biz;

/**
 * 系统相册：名字、照片数、最近一张照片
 */
public class AlbumEntity {
    private String name;
    private int count;
    private String recentPhoto;

    public AlbumEntity(String name, int count, String recentPhoto) {
        this.name = name;
        this.count = count;
        this.recentPhoto = recentPhoto;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getRecentPhoto() {
        return recentPhoto;
    }
}
