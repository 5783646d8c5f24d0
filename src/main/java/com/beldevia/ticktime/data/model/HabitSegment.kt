/*
 * The domain segment of a habit, where stop is nullable, so a segment may have no end.
 */
package com.beldevia.ticktime.data.model

data class HabitSegment(
    val id: String,
    val habitId: String,
    val start: Long,
    val stop: Long?,
)
