/*
 * Bundles a period's per-day times with its total, daily average, goal and mood, plus the segment
 * count and the longest, shortest and average segment.
 */
package com.beldevia.ticktime.domain.timer_statistics

data class TimerStatistics(
    val period: String,
    val days: List<DayStatistic>,
    val total: Long,
    val mood: Int,
    val avgDaily: Long,
    val goal: Long,
    val countSegments: Int,
    val maxSegment: Long,
    val minSegment: Long,
    val avgSegment: Long
)
