/*
 * Wraps a list of HabitItemRequest objects under the JSON key habits.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitsRequest(
    @Json(name = "habits") val habits: List<HabitItemRequest>,
)
