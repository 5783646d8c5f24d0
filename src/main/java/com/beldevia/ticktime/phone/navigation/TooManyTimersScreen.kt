/*
 * Navigation screen that builds the too-many-timers fragment, taking no arguments.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.toomanytimersactivity.TooManyTimersFragment

class TooManyTimersScreen : FragmentScreen() {

    override fun createFragment(): TooManyTimersFragment = TooManyTimersFragment.newInstance()
}
