/*
 * Data class for a paged response that pairs a list of to-do interval items with its MetaData.
 */
package com.beldevia.ticktime.data.model.todo_interval_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToDoIntervalsResponse(
    val items: List<ToDoIntervalItemResponse>,
    val meta: MetaData
)
