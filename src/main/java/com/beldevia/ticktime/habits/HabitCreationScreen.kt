/*
 * Screen that hands habitType and the optional habitId to HabitCreationFragment.newInstance each
 * time createFragment is called; habitId is null unless the caller gives one.
 */
package com.beldevia.ticktime.habits

import androidx.fragment.app.Fragment

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.screens.creation.HabitCreationFragment

class HabitCreationScreen(
    val habitType: HabitGoalType,
    val habitId: String? = null
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return HabitCreationFragment.newInstance(habitType = habitType, habitId = habitId)
    }

}
