/*
 * Bundles one date's per-segment counters with total and focus times, interval count, average mood
 * and a FormatType.
 */
package com.beldevia.ticktime.phone.screens.statistics.dto

import com.beldevia.ticktime.domain.timer_statistics.DateString
import com.beldevia.ticktime.phone.util.FormatType

data class SegmentStatisticData(
	val segments: List<SegmentsForStats>,
	val date: DateString,
	val formatType: FormatType,
	val totalTime: Long,
	val focusTime: Long,
	val countIntervals: Int,
	val avgMood: Int
)
