/*
 * Holds one interval record read from JSON; @Json maps each snake_case key to its property, and
 * updatedAt and deletedAt default to null when their keys are absent.
 */
package com.beldevia.ticktime.data.model.todo_interval_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToDoIntervalItemResponse(
    val id: String,
    @Json(name = "start_time") val startTime: Long,
    @Json(name = "end_time") val endTime: Long?,
    @Json(name = "total_time") val totalTime: Long,
    val mood: Int?,
    @Json(name = "todo_id") val todoId: String,
    val comment: String?,
    @Json(name = "timer_id") val timerId: String,
    @Json(name = "state_id") val stateId: Int,
    @Json(name = "updated_at") val updatedAt: Long? = null,
    @Json(name = "deleted_at") val deletedAt: Long? = null,
)
