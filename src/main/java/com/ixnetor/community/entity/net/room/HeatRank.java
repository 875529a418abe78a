/*
 * Carries a pushed heat ranking (rank, score, difference text and a wish count) and moves it
 * between Android components as a Parcelable.
 */
package com.ixnetor.community.entity.net.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * 服务推送人气排行榜
 */
public class HeatRank extends RoomPacket implements Parcelable {

	public int rank;
	public long score;
    //差值
	public String hotDiffValue;
    //婉愿单计数
    public int wishorder;

	protected HeatRank(Parcel in) {
		rank = in.readInt();
		score = in.readLong();
		hotDiffValue = in.readString();
		wishorder = in.readInt();
	}

	/**
	 * Writes the four fields in the order the Parcel constructor reads them; reorder both
	 * together, or every later read misaligns.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(rank);
		dest.writeLong(score);
		dest.writeString(hotDiffValue);
		dest.writeInt(wishorder);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<HeatRank> CREATOR = new Creator<HeatRank>() {
		@Override
		public HeatRank createFromParcel(Parcel in) {
			return new HeatRank(in);
		}

		@Override
		public HeatRank[] newArray(int size) {
			return new HeatRank[size];
		}
	};
}
