/*
 * Calendar-based helpers that shift a Date by days, set its hour and minute, and compare two Dates
 * either by minutes or by calendar day. Each helper builds a fresh Calendar from
 * Calendar.getInstance(), so fields are read in the default time zone and locale. Each returns a
 * new Date or a Boolean and leaves its inputs unchanged.
 */
package com.beldevia.datacore.extensions

import java.util.Calendar
import java.util.Date

/**
 * Добавляет [days] дней к [Date]
 */
fun Date.addDay(days: Int = 1): Date {
    // Calendar.add rolls over month and year, so adding 1 day to 31 January gives 1 February; a
    // negative count moves backwards.
    val calendar = Calendar.getInstance().apply {
        time = this@addDay
        add(Calendar.DAY_OF_MONTH, days)
    }
    return calendar.time
}

/**
 * Применяет переданное время к [Date] и возвращает новый экземпляр
 */
fun Date.applyTime(h: Int, m: Int): Date {
    val calendar = Calendar.getInstance().apply {
        // Only hour and minute are set; seconds and milliseconds keep the receiver's values, so
        // 10:15:42 with (9, 0) becomes 09:00:42.
        time = this@applyTime
        set(Calendar.HOUR_OF_DAY, h)
        set(Calendar.MINUTE, m)
    }

    return calendar.time
}

/**
 * Больше чем [other] на указанные [minutes] минут
 */
fun Date.greaterThan(other: Date, minutes: Int = 1): Boolean {
    // The threshold is other plus minutes, and after() is strict: with other at 12:00 and minutes
    // = 1, 12:01:00 gives false while 12:01:01 gives true.
    val timeOther = Calendar.getInstance().apply {
        time = other
        add(Calendar.MINUTE, minutes)
    }.time
    return after(timeOther)
}

/**
 * Возвращает true если день [Date] меньше чем день переданной даты
 */
fun Date.isDayBefore(other: Date): Boolean {
    val thisCalendar = Calendar.getInstance().apply { time = this@isDayBefore }
    val otherCalendar = Calendar.getInstance().apply { time = other }

    val thisYear = thisCalendar[Calendar.YEAR]
    val otherYear = otherCalendar[Calendar.YEAR]

    val thisMonth = thisCalendar[Calendar.MONTH]
    val otherMonth = otherCalendar[Calendar.MONTH]

    val thisDay = thisCalendar[Calendar.DAY_OF_MONTH]
    val otherDay = otherCalendar[Calendar.DAY_OF_MONTH]

    // Compares year, then month, then day, ignoring time of day: 31 Dec 2023 23:59 is before 1 Jan
    // 2024 00:00, but two times on one day give false.
    return thisYear < otherYear ||
            thisYear == otherYear && thisMonth < otherMonth ||
            thisYear == otherYear && thisMonth == otherMonth && thisDay < otherDay
}

/**
 * Возвращает true если день [Date] меньше или равен дню переданной даты
 */
fun Date.isSameOrLessDay(other: Date): Boolean {
    val thisCalendar = Calendar.getInstance().apply { time = this@isSameOrLessDay }
    val otherCalendar = Calendar.getInstance().apply { time = other }

    val thisYear = thisCalendar[Calendar.YEAR]
    val otherYear = otherCalendar[Calendar.YEAR]

    val thisMonth = thisCalendar[Calendar.MONTH]
    val otherMonth = otherCalendar[Calendar.MONTH]

    val thisDay = thisCalendar[Calendar.DAY_OF_MONTH]
    val otherDay = otherCalendar[Calendar.DAY_OF_MONTH]

    return thisYear < otherYear ||
            thisYear == otherYear && thisMonth < otherMonth ||
            thisYear == otherYear && thisMonth == otherMonth && thisDay <= otherDay
}

/**
 * Возвращает true если день [Date] равен дню переданной даты
 */
fun Date.isSameDay(other: Date): Boolean {
    val thisCalendar = Calendar.getInstance().apply { time = this@isSameDay }
    val otherCalendar = Calendar.getInstance().apply { time = other }

    val thisYear = thisCalendar[Calendar.YEAR]
    val otherYear = otherCalendar[Calendar.YEAR]

    val thisMonth = thisCalendar[Calendar.MONTH]
    val otherMonth = otherCalendar[Calendar.MONTH]

    val thisDay = thisCalendar[Calendar.DAY_OF_MONTH]
    val otherDay = otherCalendar[Calendar.DAY_OF_MONTH]

    // True only when year, month and day all match in the default time zone.
    return thisYear == otherYear &&
            thisMonth == otherMonth &&
            thisDay == otherDay
}
