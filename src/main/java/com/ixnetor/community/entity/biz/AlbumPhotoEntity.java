/*
 * Describes one media item picked from the album: its file path, MIME type code, type string,
 * duration and a selection flag. It can travel between Android components as a Parcelable.
 * Equality and hashing use only the path, so the same file compares equal regardless of selection
 * state or other fields.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AlbumPhotoEntity implements Parcelable {
    private String originalPath;
    private int mimeType;
    private String pictureType;
    private long duration;
    private boolean isChecked = false;

    public AlbumPhotoEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same position in both.
     */
    protected AlbumPhotoEntity(Parcel in) {
        originalPath = in.readString();
        mimeType = in.readInt();
        pictureType = in.readString();
        duration = in.readLong();
        // The selection flag travels as an int, 1 for true and 0 for false.
        isChecked = in.readInt() == 1;
    }

    public AlbumPhotoEntity(String originalPath, int mimeType, String pictureType, long duration) {
        this.originalPath = originalPath;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Uses originalPath only, consistent with equals; the path must be non-null for either
        // method to work.
        return originalPath.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AlbumPhotoEntity) {
            return originalPath.equals(((AlbumPhotoEntity) o).getOriginalPath());
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "PhotoEntity{" +
                "originalPath='" + originalPath + '\'' +
                "mimeType=" + mimeType +
                "pictureType=" + pictureType +
                "duration=" + duration +
                "isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeLong(duration);
        dest.writeInt(isChecked ? 1 : 0);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<AlbumPhotoEntity> CREATOR = new Creator<AlbumPhotoEntity>() {
        @Override
        public AlbumPhotoEntity createFromParcel(Parcel in) {
            return new AlbumPhotoEntity(in);
        }

        @Override
        public AlbumPhotoEntity[] newArray(int size) {
            return new AlbumPhotoEntity[size];
        }
    };

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        // Falls back to "image/jpeg" when the stored type is null or empty and keeps that value in
        // the field, so a later writeToParcel sends "image/jpeg" too.
        if (TextUtils.isEmpty(pictureType)) {
            pictureType = "image/jpeg";
        }
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
