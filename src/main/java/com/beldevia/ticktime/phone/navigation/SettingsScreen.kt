/*
 * Full-screen destination that builds the settings fragment through its argument-free newInstance
 * factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.SettingsFragment

class SettingsScreen : FragmentScreen() {
    override fun createFragment(): SettingsFragment {
        return SettingsFragment.newInstance()
    }
}
