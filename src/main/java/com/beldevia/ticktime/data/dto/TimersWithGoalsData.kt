/*
 * Groups a list of idle timers with at most one active timer, which may be null.
 */
package com.beldevia.ticktime.data.dto

import com.beldevia.ticktime.data.model.Timer

data class TimersWithGoalsData(
    val idleTimers: List<Timer>,
    val activeTimer: Timer?
)
