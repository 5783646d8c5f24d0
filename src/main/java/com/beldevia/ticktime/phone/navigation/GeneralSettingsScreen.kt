/*
 * Full-screen destination for the general settings fragment from the notifications package, built
 * through newInstance without arguments.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.notifications.GeneralSettingsFragment

class GeneralSettingsScreen : FragmentScreen() {
    override fun createFragment(): GeneralSettingsFragment {
        return GeneralSettingsFragment.newInstance()
    }
}
