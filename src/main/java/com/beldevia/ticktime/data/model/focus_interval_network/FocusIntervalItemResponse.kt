/*
 * Describes one focus interval as read from the server's JSON. Compared with the request,
 * totalTime and stateId are non-null, timerId takes the place of timeIntervalId, and updatedAt and
 * deletedAt default to null.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusIntervalItemResponse(
    val id: String,
    @Json(name = "start_time")
    val startTime: Long,
    @Json(name = "end_time")
    val endTime: Long?,
    @Json(name = "total_time")
    val totalTime: Long,
    val mood: Int?,
    val comment: String?,
    @Json(name = "timer_id")
    val timerId: String,
    @Json(name = "state_id")
    val stateId: Int,
    @Json(name = "updated_at")
    val updatedAt: Long? = null,
    @Json(name = "deleted_at")
    val deletedAt: Long? = null,
)
