/*
 * One segment's counter, color, name and uuid for statistics.
 */
package com.beldevia.ticktime.phone.screens.statistics.dto

data class SegmentsForStats(
	val counter: Long,
	val color: Int,
	val name: String,
	val uuid: String
)
