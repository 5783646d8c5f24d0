/*
 * Models the weekdays a habit repeats on. It converts to and from a seven-bit mask with Monday as
 * bit 0 and Sunday as bit 6.
 */
package com.beldevia.ticktime.data.model.habits

import java.util.Calendar

data class HabitRepeatDays(
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val sunday: Boolean,
) {
    /**
     * Decodes a mask: for example, 65 (1 + 64) gives Monday and Sunday only. Bits above 64 are
     * ignored.
     */
    constructor(repeatDays: Int) : this(
        monday = (repeatDays and MONDAY) == MONDAY,
        tuesday = (repeatDays and TUESDAY) == TUESDAY,
        wednesday = (repeatDays and WEDNESDAY) == WEDNESDAY,
        thursday = (repeatDays and THURSDAY) == THURSDAY,
        friday = (repeatDays and FRIDAY) == FRIDAY,
        saturday = (repeatDays and SATURDAY) == SATURDAY,
        sunday = (repeatDays and SUNDAY) == SUNDAY,
    )

    companion object {
        private const val MONDAY = 1
        private const val TUESDAY = 2
        private const val WEDNESDAY = 4
        private const val THURSDAY = 8
        private const val FRIDAY = 16
        private const val SATURDAY = 32
        private const val SUNDAY = 64

        val ALL_DAYS = HabitRepeatDays(
            monday = true,
            tuesday = true,
            wednesday = true,
            thursday = true,
            friday = true,
            saturday = true,
            sunday = true,
        )
    }

    /**
     * Takes a Calendar DAY_OF_WEEK value, whose numbering differs from the mask bits. Any value
     * outside Calendar's weekday constants returns false.
     */
    fun hasActualDay(nowDayOfWeek: Int): Boolean = when (nowDayOfWeek) {
        Calendar.MONDAY -> monday
        Calendar.TUESDAY -> tuesday
        Calendar.WEDNESDAY -> wednesday
        Calendar.THURSDAY -> thursday
        Calendar.FRIDAY -> friday
        Calendar.SATURDAY -> saturday
        Calendar.SUNDAY -> sunday
        else -> false
    }

    /**
     * Inverse of the Int constructor; ALL_DAYS encodes to 127.
     */
    fun toInt(): Int = (if (monday) MONDAY else 0) or
            (if (tuesday) TUESDAY else 0) or
            (if (wednesday) WEDNESDAY else 0) or
            (if (thursday) THURSDAY else 0) or
            (if (friday) FRIDAY else 0) or
            (if (saturday) SATURDAY else 0) or
            (if (sunday) SUNDAY else 0)

    /**
     * True only when all seven days are set, which matches comparing with ALL_DAYS through data
     * class equality.
     */
    fun isDailyRepeat(): Boolean = monday && wednesday && tuesday && thursday && friday && saturday && sunday
}
