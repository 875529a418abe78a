/*
 * Room member record used in member lists and enter notices. Identity rests on uid alone: equals
 * and hashCode both use it, so collections treat two records with the same uid as one member. It
 * is Parcelable, and its Parcel constructor reads in writeToParcel's order. getPrimary gives a
 * sort weight that lifts one chosen uid above everyone.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间用户基本属性
 */
public class RoomUser implements Parcelable {
    public int level;//主播等级
    public int age;//年龄
    public int lev;//用户等级
    public String face;//头像
    public String nickname;//昵称
    public int sex;//性别
    public int gag;//0: 没有被禁言 1:被禁言
    public int uid; //用户id
    public long enterTime = 0;//用于模拟进入时间
    public int isnew;
    public int isdisplay; //rankhide == 1 or isdisplay == 1 --隐身用户
    public int rankhide;//是否是隐身用户 1隐身
    public int realuid;
    public int guardian;
    public int ranknum;
    public String guardlevel;
    public int oldlevel;
    public int olduid;

    /**
     * 守护用户权重高于普通用户
     */
    public int getPrimary(int primary){
        // With primary 42, the user whose uid is 42 gets Integer.MAX_VALUE; any other user gets
        // its host level, for example 15, so two users can tie.
        if(uid == primary){
            return Integer.MAX_VALUE;
        }
        return level;
    }
    @Override
    public boolean equals(Object obj) {
        // Only uid is compared: two records for uid 7 with different nicknames or levels are
        // equal, and null or a non-RoomUser argument is never equal.
        if (obj instanceof RoomUser) {
            RoomUser user = (RoomUser) obj;
            if (uid == user.uid)
                return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals because both depend only on uid.
        return uid;
    }

    public RoomUser() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: guardlevel comes before ranknum
        // on both sides. oldlevel and olduid are not written, so they read back as 0.
        dest.writeInt(this.level);
        dest.writeInt(this.age);
        dest.writeInt(this.lev);
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.gag);
        dest.writeInt(this.uid);
        dest.writeLong(this.enterTime);
        dest.writeInt(this.isnew);
        dest.writeInt(this.isdisplay);
        dest.writeInt(this.rankhide);
        dest.writeInt(this.realuid);
        dest.writeInt(this.guardian);
        dest.writeString(this.guardlevel);
        dest.writeInt(this.ranknum);

    }

    /**
     * Reads each field in exactly the order writeToParcel wrote it. Reordering either method alone
     * would shift every value after the change.
     */
    protected RoomUser(Parcel in) {
        this.level = in.readInt();
        this.age = in.readInt();
        this.lev = in.readInt();
        this.face = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.gag = in.readInt();
        this.uid = in.readInt();
        this.enterTime = in.readLong();
        this.isnew = in.readInt();
        this.isdisplay = in.readInt();
        this.rankhide = in.readInt();
        this.realuid = in.readInt();
        this.guardian = in.readInt();
        this.guardlevel = in.readString();
        this.ranknum = in.readInt();
    }

    public static final Parcelable.Creator<RoomUser> CREATOR = new Parcelable.Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel source) {
            return new RoomUser(source);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The log text includes oldlevel and olduid, which the parcel does not carry.
        return "RoomUser{" +
                "level=" + level +
                ", age=" + age +
                ", lev=" + lev +
                ", face='" + face + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", gag=" + gag +
                ", uid=" + uid +
                ", enterTime=" + enterTime +
                ", isnew=" + isnew +
                ", isdisplay=" + isdisplay +
                ", rankhide=" + rankhide +
                ", realuid=" + realuid +
                ", guardian=" + guardian +
                ", ranknum=" + ranknum +
                ", guardlevel='" + guardlevel + '\'' +
                ", oldlevel=" + oldlevel +
                ", olduid=" + olduid +
                '}';
    }
}
