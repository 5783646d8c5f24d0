/*
 * Converts stored repeat days into the editable RepeatDays form and turns a duration choice into
 * an end timestamp in milliseconds, or null when there is no end.
 */
@file:JvmName("HabitCreationStateKt")

package com.beldevia.ticktime.habits.screens.creation

import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.beldevia.ticktime.habits.model.RepeatDays

import java.util.Calendar

fun HabitRepeatDays.toRepeatDays(): RepeatDays {
    return RepeatDays().apply { with(this@toRepeatDays) {
        // Index 0 is Monday through index 6 for Sunday, so the form's day positions start the week
        // on Monday.
        setDaySelected(0, monday)
        setDaySelected(1, tuesday)
        setDaySelected(2, wednesday)
        setDaySelected(3, thursday)
        setDaySelected(4, friday)
        setDaySelected(5, saturday)
        setDaySelected(6, sunday)
    } }
}

/**
 * DAYS21 and DAYS100 count from dateCreation, so saving an edit keeps the end date. CERTAIN_DAY
 * passes finishDate through, so it may be null.
 */
fun HabitDurationType.toTime(finishDate: Long?, dateCreation: Long): Long? {
    // Calendar.DATE adds whole calendar days in the default time zone and keeps the clock time of
    // dateCreation. For example, a habit created on day 20 of a 31-day month with DAYS21 ends on
    // day 10 of the next month at the same time.
    val calendar = Calendar.getInstance().apply { timeInMillis = dateCreation }
    return when (this){
        HabitDurationType.INFINITE -> null
        HabitDurationType.CERTAIN_DAY -> finishDate
        HabitDurationType.DAYS21 -> {
            calendar.add(Calendar.DATE, 21)
            calendar.time.time
        }
        HabitDurationType.DAYS100 -> {
            calendar.add(Calendar.DATE, 100)
            calendar.time.time
        }
    }
}
