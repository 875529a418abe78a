/*
 * Models one entry in a contact list, combining phone-book data with the matching user's profile
 * and a friendship state. It is Parcelable so lists can pass between screens. The index letter
 * used for grouping is derived lazily from the display name and cached. The setters that change
 * the display name clear that cache, so the next read recomputes it.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixnetor.common.util.PingYinUtil;

public class ContactEntity implements Parcelable {
    /**
     * Values for state: none, already friends, or not a friend. The field accepts any int without
     * checking.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_FRIENDS = 1;
    public static final int STATE_NOT_FRIEND = 2;

    private String face;
    private String name;
    private String nickname;
    private String phone;
    private String uid;
    private int sex;
    private int age;
    private String constellation;
    /**
     * Cached index letter; null means it has not been computed yet.
     */
    private String firstLetter;
    private int state;

    /**
     * firstLetter is left null here, so the first getFirstLetter call computes it.
     */
    public ContactEntity(String face, String name, String nickname, String phone, int state, String uid, int sex, int age, String constellation) {
        this.face = face;
        this.name = name;
        this.nickname = nickname;
        this.phone = phone;
        this.uid = uid;
        this.state = state;
        this.sex = sex;
        this.age = age;
        this.constellation = constellation;
    }

    public ContactEntity() {
    }

    public String getFirstLetter() {
        if (firstLetter == null) {
            // Concatenating with an empty string turns whatever PingYinUtil.getFirstLetter returns
            // into a String. The input is the nickname, or the name when the nickname is empty.
            firstLetter = "" + PingYinUtil.getFirstLetter(getDisplayName());
        }
        return firstLetter;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return this.sex;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getName() {
        // Null and empty both come back as "", never null.
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        // Clears the cached letter because getDisplayName, and so the letter, can depend on the
        // name.
        firstLetter = null;
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        firstLetter = null;
        this.nickname = nickname;
    }

    public String getDisplayName() {
        // The nickname wins when non-empty. Otherwise the raw name field is returned, which,
        // unlike getName(), may be null.
        return TextUtils.isEmpty(nickname) ? name : nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUid() {
        // Like getName, this maps null or empty to "".
        if (TextUtils.isEmpty(uid)) {
            return "";
        } else {
            return uid;
        }
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(face);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(uid);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeString(constellation);
        // The cached letter travels too, so a receiver reuses it instead of recomputing it. The
        // read order in the Parcel constructor must mirror this write order field for field.
        dest.writeString(firstLetter);
        dest.writeInt(state);
    }

    public static final Creator<ContactEntity> CREATOR = new Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel in) {
            return new ContactEntity(in);
        }

        @Override
        public ContactEntity[] newArray(int size) {
            return new ContactEntity[size];
        }
    };

    private ContactEntity(Parcel parcel) {
        face = parcel.readString();
        name = parcel.readString();
        nickname = parcel.readString();
        phone = parcel.readString();
        uid = parcel.readString();
        sex = parcel.readInt();
        age = parcel.readInt();
        constellation = parcel.readString();
        firstLetter = parcel.readString();
        state = parcel.readInt();
    }

    @Override
    public String toString() {
        return "ContactEntity{" +
                "age=" + age +
                ", face='" + face + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phone='" + phone + '\'' +
                ", uid='" + uid + '\'' +
                ", sex=" + sex +
                ", constellation='" + constellation + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", state=" + state +
                '}';
    }
}
