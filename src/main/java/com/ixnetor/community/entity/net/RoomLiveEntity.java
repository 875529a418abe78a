/*
 * Holds one live-room list entry that can be passed as a Parcelable or Serializable and is also
 * built locally through a small builder. Two getters cover gaps: getRoomId falls back to uid when
 * roomId is 0, and face and faceimg each fall back to the other when empty. Parcelling writes the
 * raw fields, including the app-side itemType, so these fallbacks are applied again on read rather
 * than being stored.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.StringUtils;

import java.io.Serializable;

public class RoomLiveEntity extends BaseBean implements Parcelable, Serializable {

    /**
     * One of two avatar fields; getFace and getFaceimg each return the other one when their own is
     * empty.
     */
    protected String face;
    protected int roomId;
    protected int uid;
    protected String nickname;
    protected String faceimg;
    protected int level;
    protected String pullurl;
    protected int encryption;

    //App内部使用成员
    public int itemType;

    public RoomLiveEntity() {
    }

    /**
     * Empty is judged by StringUtils.isEmpty; e.g. faceimg "" and face "a.jpg" returns "a.jpg",
     * and when both are empty the face value is returned as it is.
     */
    public String getFaceimg() {
        if (StringUtils.isEmpty(faceimg)) {
            return face;
        }
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    /**
     * A roomId of 0 counts as unset, so roomId 0 with uid 42 returns 42; when both are 0 the
     * result is 0.
     */
    public int getRoomId() {
        if (roomId == 0) {
            return uid;
        }
        return roomId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPullurl() {
        return pullurl;
    }

    public void setPullurl(String pullurl) {
        this.pullurl = pullurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Mirrors getFaceimg: face "" and faceimg "b.jpg" returns "b.jpg".
     */
    public String getFace() {
        if (StringUtils.isEmpty(face)) {
            return faceimg;
        }
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getEncryption() {
        return encryption;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    /**
     * Reads roomId, uid, nickname, face, level, pullurl, faceimg, encryption, itemType, the same
     * order writeToParcel uses.
     */
    protected RoomLiveEntity(Parcel in) {
        roomId = in.readInt();
        uid = in.readInt();
        nickname = in.readString();
        face = in.readString();
        level = in.readInt();
        pullurl = in.readString();
        faceimg = in.readString();
        encryption = in.readInt();
        itemType = in.readInt();
    }

    public static final Creator<RoomLiveEntity> CREATOR = new Creator<RoomLiveEntity>() {
        @Override
        public RoomLiveEntity createFromParcel(Parcel in) {
            return new RoomLiveEntity(in);
        }

        @Override
        public RoomLiveEntity[] newArray(int size) {
            return new RoomLiveEntity[size];
        }
    };


    /**
     * Sets only roomId, nickname, face, level and encryption; uid, pullurl, faceimg and itemType
     * stay at their defaults.
     */
    public static class Builder {
        private int roomId;
        private String nickname;
        private String face;
        private int level;
        private int encryption;

        public Builder roomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder face(String face) {
            this.face = face;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder encryption(int encryption) {
            this.encryption = encryption;
            return this;
        }

        public RoomLiveEntity build() {
            return new RoomLiveEntity(this);
        }
    }

    /**
     * Private, so Builder.build() is the only way to reach this path.
     */
    private RoomLiveEntity(Builder builder) {
        roomId = builder.roomId;
        nickname = builder.nickname;
        face = builder.face;
        level = builder.level;
        encryption = builder.encryption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw fields are written, not getter results, so a zero roomId stays zero in the parcel.
        dest.writeInt(roomId);
        dest.writeInt(uid);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeInt(level);
        dest.writeString(pullurl);
        dest.writeString(faceimg);
        dest.writeInt(encryption);
        dest.writeInt(itemType);
    }

}
