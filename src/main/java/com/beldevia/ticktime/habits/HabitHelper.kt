package com.beldevia.ticktime.habits

import com.beldevia.datacore.extensions.isSameDay
import com.beldevia.ticktime.data.model.habits.Habit

import java.util.Calendar
import java.util.Date

import timber.log.Timber

/**
 * Returns the epoch millis of the next notification, or null when there are no notifications,
 * repeatDays is zero, or that time falls at or after finishDate.
 */
fun Habit.getTimeNotification(): Long? {
    if (notifications.isNotEmpty() && repeatDays.toInt() != 0) {
        val nowCalendar = Calendar.getInstance()
        // Starts from today and moves forward one day at a time until hasActualDay accepts the
        // weekday.
        while (!repeatDays.hasActualDay(nowCalendar[Calendar.DAY_OF_WEEK])) {
            nowCalendar.add(Calendar.DAY_OF_WEEK, 1)
        }
        // On today, only times after the current minute count; on a later day, now is -1 so that
        // midnight counts. Example: 14:30 gives 870.
        val now = if (nowCalendar.time.isSameDay(Date(System.currentTimeMillis()))) {
            nowCalendar[Calendar.HOUR_OF_DAY] * 60 + nowCalendar[Calendar.MINUTE]
        } else {
            -1
        }
        var newTime = notifications.sorted().firstOrNull { it > now }
        // No time is left on that day, so take minOrNull's value (0 if null) and move to the next
        // accepted day after it.
        if (newTime == null) {
            newTime = notifications.minOrNull() ?: 0
            nowCalendar.add(Calendar.DAY_OF_WEEK, 1)
            while (!repeatDays.hasActualDay(nowCalendar[Calendar.DAY_OF_WEEK])) {
                nowCalendar.add(Calendar.DAY_OF_WEEK, 1)
            }
        }

        // Splits minutes of day into hours and minutes, e.g. 870 gives 14 h 30 min.
        val hours = newTime / 60
        val minutes = newTime - (hours * 60)
        // Zero seconds and millis so the result lands exactly on the minute.
        nowCalendar[Calendar.MILLISECOND] = 0
        nowCalendar[Calendar.SECOND] = 0
        nowCalendar[Calendar.HOUR_OF_DAY] = hours
        nowCalendar[Calendar.MINUTE] = minutes

        Timber.d("TEST = next time notification ${nowCalendar.timeInMillis} deadline = ${finishDate}")
        return if ((finishDate != null) && ((finishDate ?: 0L) <= nowCalendar.timeInMillis)) {
            null
        } else {
            nowCalendar.timeInMillis
        }
    }
    return null
}
