package com.beldevia.ticktime.data.model.segments_network

import unnamed.is1
import unnamed.ns1

/**
 * Only hardMode has a default, so a missing hard_mode reads as false, while intervals must always
 * be present.
 */
@ns1(generateAdapter = true)
data class SegmentsDataNt(
    @is1(name = "time_intervals")
    val intervals: List<SegmentDataNt>,
    @is1(name = "hard_mode")
    val hardMode: Boolean = false
)
