package com.beldevia.ticktime.habits.model

/**
 * Not Parcelable, unlike HabitIcon; name holds an Int, not text.
 */
data class HabitIconCategory(
        val name: Int,
        val icons: List<HabitIcon>
)
