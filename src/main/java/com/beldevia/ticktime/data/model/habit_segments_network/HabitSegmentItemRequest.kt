/*
 * Holds one habit segment sent to the server; habitId travels under the JSON key habit_id.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitSegmentItemRequest(
    val id: String,
    @Json(name = "habit_id")
    val habitId: String,
    val value: Int,
    val date: Long
)
