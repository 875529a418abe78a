/*
 * Wraps an outgoing YzMessage with the peer uid, send status, timestamp and message id, and moves
 * it between processes as a Parcelable. Instances are made either through Builder, which fills
 * defaults for id, time and status, or through CREATOR when reading a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.ixnetor.community.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.base.BaseSocketPacket;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.community.util.MessageUtils;

public class MessagePacket extends BaseSocketPacket implements
        Parcelable {

    public long           toUid;//对方uid
    public int            status;//消息发送状态
    public long           time;
    public String         msgid;//消息id

    /**
     * Field order here must match writeToParcel exactly: toUid, status, packet, time, msgid.
     */
    protected MessagePacket(Parcel in) {
        this.toUid = in.readLong();
        this.status = in.readInt();
        this.packet = in.readParcelable(YzMessage.class.getClassLoader());
        this.time = in.readLong();
        this.msgid = in.readString();
    }

    /**
     * Copies every Builder field; the Builder is not kept.
     */
    public MessagePacket(Builder builder) {
        this.toUid = builder.toUid;
        this.status = builder.status;
        this.time = builder.time;
        this.msgid = builder.msgid;
        this.packet = builder.packet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.toUid);
        dest.writeInt(this.status);
        dest.writeParcelable(this.packet, flags);
        dest.writeLong(this.time);
        dest.writeString(this.msgid);
    }

    public static final Creator<MessagePacket> CREATOR = new Creator<MessagePacket>() {
        @Override
        public MessagePacket createFromParcel(Parcel source) {
            return new MessagePacket(source);
        }
        @Override
        public MessagePacket[] newArray(int size) {
            return new MessagePacket[size];
        }
    };

    /**
     * Only toUid and packet can be set; status, msgid and time always keep the defaults computed
     * below.
     */
    public static class Builder {

        /**
         * Stays null unless setPacket is called; it is written into the Parcel as is.
         */
        private YzMessage packet = null;

        private long      toUid  = 0;
        
        /**
         * Default send status of 1 for every new message.
         */
        private int       status = 1;

        /**
         * The id is generated from the current account uid and token when the Builder is
         * constructed, not when build() runs, so one Builder reused for several builds gives them
         * all the same msgid.
         */
        private String    msgid  = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid() + "", AccountInfoUtils.getCurrentToken());

        /**
         * Taken at Builder construction too, so time marks when the Builder was created.
         */
        private long      time   = System.currentTimeMillis();

        public Builder setToUid(long toUid) {
            this.toUid = toUid;
            return this;
        }

        public Builder setPacket(YzMessage packet) {
            this.packet = packet;
            return this;
        }

        public MessagePacket build() {
            return new MessagePacket(this);
        }

    }
}
