/*
 * Enumerates the analytics events, each carrying the exact tag string logged as its event name.
 */
package com.beldevia.ticktime.habits.analytics

enum class AnalyticsEvents(val tag: String) {
    HABIT_CREATED("Habit_addition"),
    HABIT_TIME_STARTED("Time_Habit_Has_Been_Started"),
    HABIT_REPEAT_MARKED("Repeat_Habit_Has_Been_Marked")

}
