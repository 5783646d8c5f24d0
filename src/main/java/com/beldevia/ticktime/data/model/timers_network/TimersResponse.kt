/*
 * Holds one page of timers from the network along with its metadata.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimersResponse(
	val items: List<TimerDataNt>,
	val meta: MetaData
)
