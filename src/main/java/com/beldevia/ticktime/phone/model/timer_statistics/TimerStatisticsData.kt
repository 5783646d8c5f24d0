/*
 * Bundles computed timer statistics with the current day's number, an index-zero flag and a timer
 * that may be null.
 */
package com.beldevia.ticktime.phone.model.timer_statistics

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.domain.timer_statistics.TimerStatistics

data class TimerStatisticsData(
    val timerStatistics: TimerStatistics,
    val numberOfCurrentDay: Int,
    val isIndexZero: Boolean,
    val timer: TimerData?,
)
