/*
 * Red-packet detail response built from nested Parcelable types. HongbaoDetail wraps one
 * HongbaoInfo, and HongbaoInfo holds the sender, counts, source and a typed list of MemberEntity
 * grab records. At each level writeToParcel writes a fixed field order and a protected Parcel
 * constructor reads it back the same way, reached through that level's own CREATOR, so the outer
 * parcel nests the inner ones. HongbaoDetail declares only the Parcel constructor, so here its
 * CREATOR is its one way to be built.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.base.BaseRoomResponse;

import java.util.List;

/**
 * 撑场红包消息
 */
public class HongbaoDetail extends BaseRoomResponse implements Parcelable {

    public HongbaoInfo info;

    protected HongbaoDetail(Parcel in) {
        // A null info survives the round trip as null through writeParcelable and readParcelable.
        info = in.readParcelable(HongbaoInfo.class.getClassLoader());
    }

    public static final Creator<HongbaoDetail> CREATOR = new Creator<HongbaoDetail>() {
        @Override
        public HongbaoDetail createFromParcel(Parcel in) {
            return new HongbaoDetail(in);
        }

        @Override
        public HongbaoDetail[] newArray(int size) {
            return new HongbaoDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
    }

    public static class HongbaoInfo implements Parcelable {
        /**
         * Values for from: a packet sent inside a room, or one received from a one-to-one chat.
         */
        public static final int FROM_ROOM = 0;
        public static final int FROM_SINGLE = 1;

        public String face;
        public int sex;
        public int grabnum;
        public String id;
        public String msg;
        public String nickname;
        public int num;
        public int from; //0房间里单发 1单聊发来的红包
        public int type;
        public int uid;
        public long useTime; //服务器时间戳 用于计算领取红包页的时间


        /**
         * Grab records, written with writeTypedList and rebuilt with MemberEntity.CREATOR; a null
         * list comes back as null.
         */
        public List<MemberEntity> list;

        public HongbaoInfo() {
        }

        /**
         * The read order must match writeToParcel field for field. Swapping two int reads would
         * quietly exchange their values instead of failing.
         */
        protected HongbaoInfo(Parcel in) {
            face = in.readString();
            sex = in.readInt();
            grabnum = in.readInt();
            id = in.readString();
            msg = in.readString();
            nickname = in.readString();
            num = in.readInt();
            from = in.readInt();
            type = in.readInt();
            uid = in.readInt();
            useTime = in.readLong();
            // The nested MemberEntity.CREATOR builds each element through its own Parcel
            // constructor.
            list = in.createTypedArrayList(HongbaoDetail.HongbaoInfo.MemberEntity.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(face);
            dest.writeInt(sex);
            dest.writeInt(grabnum);
            dest.writeString(id);
            dest.writeString(msg);
            dest.writeString(nickname);
            dest.writeInt(num);
            dest.writeInt(from);
            dest.writeInt(type);
            dest.writeInt(uid);
            // useTime is a long on both sides. Reading it as an int would shift every later field,
            // including the list.
            dest.writeLong(useTime);
            dest.writeTypedList(list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One grab record: who took a share, when, and the float amount num.
         */
        public static class MemberEntity implements Parcelable {
            public String face;
            public int sex;
            public String grabtime;
            public String guid;
            public int id;
            public String nickname;
            public float num;
            /**
             * Filled on the client, yet still parceled as one byte, so it survives being passed
             * between components.
             */
            public boolean isLucky; //是否是好运用户 该字段不是json 字段

            public MemberEntity() {
            }

            /**
             * Same order as writeToParcel. num is a float on both sides, so an amount such as 0.5
             * keeps its fraction.
             */
            protected MemberEntity(Parcel in) {
                face = in.readString();
                sex = in.readInt();
                grabtime = in.readString();
                guid = in.readString();
                id = in.readInt();
                nickname = in.readString();
                num = in.readFloat();
                isLucky = in.readByte() != 0;
            }

            public static final Creator<MemberEntity> CREATOR = new Creator<MemberEntity>() {
                @Override
                public MemberEntity createFromParcel(Parcel in) {
                    return new MemberEntity(in);
                }

                @Override
                public MemberEntity[] newArray(int size) {
                    return new MemberEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(face);
                dest.writeInt(sex);
                dest.writeString(grabtime);
                dest.writeString(guid);
                dest.writeInt(id);
                dest.writeString(nickname);
                dest.writeFloat(num);
                dest.writeByte((byte) (isLucky ? 1 : 0));
            }


        }

        /**
         * Static, so it exists before any parent HongbaoDetail reads its info through
         * readParcelable.
         */
        public static final Creator<HongbaoInfo> CREATOR = new Creator<HongbaoInfo>() {
            @Override
            public HongbaoInfo createFromParcel(Parcel in) {
                return new HongbaoInfo(in);
            }

            @Override
            public HongbaoInfo[] newArray(int size) {
                return new HongbaoInfo[size];
            }
        };
    }
}
