/*
 * Pairs an icon's integer resource value with a string id. It parcels them as an int followed by a
 * string, and the parcel constructor reads them back in that order.
 */
package com.beldevia.ticktime.habits.model

import android.os.Parcel
import android.os.Parcelable

data class HabitIcon(
        val res: Int,
        val id: String
) : Parcelable {
    /**
     * Throws if the string read back is null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(res)
            writeString(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HabitIcon> {
            override fun createFromParcel(parcel: Parcel) = HabitIcon(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HabitIcon>(size)
        }
    }


}
