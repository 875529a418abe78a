/*
 * New-user sign-in data that is both a BaseBean and Parcelable; awardinfo is written and read as a
 * typed list through Award.CREATOR, so Award's own parcel order must hold as well.
 */
package com.ixnetor.community.entity.net.sign

import android.os.Parcel
import android.os.Parcelable

import com.ixnetor.common.base.BaseBean

/**
 * 新人签到：截止时间、第几天、奖励、预告图，signed 1 表示今天已领
 */
data class NewStarSignBean(
        val time: String?,
        val days: Int,
        val awardinfo: List<Award>?,
        val noticeimg: String?,
        val signed: Int
) : BaseBean(), Parcelable {
    /**
     * Reads in the same order as the writes; createTypedArrayList rebuilds awardinfo and gives
     * null when a null list was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(Award.CREATOR),
            parcel.readString(),
            parcel.readInt()
    )

    /**
     * Only the five constructor values are written, so nothing held by BaseBean is carried through
     * the parcel; writeTypedList marks a null list so it reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(time)
        writeInt(days)
        writeTypedList(awardinfo)
        writeString(noticeimg)
        writeInt(signed)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NewStarSignBean> {
        override fun createFromParcel(parcel: Parcel): NewStarSignBean = NewStarSignBean(parcel)
        override fun newArray(size: Int): Array<NewStarSignBean?> = arrayOfNulls(size)
    }
}
