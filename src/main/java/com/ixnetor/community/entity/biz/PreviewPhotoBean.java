/*
 * Bundles the state handed to a photo preview: the chosen photos, the photos to page through,
 * where the preview was opened from, the current position, and the selection cap with its message.
 * It crosses component boundaries as a Parcelable, and both lists are written and read through
 * PhotoEntity.CREATOR.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PreviewPhotoBean implements Parcelable {

    /**
     * Values for from.
     */
    public static final int FROM_PREVIEW_SELECTED = 1;
    public static final int FROM_PREVIEW_ALL = 2;

    /**
     * Both constructors replace these initial lists.
     */
    public ArrayList<PhotoEntity> selectedPhotos = new ArrayList<>();
    public ArrayList<PhotoEntity> previewPhotos = new ArrayList<>();

    public int from; // 区分来自哪里
    public int currentSelected; // 当前选择图片的位置
    public String maxTips; // 添加图片达到上限，提示文字
    public int maxCount; // 最多选择图片的数量


    /**
     * Reads in the same order writeToParcel writes; a list that was written as null comes back
     * null, not empty.
     */
    protected PreviewPhotoBean(Parcel in) {
        selectedPhotos = in.createTypedArrayList(PhotoEntity.CREATOR);
        previewPhotos = in.createTypedArrayList(PhotoEntity.CREATOR);
        from = in.readInt();
        currentSelected = in.readInt();
        maxTips = in.readString();
        maxCount = in.readInt();
    }

    public PreviewPhotoBean(ArrayList<PhotoEntity> selectedPhotos, ArrayList<PhotoEntity> previewPhotos, int from, int currentSelected, String maxTips, int maxCount) {
        // Keeps the caller's list objects, so later changes to those lists show through this bean.
        this.selectedPhotos = selectedPhotos;
        this.previewPhotos = previewPhotos;
        this.from = from;
        this.currentSelected = currentSelected;
        this.maxTips = maxTips;
        this.maxCount = maxCount;
    }

    public static final Creator<PreviewPhotoBean> CREATOR = new Creator<PreviewPhotoBean>() {
        @Override
        public PreviewPhotoBean createFromParcel(Parcel in) {
            return new PreviewPhotoBean(in);
        }

        @Override
        public PreviewPhotoBean[] newArray(int size) {
            return new PreviewPhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(selectedPhotos);
        dest.writeTypedList(previewPhotos);
        dest.writeInt(from);
        dest.writeInt(currentSelected);
        dest.writeString(maxTips);
        dest.writeInt(maxCount);
    }
}
