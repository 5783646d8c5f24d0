/*
 * Holds a to-do interval in its network JSON shape, mapping camel-case properties to snake_case
 * keys. The id, interval id, start time and to-do id are required, and the rest may be null.
 */
package com.beldevia.ticktime.data.model.todo_interval_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToDoIntervalItemRequest(
	val id: String,
	@Json(name = "time_interval_id") val timeIntervalId: String,
	@Json(name = "start_time") val startTime: Long,
	@Json(name = "end_time") val endTime: Long?,
	@Json(name = "total_time") val totalTime: Long?,
	val mood: Int?,
	@Json(name = "todo_id") val todoId: String,
	val comment: String?,
	@Json(name = "state_id") val stateId: Int?,
)
