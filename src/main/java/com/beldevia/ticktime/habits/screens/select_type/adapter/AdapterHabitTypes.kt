/*
 * Fixed data for the goal-type picker, mapping each HabitGoalType offered to an icon, a name and a
 * description.
 */
package com.beldevia.ticktime.habits.screens.select_type.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.R

/**
 * Declaration order sets the row order, and ordinal feeds ItemHabitType's identifier, so
 * reordering constants changes both.
 */
enum class AdapterHabitTypes(
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    val habitType: HabitGoalType,
) {
    /**
     * A timed goal is shown with the timer icon.
     */
    TIMING(
        iconRes = R.drawable.ic_habit_type_timer,
        nameRes = R.string.habits_type_timing_name,
        descriptionRes = R.string.habits_type_timing_description,
        habitType = HabitGoalType.TIME
    ),
    /**
     * A goal that is simply checked off.
     */
    CHECK(
        iconRes = R.drawable.ic_habit_type_check,
        nameRes = R.string.habits_type_check_name,
        descriptionRes = R.string.habits_type_check_description,
        habitType = HabitGoalType.CHECK
    ),
    /**
     * A goal counted in repeats.
     */
    REPEATS(
        iconRes = R.drawable.ic_habit_type_repeats,
        nameRes = R.string.habits_type_repeats_name,
        descriptionRes = R.string.habits_type_repeats_description,
        habitType = HabitGoalType.REPEATS
    ),
}
