/*
 * Carries a tagged list of DropDownOption entries and an optional selection through a Parcel. It
 * writes the tag, then the list length, then each option, then a flag for the selection.
 */
package com.beldevia.ticktime.habits.model

import android.os.Parcel
import android.os.Parcelable

data class DropDownOptionsList(
        val optionsTag: String,
        val options: List<DropDownOption>,
        val selected: Int?
) : Parcelable {
    /**
     * Reads in write order: the tag, then a count that sizes the list while DropDownOption's
     * creator reads each entry inline, then a flag where any non-zero value makes it read the next
     * int as the selection.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            List(parcel.readInt()) { DropDownOption.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(optionsTag)
            writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
            // presence flag, followed by the value when set
            if (selected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selected)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DropDownOptionsList> {
            override fun createFromParcel(parcel: Parcel) = DropDownOptionsList(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DropDownOptionsList>(size)
        }
    }


}
