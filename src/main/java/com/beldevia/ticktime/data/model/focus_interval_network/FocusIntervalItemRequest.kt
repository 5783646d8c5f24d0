/*
 * Describes one focus interval sent to the server. The camelCase properties map to snake_case JSON
 * keys. Only id, timeIntervalId and startTime are non-null; every other field may be null.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusIntervalItemRequest(
    val id: String,
    @Json(name = "time_interval_id")
    val timeIntervalId: String,
    @Json(name = "start_time")
    val startTime: Long,
    @Json(name = "end_time")
    val endTime: Long?,
    @Json(name = "total_time")
    val totalTime: Long?,
    val mood: Int?,
    val comment: String?,
    @Json(name = "state_id")
    val stateId: Int?
)
