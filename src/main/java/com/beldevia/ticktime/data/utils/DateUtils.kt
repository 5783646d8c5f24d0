package com.beldevia.ticktime.data.utils

import com.beldevia.datacore.extensions.isDayBefore
import com.beldevia.datacore.extensions.isSameOrLessDay
import com.beldevia.ticktime.data.dto.DateInterval
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Intervals run from the first to the last millisecond of a local calendar day, week (from the
 * locale's first day of the week), month or year.
 */
val day: DateInterval
    get() = getDay()

fun getDay(time: Long = System.currentTimeMillis()): DateInterval = interval(time, Calendar.DAY_OF_MONTH)

@JvmName("dayOf")
fun Long.getDay(): DateInterval = getDay(this)

fun getWeek(time: Long): DateInterval = interval(time, Calendar.WEEK_OF_YEAR)

@JvmName("weekOf")
fun Long.getWeek(): DateInterval = getWeek(this)

fun getMonth(time: Long): DateInterval = interval(time, Calendar.MONTH)

/**
 * The month monthOffset months away from the current one; 0 is this month.
 */
fun getMonth(monthOffset: Int): DateInterval =
    getMonth(Calendar.getInstance().apply { add(Calendar.MONTH, monthOffset) }.timeInMillis)

@JvmName("monthOf")
fun Long.getMonth(): DateInterval = getMonth(this)

fun Long.getYear(): DateInterval = interval(this, Calendar.YEAR)

private fun interval(time: Long, field: Int): DateInterval {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = time
        setToStartOfDay()
    }
    when (field) {
        Calendar.WEEK_OF_YEAR -> calendar.setToStartOfWeek()
        Calendar.MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
        Calendar.YEAR -> calendar.set(Calendar.DAY_OF_YEAR, 1)
    }
    val start = calendar.timeInMillis
    calendar.add(field, 1)
    return DateInterval(start, calendar.timeInMillis - 1)
}

fun getYesterdayStart(): Long = getDay().start.minus(1).getDay().start

fun getNextWeekStart(): Long = getWeek(System.currentTimeMillis()).end + 1

fun millisToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

@JvmName("secondsOf")
fun Long.millisToSeconds(): Long = millisToSeconds(this)

/**
 * Days to add to time to land on the 15th of the next month, at the same time of day.
 */
fun checkDateInMonthHalfPlus(time: Long): Long = daysToMonthMiddle(time, 1)

/**
 * Days to subtract from time to land on the 15th of the previous month.
 */
fun checkDateInMonthHalfMinus(time: Long): Long = -daysToMonthMiddle(time, -1)

private fun daysToMonthMiddle(time: Long, months: Int): Long {
    val target = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.DAY_OF_MONTH, 15)
        add(Calendar.MONTH, months)
    }
    return Math.round((target.timeInMillis - time) / TimeUnit.DAYS.toMillis(1).toDouble())
}

/**
 * The java.util.Calendar day of the week (Calendar.SUNDAY is 1), as HabitRepeatDays expects.
 */
fun Long.getDayOfWeekIndex(): Int =
    Calendar.getInstance().apply { timeInMillis = this@getDayOfWeekIndex }[Calendar.DAY_OF_WEEK]

fun isWithinToday(time: Long): Boolean = getDay().let { time in it.start..it.end }

/**
 * Compares calendar days only: the time of day does not count.
 */
fun Date.isAfter(other: Date): Boolean = other.isDayBefore(this)

fun Date.isAfterOrSameDay(other: Date): Boolean = other.isSameOrLessDay(this)

fun Date.isCurrentMonthDate(): Boolean = getMonth(0).let { time in it.start..it.end }

fun isActualDayOfWeek(date: Date, repeatDays: HabitRepeatDays): Boolean =
    repeatDays.hasActualDay(date.time.getDayOfWeekIndex())

/**
 * Name and year of the month that holds most of the dates, e.g. "March 2024"; empty for no dates.
 */
fun List<HabitDayProgress>.determineMonthByMaxDates(): String =
    groupBy { getMonth(it.date).start }.maxByOrNull { it.value.size }
        ?.let { SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date(it.key)) } ?: ""

fun Calendar.setToStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.setToEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

private fun Calendar.setToStartOfWeek() {
    add(Calendar.DAY_OF_MONTH, -((this[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7))
}

/**
 * Moves to the first day of the week that holds the first day of this month (the first cell of a
 * month grid).
 */
fun Calendar.setToStartOfWeekWithFirstDayOfMonth() {
    set(Calendar.DAY_OF_MONTH, 1)
    setToStartOfWeek()
}

/**
 * Start of the first day of the month grid; this calendar is left unchanged.
 */
fun Calendar.getStartOfWeekWithFirstDayOfMonth(): Long = (clone() as Calendar).apply {
    setToStartOfDay()
    setToStartOfWeekWithFirstDayOfMonth()
}.timeInMillis
