/*
 * Room packet that reports the end of a live broadcast, with its duration, counts and stop cause.
 * It is Parcelable so it can be passed between Android components. CREATOR rebuilds it through the
 * protected Parcel constructor, which must read the fields in the same order and with the same
 * types that writeToParcel writes them.
 */
package com.ixnetor.community.entity.im.room;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class EndLive extends RoomPacket implements Parcelable {

    public long times;//直播时长
    public long bonds;// 获取钻石
    public long looknum;//观众总数(总的来的人)
    public long diamond;//累计钻石
    public long likenum;//点赞次数
    public boolean liked;// 是否点赞
    /**
     * Values for cause: a stop by the user and two forced-stop variants.
     */
    public static final int USER_STOP_LIVE = 0;
    public static final int FORCE_STOP_LIVE = 1;
    public static final int FORCE_STOP_LIVE_AND_HACK_ID = 2;
    public int cause;
    public String nickname;
    public String face;
    public int roomId;
    public boolean isRemove;

    //业务参数，非服务器端
    public Bitmap loadingbitmap;

    public static final Creator<EndLive> CREATOR = new Creator<EndLive>() {
        @Override
        public EndLive createFromParcel(Parcel in) {
            return new EndLive(in);
        }

        @Override
        public EndLive[] newArray(int size) {
            return new EndLive[size];
        }
    };

    public EndLive() {
    }

    /**
     * Reads in write order. diamond, isRemove and code are not in the parcel, so after a round
     * trip they hold their defaults (0, false, 0).
     */
    protected EndLive(Parcel in) {
        times = in.readLong();
        bonds = in.readLong();
        looknum = in.readLong();
        likenum = in.readLong();
        liked = in.readByte() != 0;
        cause = in.readInt();
        nickname = in.readString();
        face = in.readString();
        roomId = in.readInt();
        // The class loader lets the Bitmap parcelable be restored, and a null bitmap comes back as
        // null.
        loadingbitmap = in.readParcelable(EndLive.class.getClassLoader());
        // msg is inherited from RoomPacket and sits last, so a new field must go in at the same
        // position in both methods.
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(times);
        dest.writeLong(bonds);
        dest.writeLong(looknum);
        dest.writeLong(likenum);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(cause);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeInt(roomId);
        dest.writeParcelable(loadingbitmap, flags);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The log text covers only the listed counters and names; msg, diamond and the bitmap are
        // not printed.
        return "EndLive( times:" + times
                + ", bonds:" + bonds
                + ", looknum:" + looknum
                + ", likenum:" + likenum
                + ", liked:" + liked
                + ", cause:" + cause
                + ", nickname:" + nickname
                + ", face:" + face
                + ", roomId:" + roomId;
    }
}
