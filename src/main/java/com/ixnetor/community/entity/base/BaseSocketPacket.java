/*
 * Wraps a YzMessage with retry and priority data so it can cross an Android Parcel. important and
 * realTime are int flags read through boolean methods of the same names, and lastRetryTime starts
 * at 0.
 */
package com.ixnetor.community.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.socket.YzMessage;

public class BaseSocketPacket implements Parcelable {
    /**
     * message packet
     */
    public YzMessage packet;
    /**
     * last retry time
     */
    public long lastRetryTime = 0;  // 记录当前包最后重试时间，如果大于指定的毫秒，即在进行一次重试
    /**
     * 重要包，如送礼
     */
    public int important;
    /**
     * 实时包，如语音消息
     */
    public int realTime;

    /**
     * Only the value 1 counts as set, here and in important(), so 0, 2 or any other number reads
     * as false.
     */
    public boolean realTime() {
        return realTime == 1;
    }

    public boolean important() {
        return important == 1;
    }

    public BaseSocketPacket() {
    }


    @Override public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor: message, retry time, important, then
     * realTime. The message is read back with YzMessage's class loader.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.packet, flags);
        dest.writeLong(this.lastRetryTime);
        dest.writeInt(this.important);
        dest.writeInt(this.realTime);
    }

    protected BaseSocketPacket(Parcel in) {
        this.packet = in.readParcelable(YzMessage.class.getClassLoader());
        this.lastRetryTime = in.readLong();
        this.important = in.readInt();
        this.realTime = in.readInt();
    }

    public static final Parcelable.Creator<BaseSocketPacket> CREATOR = new Parcelable.Creator<BaseSocketPacket>() {
        @Override public BaseSocketPacket createFromParcel(Parcel source) {
            return new BaseSocketPacket(source);
        }

        @Override public BaseSocketPacket[] newArray(int size) {
            return new BaseSocketPacket[size];
        }
    };
}
