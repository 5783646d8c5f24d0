/*
 * Parcelable wrapper that carries a counter and a timer between Android components. The counter is
 * written as a long and the timer through Java serialization, and the Creator reads them back in
 * the same order.
 */
package com.beldevia.ticktime.phone.screens.focus

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.ticktime.data.model.TimerData

data class TimerParcelableData(
    var counter: Long,
    val timer: TimerData
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(counter)
        out.writeSerializable(timer)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TimerParcelableData> = Creator()
    }

    class Creator : Parcelable.Creator<TimerParcelableData> {
        override fun createFromParcel(parcel: Parcel): TimerParcelableData {
            // Reads must follow the write order, the long first and then the serializable timer.
            return TimerParcelableData(parcel.readLong(), parcel.readSerializable() as TimerData)
        }

        override fun newArray(size: Int): Array<TimerParcelableData?> {
            return arrayOfNulls(size)
        }
    }
}
