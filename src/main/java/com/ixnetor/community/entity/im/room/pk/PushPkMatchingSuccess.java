/*
 * Room packet sent when an opponent is matched. It holds the match id, type, two players as
 * PkUser, a url, a timeout, a channel id and an automatch flag, plus optional rank and streak
 * data. PkUser is Parcelable, so a single player can be handed between Android components on its
 * own.
 */
package com.ixnetor.community.entity.im.room.pk;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.im.room.RoomPacket;

import java.util.List;

/**
 * 匹配到对方时的推送push
 */
public class PushPkMatchingSuccess extends RoomPacket {

    public String matchid;
    public int type;
    public PkUser user;
    public PkUser pkuser;
    public String url;
    public int timeout;
    public int automatch;
    public String channelid;


    /**
     * 只有自动匹配才有这些字段
     */
    public List<RankLevelEntity.StreakinfoEntity> streakinfo;
    public List<RankLevelEntity.RankLevel> ranklevel;
    public RankLevelEntity.RankLevel pkuserrank;
    public RankLevelEntity.RankLevel userrank;

    /**
     * Parcelled as uid, nickname, face, then lev. writeToParcel and the Parcel constructor must
     * keep this exact order and these types.
     */
    public static class PkUser implements Parcelable {
        public String uid;
        public String nickname;
        public String face;
        public int lev;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uid);
            dest.writeString(this.nickname);
            dest.writeString(this.face);
            dest.writeInt(this.lev);
        }

        public PkUser() {
        }

        protected PkUser(Parcel in) {
            this.uid = in.readString();
            this.nickname = in.readString();
            this.face = in.readString();
            this.lev = in.readInt();
        }

        /**
         * Android finds this field by the exact name CREATOR. newArray returns an array whose
         * slots are all null.
         */
        public static final Creator<PkUser> CREATOR = new Creator<PkUser>() {
            @Override
            public PkUser createFromParcel(Parcel source) {
                return new PkUser(source);
            }

            @Override
            public PkUser[] newArray(int size) {
                return new PkUser[size];
            }
        };
    }
}
