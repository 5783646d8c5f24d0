/*
 * Screen whose createFragment builds an AchievementDetailFragment through newInstance, passing the
 * categoriesName given to the constructor.
 */
package com.beldevia.ticktime.habits

import androidx.fragment.app.Fragment

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.habits.screens.achievement.AchievementDetailFragment

class AchievementDetailScreen(val categoriesName: String) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return AchievementDetailFragment.newInstance(categoriesName)
    }
}
