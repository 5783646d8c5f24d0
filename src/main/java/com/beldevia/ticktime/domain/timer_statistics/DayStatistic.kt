/*
 * Holds a time value per day label; time is mutable, so entries can be updated in place.
 */
package com.beldevia.ticktime.domain.timer_statistics

data class DayStatistic(
    val day: String,
    var time: Long
)
