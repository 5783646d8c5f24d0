/*
 * Wraps a list of TimerDataNt in a single timers property.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimersDataNt(val timers: List<TimerDataNt>)
