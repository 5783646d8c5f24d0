package com.beldevia.ticktime.data.model.habits

/**
 * Pairs a date value with the float progress recorded for it.
 */
data class HabitDayProgress(
    val date: Long,
    val progress: Float,
)
