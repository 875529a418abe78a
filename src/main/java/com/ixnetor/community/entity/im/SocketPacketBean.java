/*
 * Wraps one YzMessage so it can be passed through a Parcel. writeToParcel stores it with
 * writeParcelable, and the Parcel constructor, reached through CREATOR, reads it back. Both sides
 * handle that single field, so any new field must be written and read in the same order.
 */
package com.ixnetor.community.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.socket.YzMessage;

public class SocketPacketBean implements Parcelable {

	public YzMessage yzMessage;

	public SocketPacketBean(YzMessage yzMessage) {
		this.yzMessage = yzMessage;
	}

	protected SocketPacketBean(Parcel in) {
		// YzMessage's own class loader is passed so the unparcelled object is rebuilt as that
		// class.
		yzMessage = in.readParcelable(YzMessage.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(yzMessage, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SocketPacketBean> CREATOR = new Creator<SocketPacketBean>() {
		@Override
		public SocketPacketBean createFromParcel(Parcel in) {
			return new SocketPacketBean(in);
		}

		@Override
		public SocketPacketBean[] newArray(int size) {
			return new SocketPacketBean[size];
		}
	};
}
