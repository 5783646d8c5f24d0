/*
 * Holds the fields of SegmentStatisticData except FormatType: segment stats, date, total and focus
 * times, interval count and average mood.
 */
package com.beldevia.ticktime.phone.screens.statistics.dto

import com.beldevia.ticktime.domain.timer_statistics.DateString

data class SegmentsStatsWithDate(
	val segmentStats: List<SegmentsForStats>,
	val dateString: DateString,
	val totalTime: Long,
	val focusTime: Long,
	val countIntervals: Int,
	val avgMood: Int,
)
