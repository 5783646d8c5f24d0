/*
 * Holds one selectable option, an integer id paired with its display text. It can cross an Android
 * Parcel because it writes and reads those two fields in the same order.
 */
package com.beldevia.ticktime.habits.model

import android.os.Parcel
import android.os.Parcelable

data class DropDownOption(
        val id: Int,
        val text: String
) : Parcelable {
    /**
     * Reads the fields in write order; the !! throws if the stored string comes back null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DropDownOption> {
            override fun createFromParcel(parcel: Parcel) = DropDownOption(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DropDownOption>(size)
        }
    }


}
