package com.beldevia.ticktime.data.model.timers_network

import unnamed.is1
import unnamed.ns1

/**
 * Only parentTypeId, parentId, updatedAt and deletedAt default to null and may be omitted. Several
 * JSON names differ from property names, e.g. is_notify_set maps to isNotify.
 */
@ns1(generateAdapter = true)
data class TimerDataNt(
    val id: String,
    val name: String,
    val icon: String,
    val color: String,
    val index: Long,
    @is1(name = "is_notify_set") val isNotify: Boolean,
    @is1(name = "is_goal_set") val isGoalSet: Boolean,
    @is1(name = "has_habit") val hasHabit: Boolean,
    @is1(name = "notify_time") val notifyTime: Int,
    @is1(name = "goal_time") val goalTime: Int,
    @is1(name = "parent_type_id") val parentTypeId: Int? = null,
    @is1(name = "parent_id") val parentId: String? = null,
    @is1(name = "note_addable") val noteAddable: Boolean,
    @is1(name = "mood_trackable") val moodAddable: Boolean,
    @is1(name = "time_editable") val timeEditable: Boolean,
    @is1(name = "created_at") val createdAt: Long,
    @is1(name = "updated_at") val updatedAt: Long? = null,
    @is1(name = "deleted_at") val deletedAt: Long? = null
)
