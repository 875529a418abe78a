/*
 * A mutable folder record built through setters: the folder's name, path, cover image path, an
 * image count and its photos.
 */
package com.ixnetor.community.entity.biz;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册文件夹
 */
public class LocalAlbumFolderEntity {
    private String name;
    private String path;
    private String firstImagePath;
    /**
     * This count is stored on its own; nothing here keeps it equal to images.size().
     */
    private int imageNum;
    /**
     * It starts as an empty list, so getImages returns non-null until setImages is given null. The
     * list is handed out as is, so callers can add to it in place.
     */
    private List<AlbumPhotoEntity> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public List<AlbumPhotoEntity> getImages() {
        return images;
    }

    public void setImages(List<AlbumPhotoEntity> images) {
        this.images = images;
    }
}
