/*
 * Room list item that extends RoomLiveEntity with profile, live-state and pk fields, plus
 * list-only UI fields. equals and hashCode use uid alone, so entries with the same uid are equal
 * in sets and maps. Parcelling writes the superclass state first and then this class's fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. getWatch falls back
 * to viewers, and getLike falls back to fans, when their own field is 0.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.ListEntiy;

import java.util.List;

public class RoomEntity extends RoomLiveEntity implements Parcelable {

    /**
     * The fields from here to obj, and chatWith below, are not written to the parcel. After
     * unparcelling they come back as null, 0 or false.
     */
    public ListEntiy mListEntiy;
    public Integer type;
    public int subType;
    public boolean isTop;
    public int spanSize;
    public List<RoomEntity> rookieList;
    public List<BannerHotData.BannerData> mBannerData;
    public boolean needRight;

    public Object obj;
    // RoomListBean 中没有的字段, 如果是新增字段，需要添加到parcel中
    private String city;
    /**
     * Every private field from city to haveMC, and like further down, takes part in the parcel.
     */
    private int live;
    private int watch;
    private int viewers;
    private int fans;
    private String color;   //房间定制颜色
    private String introduce;
    private int age;
    private int sex;
    private int lev;
    private int distance;  //距离
    private String offineTime;//离线时间类型
    private int onlineState;//在线状态 1 在线 2 离开 3 忙碌 4 隐身
    private String family;
    private int redpacket;//1  是 有红包 0 否 无红包
    private int isNew; // 新人标志：1是有效标志
    public String iconmd5;
    public String icon;
    private int pkstatus; // pk状态( 0 正常状态 1 空闲状态 2 pk 状态)

    private int pk;//1  是 是跨区PK主播 0 否 非跨区PK主播
    private long lastlivetime;
    private int change;
    private int haveMC;

    public int getHaveMC() {
        return haveMC;
    }

    public void setHaveMC(int haveMC) {
        this.haveMC = haveMC;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    /**
     * Returns watch, or viewers when watch is 0. For example, watch 0 with viewers 120 gives 120,
     * while watch 50 gives 50.
     */
    public int getWatch() {
        return watch == 0 ? viewers : watch;
    }

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPkstatus() {
        return pkstatus;
    }

    public void setPkstatus(int pkstatus) {
        this.pkstatus = pkstatus;
    }

    public int getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(int redpacket) {
        this.redpacket = redpacket;
    }

    public String getOffineTime() {
        return offineTime;
    }

    public void setOffineTime(String offineTime) {
        this.offineTime = offineTime;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    /**
     * Package-private and not parcelled, so it is lost when the entity passes through a Parcel.
     */
    RespSingleLiveSettingBean.ResultBean chatWith;

    public RespSingleLiveSettingBean.ResultBean getChatWith() {
        return chatWith;
    }

    public void setChatWith(RespSingleLiveSettingBean.ResultBean chatWith) {
        this.chatWith = chatWith;
    }

    /**
     * Returns like, or fans when like is 0. For example, like 0 with fans 30 gives 30.
     */
    public int getLike() {
        return like == 0 ? fans : like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /**
     * Parcelled last but one, just before haveMC.
     */
    private int like;


    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * Returns the single shared CREATOR instance.
     */
    public static Creator<RoomEntity> getCREATOR() {
        return CREATOR;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Reads the inherited nickname field directly.
     */
    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getLastlivetime() {
        return lastlivetime;
    }

    public void setLastlivetime(long lastlivetime) {
        this.lastlivetime = lastlivetime;
    }

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCity() {
        return city;
    }

    public String getFamily() {
        return family;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    /**
     * Returns the first label for sex 0 and the second for any other value, so an unset sex, which
     * is 0, gets the first label.
     */
    public String getSexText() {
        return sex == 0 ? "美女" : "帅哥";
    }

    public RoomEntity() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses an exact class check, so null or an instance of any subclass is never equal, even
        // with the same uid.
        if (obj == null || RoomEntity.class != obj.getClass())
            return false;
        RoomEntity room = (RoomEntity) obj;
        return uid == room.uid;
    }

    @Override
    public int hashCode() {
        // Returns uid itself, which keeps it consistent with equals: equal uids give equal hashes.
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must come first. Every write below must match the read order in the
        // Parcel constructor, or each later value is read into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.city);
        dest.writeInt(this.live);
        dest.writeInt(this.watch);
        dest.writeInt(this.fans);
        dest.writeString(this.color);
        dest.writeString(this.introduce);
        dest.writeInt(this.age);
        dest.writeInt(this.sex);
        dest.writeInt(this.lev);
        dest.writeInt(this.distance);
        dest.writeString(this.offineTime);
        dest.writeInt(this.onlineState);
        dest.writeString(this.family);
        dest.writeInt(this.redpacket);
        dest.writeInt(this.isNew);
        dest.writeString(this.iconmd5);
        dest.writeString(this.icon);
        dest.writeInt(this.pkstatus);
        dest.writeInt(this.pk);
        dest.writeLong(this.lastlivetime);
        dest.writeInt(this.change);
        // viewers and like are written after change, and the constructor reads them at the same
        // position. Moving either one on only one side shifts every later value.
        dest.writeInt(this.viewers);
        dest.writeInt(this.like);
        dest.writeInt(this.haveMC);
    }

    protected RoomEntity(Parcel in) {
        // Reads the superclass state first, mirroring writeToParcel.
        super(in);
        this.city = in.readString();
        this.live = in.readInt();
        this.watch = in.readInt();
        this.fans = in.readInt();
        this.color = in.readString();
        this.introduce = in.readString();
        this.age = in.readInt();
        this.sex = in.readInt();
        this.lev = in.readInt();
        this.distance = in.readInt();
        this.offineTime = in.readString();
        this.onlineState = in.readInt();
        this.family = in.readString();
        this.redpacket = in.readInt();
        this.isNew = in.readInt();
        this.iconmd5 = in.readString();
        this.icon = in.readString();
        this.pkstatus = in.readInt();
        this.pk = in.readInt();
        this.lastlivetime = in.readLong();
        this.change = in.readInt();
        this.viewers = in.readInt();
        this.like = in.readInt();
        this.haveMC = in.readInt();
    }

    /**
     * Parcelable needs this static field named CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<RoomEntity> CREATOR = new Creator<RoomEntity>() {
        @Override
        public RoomEntity createFromParcel(Parcel source) {
            return new RoomEntity(source);
        }

        @Override
        public RoomEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new RoomEntity[size];
        }
    };
}
