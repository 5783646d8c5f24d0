/*
 * Pairs a timer line with a flag telling whether it is selected.
 */
package com.beldevia.ticktime.phone.screens.todo

import com.beldevia.ticktime.domain.timeline.TimerLine

data class TimerLineState(
    val data: TimerLine,
    val select: Boolean)
