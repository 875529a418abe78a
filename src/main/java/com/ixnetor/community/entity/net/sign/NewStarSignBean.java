package com.ixnetor.community.entity.net.sign;

import android.os.Parcel;
import android.os.Parcelable;
import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * The new-star sign card: until when it runs, which day it is, whether today is signed, and the rewards.
 */
public class NewStarSignBean extends BaseBean implements Parcelable {

    public String time;
    public int days;
    public int signed;
    public String noticeimg;
    public List<AwardInfo> awardinfo;

    public static class AwardInfo implements Parcelable {
        public String icon;
        public int num;
        public int type;//2 座驾

        protected AwardInfo(Parcel in) {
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

        public static final Creator<AwardInfo> CREATOR = new Creator<AwardInfo>() {
            @Override
            public AwardInfo createFromParcel(Parcel in) {
                return new AwardInfo(in);
            }

            @Override
            public AwardInfo[] newArray(int size) {
                return new AwardInfo[size];
            }
        };
    }

    public NewStarSignBean() {
    }

    protected NewStarSignBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        time = in.readString();
        days = in.readInt();
        signed = in.readInt();
        noticeimg = in.readString();
        awardinfo = in.createTypedArrayList(AwardInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeString(time);
        dest.writeInt(days);
        dest.writeInt(signed);
        dest.writeString(noticeimg);
        dest.writeTypedList(awardinfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewStarSignBean> CREATOR = new Creator<NewStarSignBean>() {
        @Override
        public NewStarSignBean createFromParcel(Parcel in) {
            return new NewStarSignBean(in);
        }

        @Override
        public NewStarSignBean[] newArray(int size) {
            return new NewStarSignBean[size];
        }
    };
}
