package com.ixnetor.community.entity.net.sign;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reward of a sign-in day: its icon, how many, and its type (0: counted items).
 */
public class Award implements Parcelable {
    public String icon;
    public int num;
    public int type;

    public Award() {
    }

    protected Award(Parcel in) {
        icon = in.readString();
        num = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeInt(num);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Award> CREATOR = new Creator<Award>() {
        @Override
        public Award createFromParcel(Parcel in) {
            return new Award(in);
        }

        @Override
        public Award[] newArray(int size) {
            return new Award[size];
        }
    };
}
