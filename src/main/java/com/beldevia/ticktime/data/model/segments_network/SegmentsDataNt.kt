/*
 * Holds the segment list under time_intervals and a hard_mode flag that defaults to false when the
 * key is absent.
 */
package com.beldevia.ticktime.data.model.segments_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentsDataNt(
    @Json(name = "time_intervals")
    val intervals: List<SegmentDataNt>,
    @Json(name = "hard_mode")
    val hardMode: Boolean = false
)
