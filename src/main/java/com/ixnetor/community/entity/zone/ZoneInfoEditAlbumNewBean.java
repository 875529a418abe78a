/*
 * Holds a user's album as a data object with a list of image address strings and a list of video
 * records. Each video record gives its cover and media addresses, owner uid, size, creation time
 * text, id, type and status. Every class here is a plain getter and setter holder, and lists are
 * returned as stored, not copied.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class ZoneInfoEditAlbumNewBean extends BaseBean {

    /**
     * data : {"imgs":[...],"videos":[...]}
     */

    private DataEntity data;


    public void setData(DataEntity data) {
        this.data = data;
    }
    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is an inner class, not a static one, so each instance holds a reference to its
     * ZoneInfoEditAlbumNewBean. It has to be created as bean.new DataEntity(), and cannot be
     * created on its own.
     */
    public  class DataEntity {
        /**
         * imgs : 图片地址列表
         * videos : 视频列表
         */

        private List<String> imgs;
        private List<VideosEntity> videos;

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
        public void setVideos(List<VideosEntity> videos) {
            this.videos = videos;
        }
        public List<String> getImgs() {
            return imgs;
        }
        public List<VideosEntity> getVideos() {
            return videos;
        }

        /**
         * Also an inner class, so a VideosEntity needs an enclosing DataEntity. For example, a
         * bean whose data is set is used as bean.getData().new VideosEntity().
         */
        public   class VideosEntity {
            /**
             * coverImgUrl : 封面地址
             * uid
             * mediaSize : 683676
             * mediaUrl : 视频地址
             * createTime : 2018-07-16 23:16:34
             * mid
             * mediaType : 2
             * status : 1
             */

            private String coverImgUrl;
            private int uid;
            /**
             * Being an int, mediaSize can hold at most 2147483647. The sample value 683676 is well
             * inside that range.
             */
            private int mediaSize;
            private String mediaUrl;
            /**
             * Kept as the raw text from the source. Nothing here parses it, so any ordering or
             * arithmetic on it needs a conversion first.
             */
            private String createTime;
            private int mid;
            private int mediaType;
            private int status;

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }
            public void setUid(int uid) {
                this.uid = uid;
            }
            public void setMediaSize(int mediaSize) {
                this.mediaSize = mediaSize;
            }
            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            public void setMid(int mid) {
                this.mid = mid;
            }
            public void setMediaType(int mediaType) {
                this.mediaType = mediaType;
            }
            public void setStatus(int status) {
                this.status = status;
            }
            public String getCoverImgUrl() {
                return coverImgUrl;
            }
            public int getUid() {
                return uid;
            }
            public int getMediaSize() {
                return mediaSize;
            }
            public String getMediaUrl() {
                return mediaUrl;
            }
            public String getCreateTime() {
                return createTime;
            }
            public int getMid() {
                return mid;
            }
            public int getMediaType() {
                return mediaType;
            }
            public int getStatus() {
                return status;
            }
        }
    }
}
