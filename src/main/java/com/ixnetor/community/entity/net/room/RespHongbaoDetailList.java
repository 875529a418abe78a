/*
 * Holds a red-envelope detail: the envelope info and a list of per-user entries, each with face,
 * nickname, num and uid. The outer class and both nested beans are Parcelable. writeToParcel sends
 * info as a self-describing Parcelable and list as a typed list. The Parcel constructor reads them
 * back in that same order.
 */
package com.ixnetor.community.entity.net.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 房间抽奖红包列表信息
 */

public class RespHongbaoDetailList extends BaseBean implements Parcelable {

    /**
     * Written with writeParcelable, so a null info reads back as null.
     */
    public InfoBean info;
    /**
     * Written as a typed list, so a null list reads back as null and an empty one reads back
     * empty.
     */
    public List<ListBean> list;

    /**
     * CREATOR calls this constructor, and it must read info first and list second, mirroring
     * writeToParcel.
     */
    protected RespHongbaoDetailList(Parcel in) {
        info = in.readParcelable(InfoBean.class.getClassLoader());
        // createTypedArrayList needs ListBean.CREATOR because a typed list stores no class names,
        // only each element's fields.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Android uses this entry point to rebuild the whole detail, nested beans included.
     */
    public static final Creator<RespHongbaoDetailList> CREATOR = new Creator<RespHongbaoDetailList>() {
        @Override
        public RespHongbaoDetailList createFromParcel(Parcel in) {
            return new RespHongbaoDetailList(in);
        }

        @Override
        public RespHongbaoDetailList[] newArray(int size) {
            return new RespHongbaoDetailList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing inherited from BaseBean is written, so a parceled copy carries only info and list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        // Writes a count, then the fields of each element in turn; a null list is written as a
        // count of -1.
        dest.writeTypedList(list);
    }

    /**
     * The envelope summary: diamond value, expiry and send times, counts, key, room, types,
     * status, title and uid.
     */
    public static class InfoBean implements Parcelable {
        public int diamond;
        public int exptime;
        public String face;
        public int getnum;
        public int num;
        public String rkey;
        public int room;
        public int rtype;
        public int sendtime;
        // 0-getting 1-reguse 2-spent 3-expired
        public int status;
        public String title;
        public int uid;

        /**
         * Reads twelve fields in the order writeToParcel writes them, with strings at positions 3,
         * 6 and 11 among ints; a mismatch at any position throws off every field after it.
         */
        protected InfoBean(Parcel in) {
            diamond = in.readInt();
            exptime = in.readInt();
            face = in.readString();
            getnum = in.readInt();
            num = in.readInt();
            rkey = in.readString();
            room = in.readInt();
            rtype = in.readInt();
            sendtime = in.readInt();
            status = in.readInt();
            title = in.readString();
            uid = in.readInt();
        }

        /**
         * Lets readParcelable in the outer constructor rebuild info from the class name it finds
         * in the parcel.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getExptime() {
            return exptime;
        }

        public void setExptime(int exptime) {
            this.exptime = exptime;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getGetnum() {
            return getnum;
        }

        public void setGetnum(int getnum) {
            this.getnum = getnum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRkey() {
            return rkey;
        }

        public void setRkey(String rkey) {
            this.rkey = rkey;
        }

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public int getRtype() {
            return rtype;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        public int getSendtime() {
            return sendtime;
        }

        public void setSendtime(int sendtime) {
            this.sendtime = sendtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the Parcel constructor above; a new field has to be added at the same
            // position on both sides.
            dest.writeInt(diamond);
            dest.writeInt(exptime);
            dest.writeString(face);
            dest.writeInt(getnum);
            dest.writeInt(num);
            dest.writeString(rkey);
            dest.writeInt(room);
            dest.writeInt(rtype);
            dest.writeInt(sendtime);
            dest.writeInt(status);
            dest.writeString(title);
            dest.writeInt(uid);
        }
    }

    /**
     * The outer class rebuilds these entries through ListBean.CREATOR, not by class name.
     */
    public static class ListBean implements Parcelable {
        public String face;
        public String nickname;
        public int num;
        public int uid;

        /**
         * Reads face, nickname, num and uid, the same order that writeToParcel below uses.
         */
        protected ListBean(Parcel in) {
            face = in.readString();
            nickname = in.readString();
            num = in.readInt();
            uid = in.readInt();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two strings then two ints; keep this in step with the Parcel constructor.
            dest.writeString(face);
            dest.writeString(nickname);
            dest.writeInt(num);
            dest.writeInt(uid);
        }
    }
}
