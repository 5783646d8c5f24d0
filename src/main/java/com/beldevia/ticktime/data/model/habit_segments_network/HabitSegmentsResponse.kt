/*
 * Holds one page of habit segment items together with its metadata; Moshi is asked to generate its
 * JSON adapter.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitSegmentsResponse(
    val items: List<HabitSegmentItemResponse>,
    val meta: MetaData,
)
