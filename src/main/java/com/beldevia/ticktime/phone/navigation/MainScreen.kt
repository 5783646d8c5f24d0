/*
 * Full-screen destination that builds the main fragment with its plain constructor.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment

class MainScreen : FragmentScreen() {
    override fun createFragment() = MainFragment()
}
