/*
 * Screen whose createFragment returns a new AchievementFragment with no arguments.
 */
package com.beldevia.ticktime.habits

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.habits.screens.achievement.AchievementFragment

class AchievementScreen : FragmentScreen() {

    override fun createFragment() = AchievementFragment()
}
