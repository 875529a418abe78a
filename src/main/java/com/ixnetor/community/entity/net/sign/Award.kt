/*
 * A reward item that can be passed through an Android Parcel; the secondary constructor reads the
 * fields in the same order that writeToParcel writes them.
 */
package com.ixnetor.community.entity.net.sign

import android.os.Parcel
import android.os.Parcelable

/**
 * 签到奖励：图标、数量、类型（type 0 显示数量，2 是坐驾）
 */
data class Award(
        val icon: String?,
        val num: Int,
        val type: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
    )

    /**
     * The order must match the parcel constructor: icon, num, type. Changing one side alone shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(icon)
        writeInt(num)
        writeInt(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Award> {
        override fun createFromParcel(parcel: Parcel): Award = Award(parcel)
        override fun newArray(size: Int): Array<Award?> = arrayOfNulls(size)
    }
}
