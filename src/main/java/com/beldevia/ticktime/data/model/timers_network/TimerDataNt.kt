/*
 * Describes one timer as it is sent over the network, with JSON keys mapped to properties.
 * parentTypeId, parentId, updatedAt and deletedAt may be null and default to null, while the other
 * fields have no default.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerDataNt(
    val id: String,
    val name: String,
    val icon: String,
    val color: String,
    val index: Long,
    @Json(name = "is_notify_set") val isNotify: Boolean,
    @Json(name = "is_goal_set") val isGoalSet: Boolean,
    @Json(name = "has_habit") val hasHabit: Boolean,
    @Json(name = "notify_time") val notifyTime: Int,
    @Json(name = "goal_time") val goalTime: Int,
    @Json(name = "parent_type_id") val parentTypeId: Int? = null,
    @Json(name = "parent_id") val parentId: String? = null,
    @Json(name = "note_addable") val noteAddable: Boolean,
    @Json(name = "mood_trackable") val moodAddable: Boolean,
    @Json(name = "time_editable") val timeEditable: Boolean,
    @Json(name = "created_at") val createdAt: Long,
    @Json(name = "updated_at") val updatedAt: Long? = null,
    @Json(name = "deleted_at") val deletedAt: Long? = null
)
