/*
 * Dialog screen whose getFragment builds a HabitInfoFragment from habitId and habitType; the tag
 * is exposed on the screen but not passed to the fragment.
 */
package com.beldevia.ticktime.habits

import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.screens.habit_info.HabitInfoFragment

import androidx.fragment.app.DialogFragment

class HabitInfoScreen(
    override val tag: String,
    val habitId: String,
    val habitType: HabitGoalType
) : DialogFragmentScreen {
    override fun getFragment(): DialogFragment = HabitInfoFragment.newInstance(habitId, habitType)
}
