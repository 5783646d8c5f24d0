/*
 * Maps habit goal types and mood values to drawable resources, each through a plain when
 * expression with no state.
 */
package com.beldevia.ticktime.phone.screens.timeline

import androidx.annotation.DrawableRes
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.phone.R

object TimelineHelper {
    /**
     * This when is used as an expression, so the compiler requires a branch for every
     * HabitGoalType, and a new type will not compile until it is given an icon.
     */
    fun getHabitTypeIcon(type: HabitGoalType) = when (type) {
        HabitGoalType.TIME -> R.drawable.type_habit_time
        HabitGoalType.CHECK -> R.drawable.type_habit_check
        HabitGoalType.REPEATS -> R.drawable.type_habit_repeat
    }

    /**
     * Moods run from 1 to 5 and map in reverse, so 1 gives ic_emo_5 and 5 gives ic_emo_1; any
     * other value throws IndexOutOfBoundsException.
     */
    @DrawableRes
    fun getMoodIconIdByValue(value: Int): Int =
        when (value) {
            1 -> R.drawable.ic_emo_5
            2 -> R.drawable.ic_emo_4
            3 -> R.drawable.ic_emo_3
            4 -> R.drawable.ic_emo_2
            5 -> R.drawable.ic_emo_1
            else -> throw IndexOutOfBoundsException("Unknown mood value")
        }

    /**
     * Uses the same reversed 1-to-5 mapping as above, for the small icons.
     */
    @DrawableRes
    fun getMoodSmallIconIdByValue(value: Int): Int =
        when (value) {
            1 -> R.drawable.ic_emo_small_5
            2 -> R.drawable.ic_emo_small_4
            3 -> R.drawable.ic_emo_small_3
            4 -> R.drawable.ic_emo_small_2
            5 -> R.drawable.ic_emo_small_1
            else -> throw IndexOutOfBoundsException("Unknown mood value")
        }

}
