/*
 * One sign-in day that can be passed in an Android Parcel; award stays a raw string, so callers
 * decode it into Award items themselves.
 */
package com.ixnetor.community.entity.net.sign

import android.os.Parcel
import android.os.Parcelable

/**
 * 签到卡的一天：award 是 Award 数组的 JSON 字符串，signed 1 表示已签
 */
data class DataEntity(
        val award: String?,
        val day: Int,
        val signed: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
    )

    /**
     * Writes award, day and signed in the order the parcel constructor reads them; a null award is
     * written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(award)
        writeInt(day)
        writeInt(signed)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DataEntity> {
        override fun createFromParcel(parcel: Parcel): DataEntity = DataEntity(parcel)
        override fun newArray(size: Int): Array<DataEntity?> = arrayOfNulls(size)
    }
}
