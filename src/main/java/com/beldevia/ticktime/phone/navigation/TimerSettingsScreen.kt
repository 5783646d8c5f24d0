/*
 * Navigation screen that opens the timer settings fragment; it carries no arguments.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.timers.TimerSettingsFragment

class TimerSettingsScreen : FragmentScreen() {

    override fun createFragment(): TimerSettingsFragment = TimerSettingsFragment.newInstance()
}
