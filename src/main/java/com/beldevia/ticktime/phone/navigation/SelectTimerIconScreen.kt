/*
 * Full-screen destination for picking a timer icon, forwarding the result tag and the currently
 * selected icon to the fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.addtimer.SelectTimerIconFragment
import com.beldevia.ticktime.phone.util.TimerIcon

class SelectTimerIconScreen(
    val resultTag: String,
    val selectedIcon: TimerIcon
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return SelectTimerIconFragment.newInstance(resultTag, selectedIcon)
    }
}
