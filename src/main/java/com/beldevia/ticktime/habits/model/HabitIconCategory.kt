package com.beldevia.ticktime.habits.model

/**
 * Not Parcelable, unlike HabitIcon; title holds an Int, not text.
 */
data class HabitIconCategory(
        val title: Int,
        val icons: List<HabitIcon>
)
