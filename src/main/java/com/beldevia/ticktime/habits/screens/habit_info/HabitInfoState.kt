/*
 * Holds the snapshot HabitInfoItemBuilder turns into items; habitMoreInfo decides whether
 * progressDays or progressMonthDays is shown.
 */
package com.beldevia.ticktime.habits.screens.habit_info

import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitWithProgress

data class HabitInfoState(
    val habit: HabitWithProgress,
    val progressDaysAll: List<HabitDayProgress>,
    val progressDays: List<HabitDayProgress>,
    val progressMonthDays: List<HabitDayProgress>,
    val daysStatistic: Pair<Int, Int>,
    val habitMoreInfo: Boolean
)
