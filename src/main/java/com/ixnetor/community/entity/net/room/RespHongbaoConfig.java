/*
 * Holds the red-envelope feature config: on/off switch, diamond limits and cost, per-room and
 * overall daily caps, wait time and a time value. It is wrapped in a Parcelable HongbaoConfig so
 * it can be passed between components.
 */
package com.ixnetor.community.entity.net.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

/**
 * 房间抽奖红包配置
 */

public class RespHongbaoConfig extends BaseBean {

    public HongbaoConfig config;

    public static class HongbaoConfig implements Parcelable{
        public int isopen; //是否打开发红包功能（1-打开，0-关闭）
        public int mindiamond; //发红包最小的钻石值
        public int maxdiamond; //发红包最大的钻石值
        public int senddiamond; //发红包扣除的钻石数
        public int time;
        public int maxroom; //单个房间日发送红包最大值
        public int maxall; //所有房间日发送红包最大值
        public int waittime; //发红包等待时间

        /**
         * An empty constructor for building a config by hand; every field then keeps Java's
         * default of 0.
         */
        public HongbaoConfig() {
        }

        /**
         * Reads the eight ints in the same order that writeToParcel writes them.
         */
        protected HongbaoConfig(Parcel in) {
            isopen = in.readInt();
            mindiamond = in.readInt();
            maxdiamond = in.readInt();
            senddiamond = in.readInt();
            time = in.readInt();
            maxroom = in.readInt();
            maxall = in.readInt();
            waittime = in.readInt();
        }

        public static final Creator<HongbaoConfig> CREATOR = new Creator<HongbaoConfig>() {
            @Override
            public HongbaoConfig createFromParcel(Parcel in) {
                return new HongbaoConfig(in);
            }

            @Override
            public HongbaoConfig[] newArray(int size) {
                return new HongbaoConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the Parcel constructor field for field. All eight are ints, so
         * a swap would not fail; it would quietly put values into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isopen);
            dest.writeInt(mindiamond);
            dest.writeInt(maxdiamond);
            dest.writeInt(senddiamond);
            dest.writeInt(time);
            dest.writeInt(maxroom);
            dest.writeInt(maxall);
            dest.writeInt(waittime);
        }
    }
}
