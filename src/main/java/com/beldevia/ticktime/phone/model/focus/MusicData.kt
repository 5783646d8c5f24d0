/*
 * Describes one selectable focus sound: an id, a small and a large drawable, an optional raw audio
 * resource and a blocked flag. It is sent between Android components as a Parcelable:
 * writeToParcel writes the fields in a fixed order and the nested Creator reads them back in that
 * same order. The companion holds CREATOR for the Android runtime and a fixed list of seven
 * sounds.
 */
package com.beldevia.ticktime.phone.model.focus

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.ticktime.phone.R

data class MusicData(
    val id: Int = 0,
    val icon: Int,
    val iconLarge: Int,
    val content: Int?,
    val isBlocked: Boolean = false,
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, because a parcel
     * holds untagged ints; adding a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(icon)
        parcel.writeInt(iconLarge)
        // A 0 marker alone means no content; otherwise 1 followed by the content id
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content)
        }
        // The Boolean travels as an int: true becomes 1 and false becomes 0, and the reader treats
        // any nonzero value as true.
        parcel.writeInt(if (isBlocked) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates arguments left to right, so the marker is read before the optional content.
     * For a rain entry the parcel holds 1 then the raw id, so the second read runs; for the silent
     * entry only 0 is present, so null is passed and the next int is the blocked flag.
     */
    class Creator : Parcelable.Creator<MusicData> {
        override fun createFromParcel(parcel: Parcel): MusicData {
            return MusicData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MusicData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicData> = Creator()
        /**
         * This is one shared mutable list; id 1 has null content, so anything that plays entry
         * content must handle a missing sound.
         */
        val MUSIC_LIST = arrayListOf(
            MusicData(
                1,
                R.drawable.ic_no_sound_28,
                R.drawable.ic_no_sound_50,
                null,
                false
            ),
            MusicData(
                2,
                R.drawable.ic_rain_28,
                R.drawable.ic_rain_50,
                R.raw.rain,
                false
            ),
            MusicData(
                3,
                R.drawable.ic_lightning_28,
                R.drawable.ic_lightning_50,
                R.raw.thunderstorm,
                false
            ),
            MusicData(
                4,
                R.drawable.ic_fire_28,
                R.drawable.ic_fire_50,
                R.raw.fire,
                false
            ),
            MusicData(
                5,
                R.drawable.ic_tree_28,
                R.drawable.ic_tree_50,
                R.raw.nature,
                false
            ),
            MusicData(
                6,
                R.drawable.ic_waves2_28,
                R.drawable.ic_waves_50,
                R.raw.sea,
                false
            ),
            MusicData(
                7,
                R.drawable.ic_leaves_28,
                R.drawable.ic_leaves_50,
                R.raw.vilage,
                false
            ),
        )
    }
}
