/*
 * Pairs a list of HabitItemResponse items with MetaData; the JSON keys match the property names.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitsResponse(
    val items: List<HabitItemResponse>,
    val meta: MetaData,
)
