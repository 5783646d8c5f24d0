/*
 * Describes a habit as a JSON body for a network request, mapping camelCase properties to the
 * snake_case keys named in each @Json annotation.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.beldevia.ticktime.data.api.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's JSON adapter at compile time; fields with null defaults may be
 * omitted when constructing it.
 */
@JsonClass(generateAdapter = true)
data class HabitItemRequest(
    val id: String,
    val name: String,
    val icon: String,
    val color: String,
    @Json(name = "current_goal")
    val currentGoal: Int? = null,
    val repeating: List<Int>,
    @SerializeNulls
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
    val timerId: String? = null
)
