/*
 * Carries the verification state under data: three int status fields, the readyitem text and the
 * uploaded video in MediaBean. DataBean and MediaBean both implement Parcelable so they can be
 * passed between Android components, and DataBean writes its MediaBean as a nested parcelable.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

/**
 * 视频认证状态：手机、身份证、视频是否已认证（0 未认证），认证前提说明和已传的认证视频
 */
public class RespOfficialVerifyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int phone;
        private int idcard;
        private int video;
        private String readyitem;
        private MediaBean media;

        public int getPhone() {
            return phone;
        }

        public int getIdcard() {
            return idcard;
        }

        public int getVideo() {
            return video;
        }

        public String getReadyitem() {
            return readyitem;
        }

        public MediaBean getMedia() {
            return media;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: phone, idcard, video,
         * readyitem, then media. Reordering either side would hand values to the wrong fields.
         */
        protected DataBean(Parcel in) {
            phone = in.readInt();
            idcard = in.readInt();
            video = in.readInt();
            readyitem = in.readString();
            // The MediaBean class loader lets the nested object be rebuilt, and a media that was
            // written as null comes back as null.
            media = in.readParcelable(MediaBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(phone);
            dest.writeInt(idcard);
            dest.writeInt(video);
            dest.writeString(readyitem);
            // flags is passed through so the nested MediaBean is written with the same flags as
            // its parent.
            dest.writeParcelable(media, flags);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * CREATOR is the static field Android looks up by name to rebuild a DataBean from a
         * Parcel. newArray supplies typed arrays of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * 认证视频
     */
    public static class MediaBean implements Parcelable {
        private int mid;
        private String coverImgUrl;
        private String mediaUrl;

        public int getMid() {
            return mid;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        /**
         * The read order mid, coverImgUrl, mediaUrl must match writeToParcel below.
         */
        protected MediaBean(Parcel in) {
            mid = in.readInt();
            coverImgUrl = in.readString();
            mediaUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mid);
            dest.writeString(coverImgUrl);
            dest.writeString(mediaUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel in) {
                return new MediaBean(in);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }
}
