/*
 * Describes one segment as it appears in JSON. id and start_time must be present, while every
 * other field is nullable and falls back to null when its key is missing; @Json maps the
 * snake_case keys.
 */
package com.beldevia.ticktime.data.model.segments_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentDataNt(
    val id: String,
    @Json(name = "timer_id") val timerId: String? = null,
    @Json(name = "start_time") val startTime: Long,
    @Json(name = "end_time") val endTime: Long? = null,
    val mood: Int? = null,
    val comment: String? = null,
    @Json(name = "updated_at") val updatedAt: Long? = null,
    @Json(name = "deleted_at") val deletedAt: Long? = null,
    @Json(name = "hard_mode") val hardMode: Boolean? = null
)
