/*
 * Defines the JSON shape of one habit record for Moshi, binding each snake_case key to a camelCase
 * property. The five nullable fields that default to null may be absent from the JSON. A missing
 * non-null field makes parsing fail.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi for a generated adapter for this class, so it does not use a reflection-based one.
 */
@JsonClass(generateAdapter = true)
data class HabitItemResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "current_goal")
    val currentGoal: Int,
    @Json(name = "repeating")
    val repeating: List<Int>,
    @Json(name = "end_date")
    val endDate: Int? = null,
    @Json(name = "notification_time")
    val notificationTime: List<Int>,
    @Json(name = "type_id")
    val typeId: Int,
    @Json(name = "ending_type_id")
    val endingTypeId: Int,
    @Json(name = "repeat_type_id")
    val repeatTypeId: Int? = null,
    @Json(name = "timer_id")
    val timerId: String? = null,
    @Json(name = "created_at")
    val createdAt: Int? = null,
    @Json(name = "updated_at")
    val updatedAt: Int? = null,
    @Json(name = "deleted_at")
    val deletedAt: Int? = null,
)
