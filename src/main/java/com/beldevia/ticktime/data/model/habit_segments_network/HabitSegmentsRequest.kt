/*
 * Wraps the list of segment items sent under the JSON key habit_segments.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitSegmentsRequest(
    @Json(name = "habit_segments")
    val habitSegments: List<HabitSegmentItemRequest>
)
