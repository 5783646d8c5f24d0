/*
 * Pairs a habit with its progress, running flag and updated value; isBlocked defaults to false.
 */
package com.beldevia.ticktime.data.model.habits

data class HabitWithProgress(
    val habit: Habit,
    val progress: Int,
    val running: Boolean,
    val updated: Long,
    val isBlocked: Boolean = false
)
