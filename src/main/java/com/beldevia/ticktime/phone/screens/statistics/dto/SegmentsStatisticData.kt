/*
 * Pairs a StatisticsViewModel.SegmentsSplitter with SegmentsData timers and a flag for whether the
 * view is active.
 */
package com.beldevia.ticktime.phone.screens.statistics.dto

import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.phone.screens.statistics.StatisticsViewModel

data class SegmentsStatisticData(
	val splitter: StatisticsViewModel.SegmentsSplitter,
	val timers: List<SegmentsData>,
	val viewIsActive: Boolean
)
