/*
 * Holds a sign-card click result, a list of Award entries and a day total, and moves it through an
 * Android Parcel by writing the list first and then the int.
 */
package com.ixnetor.community.entity.net.sign

import android.os.Parcel
import android.os.Parcelable

import com.ixnetor.common.base.BaseBean

data class SignCardClickBean(
        val award: List<Award>,
        val totalday: Int
) : BaseBean(), Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and the !! throws if the parcel
     * held a null list.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Award.CREATOR)!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedList(award)
        writeInt(totalday)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignCardClickBean> {
        override fun createFromParcel(parcel: Parcel): SignCardClickBean = SignCardClickBean(parcel)
        override fun newArray(size: Int): Array<SignCardClickBean?> = arrayOfNulls(size)
    }
}
