/*
 * One page of focus intervals from the server with its MetaData; the adapter requires both fields.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusIntervalsResponse(
        val items: List<FocusIntervalItemResponse>,
        val meta: MetaData
)
