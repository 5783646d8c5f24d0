/*
 * Requests to open a date, target-time or notification-time picker; the first two carry their date
 * or time fields.
 */
package com.beldevia.ticktime.habits.screens.creation

sealed class CreateHabitEvent {
    data class RunDateSelectionDialog(
        val year: Int,
        val month: Int,
        val day: Int
    ) : CreateHabitEvent()
    data class RunTargetTimeSelectionDialog(val hour: Int, val minute: Int) : CreateHabitEvent()
    object RunNotificationTimeSelectionDialog : CreateHabitEvent()
}
