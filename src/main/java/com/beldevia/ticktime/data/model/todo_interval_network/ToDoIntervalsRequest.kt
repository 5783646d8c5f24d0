/*
 * Wraps a list of interval request items, sent under the JSON key focus_intervals.
 */
package com.beldevia.ticktime.data.model.todo_interval_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToDoIntervalsRequest(
    @Json(name = "focus_intervals") val intervals: List<ToDoIntervalItemRequest>,
)
