/*
 * Lays an album out as one list of typed items, using four type codes for photos, videos and their
 * title rows. Each Item has its type set by the constructor, and also carries an image string and
 * a video record from RespVideoAudioEntity. Nothing here checks that these fields match the type.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;

import java.util.List;

public class ZoneInfoEditAlbumNewItemBean extends BaseBean {
    public static final int ITEM_TYPE_PHOTO = 1;
    public static final int ITEM_TYPE_VIDEO = 2;
    public static final int ITEM_TYPE_PHOTO_TITLE = 3;
    public static final int ITEM_TYPE_VIDEO_TITLE = 4;

    /**
     * Public and also reachable through getItemList and setItemList, so both paths see the same
     * list.
     */
    public List<Item> mItemList;

    public List<Item> getItemList() {
        return mItemList;
    }

    public void setItemList(List<Item> mItemList) {
        this.mItemList = mItemList;
    }

    public static class Item {
        /**
         * Sets only the type. img and mVideosEntity stay null until set.
         */
        public Item(int itemType) {
            this.itemType = itemType;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int itemType;
        public String img;
        public RespVideoAudioEntity.VideosBean mVideosEntity;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public RespVideoAudioEntity.VideosBean getVideosEntity() {
            return mVideosEntity;
        }

        public void setVideosEntity(RespVideoAudioEntity.VideosBean mVideosEntity) {
            this.mVideosEntity = mVideosEntity;
        }
    }
}
