/*
 * A sign-in card that is both a BaseBean and Parcelable, holding the day list as DataEntity items
 * written with writeTypedList.
 */
package com.ixnetor.community.entity.net.sign

import android.os.Parcel
import android.os.Parcelable

import com.ixnetor.common.base.BaseBean

/**
 * 签到卡：七天的签到数据，signed 1 表示今天已签，totalday 连续签到天数
 */
data class SignCard(
        val list: List<DataEntity>?,
        val signed: Int,
        val totalday: Int
) : BaseBean(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(DataEntity.CREATOR),
            parcel.readInt(),
            parcel.readInt()
    )

    /**
     * Only list, signed and totalday are written, in the order the parcel constructor reads them,
     * so BaseBean state does not survive parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedList(list)
        writeInt(signed)
        writeInt(totalday)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignCard> {
        override fun createFromParcel(parcel: Parcel): SignCard = SignCard(parcel)
        override fun newArray(size: Int): Array<SignCard?> = arrayOfNulls(size)
    }
}
