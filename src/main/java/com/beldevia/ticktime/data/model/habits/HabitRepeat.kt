package com.beldevia.ticktime.data.model.habits

/**
 * Records a repeat count for the habit named by habitId at a given date.
 */
data class HabitRepeat(
    val id: String,
    val habitId: String,
    val repeats: Int,
    val date: Long,
)
