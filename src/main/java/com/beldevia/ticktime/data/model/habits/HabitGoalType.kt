/*
 * Defines the three goal kinds and maps stored integer codes 0, 1 and 2 to them; any other code,
 * such as 7, becomes CHECK.
 */
package com.beldevia.ticktime.data.model.habits

private const val TIMETYPE = 0
private const val REPEATSTYPE = 1
private const val CHECKTYPE = 2

enum class HabitGoalType {
    TIME,
    REPEATS,
    CHECK,
}

fun Int.toGoalType(): HabitGoalType = when (this) {
    TIMETYPE -> HabitGoalType.TIME
    REPEATSTYPE -> HabitGoalType.REPEATS
    CHECKTYPE -> HabitGoalType.CHECK
    else -> HabitGoalType.CHECK
}
