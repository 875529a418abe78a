package com.ixnetor.community.entity.net.sign;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the sign-in card: which day, whether it is signed (1), and its rewards as a JSON
 * array of Award.
 */
public class DataEntity implements Parcelable {
    public int day;
    public int signed;
    public String award;

    public DataEntity() {
    }

    protected DataEntity(Parcel in) {
        day = in.readInt();
        signed = in.readInt();
        award = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(signed);
        dest.writeString(award);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
        @Override
        public DataEntity createFromParcel(Parcel in) {
            return new DataEntity(in);
        }

        @Override
        public DataEntity[] newArray(int size) {
            return new DataEntity[size];
        }
    };
}
