/*
 * Formats durations and timestamps into display strings and snaps timestamps to whole minutes,
 * using the default Calendar, time zone and locale. Most duration formatters treat their input as
 * seconds: they derive minutes and hours by dividing by 60 and never wrap hours into days.
 * notificationTime instead takes milliseconds. The extension wrappers at the end carry distinct
 * JVM names because a Long receiver compiles to the same static signature as the top-level
 * function of the same name.
 */
@file:JvmName("DateKt")

package com.beldevia.ticktime.phone.util

import android.content.Context

import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.phone.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Treats the value as seconds: 3725 gives 01:02:05, and 90000 gives 25:00:00 because hours are not
 * wrapped.
 */
fun formatTime(millis: Long): String {
    var seconds = millis
    val sec = seconds % 60
    seconds /= 60
    val min = seconds % 60
    seconds /= 60
    val hours = seconds
    return String.format("%02d:%02d:%02d", hours, min, sec)
}

/**
 * The same as formatTime(this), for callers that write it on the value.
 */
@JvmName("formatTimeOf")
fun Long.formatTime(): String = formatTime(this)

/**
 * The first division drops the seconds, so 3725 gives 01:02 and 59 gives 00:00.
 */
fun formatTimerStatistics(millis: Long): String {
    var seconds = millis / 60
    val min = seconds % 60
    seconds /= 60
    val hours = seconds
    return String.format("%02d:%02d", hours, min)
}

/**
 * Reads the hour in the device time zone on a 24-hour clock without zero padding, so 9:05 rather
 * than 09:05.
 */
fun formatClock(millis: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    return String.format("%01d:%02d", hour, minute)
}

/**
 * Drops seconds and milliseconds, then moves by number times five minutes without rounding to a
 * multiple of five: 10:07:42 with 2 gives 10:17:00, and negative numbers move back.
 */
fun setFiveMinutes(millis: Long, number: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.add(Calendar.MINUTE, number * 5)
    return calendar.timeInMillis
}

/**
 * Rounds up only when the second field is nonzero, so 10:07:42 becomes 10:08:00 while 10:07:00.500
 * stays 10:07:00; with false it always truncates.
 */
fun Long.setClock(isPlus1Minute: Boolean): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val second = calendar.get(Calendar.SECOND)
    if (isPlus1Minute && second > 0) calendar.add(Calendar.MINUTE, 1)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun getTimeWithoutSecond(millis: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun formatDateTime(millis: Long): String {
    val date = Date(millis)
    val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    return formatter.format(date)
}

/**
 * The localized word is wrapped in single quotes so the date pattern prints it as literal text
 * between date and time.
 */
fun Long.formatTimeToDate(ctx: Context): String {
    val date = Date(this)
    val formatter =
            SimpleDateFormat("dd.MM.yy '" + ctx.getString(R.string.into) + "' HH:mm", Locale.getDefault())
    return formatter.format(date)
}

/**
 * Takes seconds. 5400 gives the hour and minute strings joined, 3600 gives the hour string alone,
 * and anything under an hour, including 30 seconds (0 minutes), gives the minute string.
 */
fun Long.formatTimeline(context: Context): String {
    var seconds = this / 60

    val min = seconds % 60
    seconds /= 60
    val hours = seconds

    var result = context.getString(
            R.string.timeline_format_time_min,
            min
    )
    val hour = context.getString(
            R.string.timeline_format_time_hour,
            hours
    )

    if (min != 0L && hours != 0L) {
        result = "$hour $result"
    } else if (min == 0L && hours != 0L) result = hour

    return result
}

/**
 * Same selection as formatTimeline, using the short string resources.
 */
fun Long.formatTimelineShort(context: Context): String {
    var seconds = this / 60

    val min = seconds % 60
    seconds /= 60
    val hours = seconds

    var result = context.getString(
            R.string.timeline_format_time_min_short,
            min
    )
    val hour = context.getString(
            R.string.timeline_format_time_hour_short,
            hours
    )

    if (min != 0L && hours != 0L) {
        result = "$hour $result"
    } else if (min == 0L && hours != 0L) result = hour

    return result
}

/**
 * Takes seconds and fills format_time with hours then minutes; formatYear and formatMonth compute
 * the same result.
 */
fun Long.formatWeek(context: Context): String {
    var seconds = this / 60

    val min = seconds % 60
    seconds /= 60
    val hours = seconds


    return String.format(context.getString(R.string.format_time), hours, min)
}

fun Long.formatYear(context: Context): String {
    var seconds = this / 60

    val min = seconds % 60
    seconds /= 60
    val hours = seconds

    return String.format(context.getString(R.string.format_time), hours, min)
}

fun Long.formatMonth(context: Context): String {
    var seconds = this / 60

    val min = seconds % 60
    seconds /= 60
    val hours = seconds


    return String.format(context.getString(R.string.format_time), hours, min)
}

/**
 * Takes milliseconds. Under an hour, it picks a one-digit or a two-digit minute resource, so 9 and
 * 45 minutes use different strings; otherwise it fills hours and minutes.
 */
fun notificationTime(millis: Long, context: Context): String {
    var seconds = millis / 1000 / 60

    val min = seconds % 60
    seconds /= 60
    val hours = seconds

    return if (hours == 0L) {
        if (min < 10) {
            String.format(context.getString(R.string.notification_minute_one_number), min)
        } else String.format(context.getString(R.string.notification_minute_two_number), min)

    } else {
        String.format(context.getString(R.string.notification_hour), hours, min)
    }
}

/**
 * LLLL gives the standalone month name, which some locales return in lowercase, so the first
 * character is title-cased.
 */
fun Long.monthWithYear(): String {
    val date = Date(this)
    return SimpleDateFormat("LLLL, y", Locale.getDefault()).format(date)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/**
 * When this timestamp's day starts where getDay() with no argument starts, it returns the current
 * time; otherwise it returns that day's end.
 */
fun Long.getTimelineAltStopTime(): Long {
    val second = getDay(this)
    return if (second.start == getDay().start) {
        System.currentTimeMillis()
    } else second.end
}

/**
 * The same as formatClock(this), for callers that write it on the value.
 */
@JvmName("formatClockOf")
fun Long.formatClock(): String = formatClock(this)

/**
 * The same as setFiveMinutes(this, number), for callers that write it on the value.
 */
@JvmName("setFiveMinutesOf")
fun Long.setFiveMinutes(number: Int): Long = setFiveMinutes(this, number)

/**
 * The same as getTimeWithoutSecond(this), for callers that write it on the value.
 */
@JvmName("getTimeWithoutSecondOf")
fun Long.getTimeWithoutSecond(): Long = getTimeWithoutSecond(this)
