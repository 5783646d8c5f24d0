/*
 * Pairs a drawable resource ID with a string id and makes the pair Parcelable: writeToParcel
 * writes res and then id, and the nested Creator, exposed through the static CREATOR field,
 * rebuilds the object from those values.
 */
package com.beldevia.ticktime.phone.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class TimerIcon(
    @DrawableRes
    val res: Int,
    val id: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(res)
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimerIcon> {
        override fun createFromParcel(parcel: Parcel): TimerIcon {
            // Reads must follow the write order, the int before the string.
            return TimerIcon(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TimerIcon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerIcon> = Creator()
    }
}
