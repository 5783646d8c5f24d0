/*
 * Holds a HabitRepeat together with a Habit as one immutable value.
 */
package com.beldevia.ticktime.data.model.habits

data class HabitRepeatWithHabitData(
    val repeat: HabitRepeat,
    val habit: Habit
)
