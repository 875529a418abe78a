/*
 * Holds a PK entry that is passed around as a Parcelable: type, two participants, URL, match id,
 * rank level and an automatch value, all set and read through accessors. The Parcel constructor
 * and writeToParcel share one field order. The participants travel in PkUser's own Parcelable
 * form, and the rank travels through Java serialization.
 */
package com.ixnetor.community.entity.net.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.RankLevelEntity;

public class NoScreenJoinPkBean implements Parcelable {

    private int type;
    private PushPkMatchingSuccess.PkUser user;
    private String url;
    private String matchid;
    private PushPkMatchingSuccess.PkUser pkuser;
    private RankLevelEntity.RankLevel rank;
    private int automatch;

    public int getAutomatch() {
        return automatch;
    }

    public void setAutomatch(int automatch) {
        this.automatch = automatch;
    }

    public RankLevelEntity.RankLevel getRank() {
        return rank;
    }

    public void setRank(RankLevelEntity.RankLevel rank) {
        this.rank = rank;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PushPkMatchingSuccess.PkUser getUser() {
        return user;
    }

    public void setUser(PushPkMatchingSuccess.PkUser user) {
        this.user = user;
    }

    public PushPkMatchingSuccess.PkUser getPkuser() {
        return pkuser;
    }

    public void setPkuser(PushPkMatchingSuccess.PkUser pkuser) {
        this.pkuser = pkuser;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    /**
     * A no-arg constructor for filling the bean through its setters; CREATOR uses the Parcel
     * constructor instead.
     */
    public NoScreenJoinPkBean() {
    }

    /**
     * Android rebuilds parceled instances through this static CREATOR, which hands the Parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<NoScreenJoinPkBean> CREATOR = new Parcelable.Creator<NoScreenJoinPkBean>() {
        @Override
        public NoScreenJoinPkBean createFromParcel(Parcel source) {
            return new NoScreenJoinPkBean(source);
        }

        @Override
        public NoScreenJoinPkBean[] newArray(int size) {
            return new NoScreenJoinPkBean[size];
        }
    };

    /**
     * Writes type, user, url, matchid, pkuser, rank and automatch, in the order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeParcelable records the class name before the data, so a null user or pkuser is
        // written as well and reads back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.url);
        dest.writeString(this.matchid);
        dest.writeParcelable(this.pkuser, flags);
        // The rank uses Java serialization, so its class must stay Serializable and readable on
        // the receiving side.
        dest.writeSerializable(this.rank);
        dest.writeInt(this.automatch);
    }

    protected NoScreenJoinPkBean(Parcel in) {
        this.type = in.readInt();
        // PkUser's class loader lets readParcelable find the concrete class named in the parcel.
        this.user = in.readParcelable(PushPkMatchingSuccess.PkUser.class.getClassLoader());
        this.url = in.readString();
        this.matchid = in.readString();
        this.pkuser = in.readParcelable(PushPkMatchingSuccess.PkUser.class.getClassLoader());
        // readSerializable returns a Serializable, so the cast to RankLevel is needed; a null rank
        // reads back as null.
        this.rank = (RankLevelEntity.RankLevel) in.readSerializable();
        this.automatch = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
