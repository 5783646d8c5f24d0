/*
 * Holds one habit segment returned by the server; updated_at and deleted_at may be absent or null,
 * and then they default to null.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitSegmentItemResponse(
    val id: String,
    val value: Int,
    val date: Long,
    @Json(name = "updated_at")
    val updatedAt: Long? = null,
    @Json(name = "deleted_at")
    val deletedAt: Long? = null
)
