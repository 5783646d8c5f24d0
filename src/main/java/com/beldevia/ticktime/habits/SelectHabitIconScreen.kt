/*
 * Screen that passes resultTag and selectedIcon to SelectHabitIconFragment.newInstance whenever
 * createFragment is called.
 */
package com.beldevia.ticktime.habits

import androidx.fragment.app.Fragment

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.ticktime.habits.screens.select_icon.SelectHabitIconFragment

class SelectHabitIconScreen(val resultTag: String, val selectedIcon: HabitIcon) :
    FragmentScreen() {
    override fun createFragment(): Fragment =
        SelectHabitIconFragment.newInstance(resultTag, selectedIcon)
}
