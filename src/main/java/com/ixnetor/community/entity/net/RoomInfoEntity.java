/*
 * Describes one live room (stream URL, room number, screenshot, nickname, room type and key) and
 * carries it between Android components as a Parcelable. Values are collected in the nested
 * builder, copied once into the entity, and exposed only through getters. The Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, with the screenshot Bitmap
 * stored as a nested Parcelable.
 */
package com.ixnetor.community.entity.net;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

//房间信息
public class RoomInfoEntity implements Parcelable{



    private String streamUrl;//视频地址
    private int roomId;//房间号
    private Bitmap loadBitmap;//房间截图
    private String nickName;//昵称
    private int livingType;//房间类型
    private String roomKey;//key

    /**
     * Mutable staging area whose setters return the builder for chaining; any field never set
     * reaches the entity as null or 0.
     */
    public static class RoomInfoBuilder{
        private String streamUrl;//视频地址
        private int roomId;//房间号
        private Bitmap loadBitmap;//房间截图
        private String nickName;//昵称
        private int livingType;//房间类型
        private String roomKey;

        public RoomInfoBuilder setRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public RoomInfoBuilder setLoadBitmap(Bitmap loadBitmap) {
            this.loadBitmap = loadBitmap;
            return this;
        }

        public RoomInfoBuilder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public RoomInfoBuilder setLivingType(int livingType) {
            this.livingType = livingType;
            return this;
        }

        public RoomInfoBuilder setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
            return this;
        }

        public RoomInfoBuilder setRoomKey(String roomKey) {
            this.roomKey = roomKey;
            return this;
        }

        /**
         * Copies the builder's current values, so setter calls made after build() do not change
         * the entity already returned.
         */
        public RoomInfoEntity build() {
            return new RoomInfoEntity(this);
        }
    }

    public String getRoomKey() {
        return roomKey;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public Bitmap getLoadBitmap() {
        return loadBitmap;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLivingType() {
        return livingType;
    }

    /**
     * Public, so callers can also pass a builder in directly; every builder field is copied one to
     * one.
     */
    public RoomInfoEntity(RoomInfoBuilder builder) {
        this.streamUrl = builder.streamUrl;
        this.roomId = builder.roomId;
        this.nickName = builder.nickName;
        this.loadBitmap = builder.loadBitmap;
        this.livingType = builder.livingType;
        this.roomKey = builder.roomKey;
    }

    /**
     * Must read string, int, Bitmap, string, int, string in the same order writeToParcel writes
     * them; reordering either side shifts every later field.
     */
    protected RoomInfoEntity(Parcel in) {
        streamUrl = in.readString();
        roomId = in.readInt();
        // The Bitmap's class loader lets the nested Parcelable be recreated; a null screenshot
        // written by writeParcelable comes back as null.
        loadBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        nickName = in.readString();
        livingType = in.readInt();
        roomKey = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<RoomInfoEntity> CREATOR = new Creator<RoomInfoEntity>() {
        @Override
        public RoomInfoEntity createFromParcel(Parcel in) {
            return new RoomInfoEntity(in);
        }

        @Override
        public RoomInfoEntity[] newArray(int size) {
            return new RoomInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streamUrl);
        dest.writeInt(roomId);
        // The flags are passed on unchanged to the Bitmap's own parcelling.
        dest.writeParcelable(loadBitmap, flags);
        dest.writeString(nickName);
        dest.writeInt(livingType);
        dest.writeString(roomKey);
    }


    /**
     * The Bitmap appears through its default toString, not as pixel data.
     */
    @Override
    public String toString() {
        return "RoomInfoEntity{" +
            "streamUrl='" + streamUrl + '\'' +
            ", roomId=" + roomId +
            ", loadBitmap=" + loadBitmap +
            ", nickName='" + nickName + '\'' +
            ", livingType=" + livingType +
            ", roomKey='" + roomKey + '\'' +
            '}';
    }
}
