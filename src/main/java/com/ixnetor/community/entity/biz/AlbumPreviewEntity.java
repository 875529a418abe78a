/*
 * Bundles the full list of album items, the currently selected ones, and per-media caps with their
 * warning texts, so a preview screen can receive them as one Parcelable. The selected list also
 * decides the preview's picture type: getPictureType looks only at the first selected item.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.util.PictureMimeTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewEntity implements Parcelable {
    /**
     * Both lists start empty for the no-argument constructor, but the other constructors and
     * setters can replace them with null.
     */
    private List<AlbumPhotoEntity> images = new ArrayList<>();
    private List<AlbumPhotoEntity> selectImages = new ArrayList<>();
    private int imageMaxCount;
    private int videoMaxCount;
    private String imageMaxTips;
    private String videoMaxTips;

    public AlbumPreviewEntity() {
    }

    protected AlbumPreviewEntity(Parcel in) {
        // The order is lists, then counts, then tips, and it must match writeToParcel exactly. A
        // list written as null comes back as null rather than empty.
        images = in.createTypedArrayList(AlbumPhotoEntity.CREATOR);
        selectImages = in.createTypedArrayList(AlbumPhotoEntity.CREATOR);
        imageMaxCount = in.readInt();
        videoMaxCount = in.readInt();
        imageMaxTips = in.readString();
        videoMaxTips = in.readString();
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show up here.
     */
    public AlbumPreviewEntity(List<AlbumPhotoEntity> images, List<AlbumPhotoEntity> selectImages, int imageMaxCount, int videoMaxCount, String imageMaxTips, String videoMaxTips) {
        this.images = images;
        this.selectImages = selectImages;
        this.imageMaxCount = imageMaxCount;
        this.videoMaxCount = videoMaxCount;
        this.imageMaxTips = imageMaxTips;
        this.videoMaxTips = videoMaxTips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each AlbumPhotoEntity through its own writeToParcel, so path,
        // types, duration and checked flag all survive the trip.
        dest.writeTypedList(images);
        dest.writeTypedList(selectImages);
        dest.writeInt(imageMaxCount);
        dest.writeInt(videoMaxCount);
        dest.writeString(imageMaxTips);
        dest.writeString(videoMaxTips);
    }

    public static final Creator<AlbumPreviewEntity> CREATOR = new Creator<AlbumPreviewEntity>() {
        @Override
        public AlbumPreviewEntity createFromParcel(Parcel in) {
            return new AlbumPreviewEntity(in);
        }

        @Override
        public AlbumPreviewEntity[] newArray(int size) {
            return new AlbumPreviewEntity[size];
        }
    };

    public List<AlbumPhotoEntity> getImages() {
        return images;
    }

    public void setImages(List<AlbumPhotoEntity> images) {
        this.images = images;
    }

    public int getImageMaxCount() {
        return imageMaxCount;
    }

    public void setImageMaxCount(int imageMaxCount) {
        this.imageMaxCount = imageMaxCount;
    }

    public int getVideoMaxCount() {
        return videoMaxCount;
    }

    public void setVideoMaxCount(int videoMaxCount) {
        this.videoMaxCount = videoMaxCount;
    }

    public String getImageMaxTips() {
        return imageMaxTips;
    }

    public void setImageMaxTips(String imageMaxTips) {
        this.imageMaxTips = imageMaxTips;
    }

    public String getVideoMaxTips() {
        return videoMaxTips;
    }

    public void setVideoMaxTips(String videoMaxTips) {
        this.videoMaxTips = videoMaxTips;
    }

    public int getPictureType() {
        // Defaults to 1 when selectImages is null or empty. Otherwise the result is whatever
        // PictureMimeTypeUtils.isPictureType returns for the first selected item's type string,
        // which itself falls back to "image/jpeg" when blank. Later selected items are not
        // consulted.
        int type = 1;
        if (selectImages != null && selectImages.size() > 0) {
            type = PictureMimeTypeUtils.isPictureType(selectImages.get(0).getPictureType());
        }
        return type;
    }

    public List<AlbumPhotoEntity> getSelectImages() {
        return selectImages;
    }

    public void setSelectImages(List<AlbumPhotoEntity> selectImages) {
        this.selectImages = selectImages;
    }
}
