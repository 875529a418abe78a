/*
 * Room-entry response: the room's owner, live and pause state, the viewer's guard, gag and level
 * flags, online counts and the heat ranking. It is Parcelable so it can be handed between Android
 * components. The protected Parcel constructor and writeToParcel must keep the same field order
 * and types. The public no-arg constructor runs that same reader over a freshly obtained Parcel,
 * so creating an object and unparceling one share one code path.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.net.room.HeatRank;

public class EnterRoomResult extends BaseRoomResponse implements Parcelable {

    public String name;
    public String faceimg;
    public String mode;
    public int roomId;
    public long owner;
    public int livestate;
    public String face;
    public String nickname;
    public boolean liked;
    public int cause;
    public int guard;//1为守护，0为不守护
    public int monGuard;//月守护过期 1过期 0 未过期
    public int weekGuard;//周守护过期 1过期 0 未过期
    public boolean gag;//是否被禁言
    public int num;//在线人数
    public String bonds;//钻石总数
    public int level;//直播等级
    public int lev;//用户等级
    public int isnew;
    public int hasfamily;
    public boolean liveControl;// 游戏
    public int pause;// 游戏是否已暂停
    public int looknum;
    public String livebonds;//在线贡献总钻石数
    public int dayGuard;
    public HeatRank hotResult;//热度
    public int livingType = 0;//是否有私密直播       0是普通  1是私密
    public int praiseSec;//心跳时间

    public static final Creator<EnterRoomResult> CREATOR = new Creator<EnterRoomResult>() {
        @Override
        public EnterRoomResult createFromParcel(Parcel in) {
            return new EnterRoomResult(in);
        }

        @Override
        public EnterRoomResult[] newArray(int size) {
            return new EnterRoomResult[size];
        }
    };

    /**
     * True only for livingType 1; 0 and any other value count as a normal broadcast.
     */
    public boolean isPrivateLive() {
        return livingType == 1;
    }

    /**
     * Obtains a new Parcel, runs the reader over it and then recycles it. Because the reader
     * assigns every parceled field, including livingType after its initializer, the values come
     * from those reads.
     */
    public EnterRoomResult() {
        this(Parcel.obtain(), true);
    }

    /**
     * Only the no-arg constructor passes recycle as true. CREATOR calls the protected constructor
     * directly, so the Parcel it receives is never recycled here.
     */
    private EnterRoomResult(Parcel in, boolean recycle) {
        this(in);
        if (recycle) {
            in.recycle();
        }
    }

    /**
     * Reads fields in writeToParcel order. pause, livebonds and dayGuard are not parceled, so they
     * keep their defaults after a round trip.
     */
    protected EnterRoomResult(Parcel in) {
        name = in.readString();
        faceimg = in.readString();
        mode = in.readString();
        roomId = in.readInt();
        owner = in.readLong();
        livestate = in.readInt();
        nickname = in.readString();
        face = in.readString();
        // Booleans travel as one byte; any nonzero byte reads back as true.
        liked = in.readByte() != 0;
        cause = in.readInt();
        guard = in.readInt();
        monGuard = in.readInt();
        weekGuard = in.readInt();
        gag = in.readByte() != 0;
        num = in.readInt();
        bonds = in.readString();
        level = in.readInt();
        lev = in.readInt();
        isnew = in.readInt();
        hasfamily = in.readInt();
        liveControl = in.readByte() != 0;
        looknum = in.readInt();
        // hotResult is restored with HeatRank's class loader. It is written with writeParcelable
        // at the matching position below.
        hotResult = in.readParcelable(HeatRank.class.getClassLoader());
        livingType = in.readInt();
        praiseSec = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(faceimg);
        dest.writeString(mode);
        dest.writeInt(roomId);
        dest.writeLong(owner);
        dest.writeInt(livestate);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(cause);
        dest.writeInt(guard);
        dest.writeInt(monGuard);
        dest.writeInt(weekGuard);
        dest.writeByte((byte) (gag ? 1 : 0));
        dest.writeInt(num);
        dest.writeString(bonds);
        dest.writeInt(level);
        dest.writeInt(lev);
        dest.writeInt(isnew);
        dest.writeInt(hasfamily);
        dest.writeByte((byte) (liveControl ? 1 : 0));
        dest.writeInt(looknum);
        dest.writeParcelable(hotResult, flags);
        dest.writeInt(livingType);
        dest.writeInt(praiseSec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
