/*
 * Wraps a single image path as a Parcelable whose equality and hash come from that path alone, so
 * two instances for the same path count as one photo in list lookups and hash sets.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoEntity implements Parcelable {
    private String originalPath;

    public PhotoEntity(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Leaves originalPath null; hashCode and equals then throw NullPointerException until a path
     * is set.
     */
    public PhotoEntity() {
    }


    protected PhotoEntity(Parcel in) {
        originalPath = in.readString();
    }

    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel in) {
            return new PhotoEntity(in);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };

    @Override
    public int hashCode () {
        // Agrees with equals, which also looks only at originalPath.
        return originalPath.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PhotoEntity) {
            // Any object that is not a PhotoEntity, null included, gives false.
            return originalPath.equals(((PhotoEntity) obj).getOriginalPath());
        }
        return false;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
    }

    @Override
    public String toString() {
        return "PhotoEntity{" +
                "originalPath='" + originalPath + '\'' +
                '}';
    }
}
