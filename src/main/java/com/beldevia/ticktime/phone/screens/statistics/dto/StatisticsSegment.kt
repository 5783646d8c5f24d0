/*
 * A span with optional stop and mood, whose start defaults to construction time in epoch
 * milliseconds.
 */
package com.beldevia.ticktime.phone.screens.statistics.dto

data class StatisticsSegment(
	val segmentStart: Long = System.currentTimeMillis(),
	val segmentStop: Long? = null,
	val mood: Int? = null
)
