/*
 * Carries a socket packet plus its time, status, uid and cid across process boundaries as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR rebuilds each instance through that constructor, so both sides must change together.
 */
package com.ixnetor.community.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.base.BaseSocketPacket;
import com.ixnetor.community.socket.YzMessage;

public class ImMessage extends BaseSocketPacket implements Parcelable {
	public long		time;
	public int		status;
	public long		uid;
	public int		cid;
	
	/**
	 * Reads must mirror writeToParcel field for field; reordering one side shifts every later
	 * value, for example uid would be read from the bytes of the packet.
	 */
	protected ImMessage(Parcel in) {
		this.time = in.readLong();
		this.status = in.readInt();
		// YzMessage's class loader is passed so the nested Parcelable packet can be found when
		// unparcelling.
		this.packet = in.readParcelable(YzMessage.class.getClassLoader());
		this.uid = in.readLong();
		this.cid = in.readInt();
		// important and realTime are inherited from BaseSocketPacket but travel in the same Parcel
		// after cid.
		this.important = in.readInt();
		this.realTime = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.time);
		dest.writeInt(this.status);
		dest.writeParcelable(this.packet, flags);
		dest.writeLong(this.uid);
		dest.writeInt(this.cid);
		dest.writeInt(this.important);
		dest.writeInt(this.realTime);
	}
	
	public static final Creator<ImMessage> CREATOR = new Creator<ImMessage>() {
		@Override
		public ImMessage createFromParcel(Parcel source) {
			return new ImMessage(source);
		}
		
		@Override
		public ImMessage[] newArray(int size) {
			return new ImMessage[ size ];
		}
	};
	
	@Override
	public String toString() {
		return "ImMessage{" +
				"time=" + time +
				", status=" + status +
				", uid=" + uid +
				", cid=" + cid +
				", packcet=" + packet.toString() +
				'}';
	}
}
