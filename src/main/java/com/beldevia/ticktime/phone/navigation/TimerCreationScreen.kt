/*
 * Navigation screen that builds the timer creation fragment, handing its optional timer UUID (null
 * by default) to the fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.addtimer.TimerCreationFragment

class TimerCreationScreen(
    val timerUUID: String? = null
) : FragmentScreen() {

    override fun createFragment(): Fragment = TimerCreationFragment.newInstance(timerUUID)
}
