/*
 * Holds a timer's identifier and a display name that defaults to empty.
 */
package com.beldevia.ticktime.domain.timeline

data class TimerLine(
    val uuid: String,
    val name: String = ""
)
