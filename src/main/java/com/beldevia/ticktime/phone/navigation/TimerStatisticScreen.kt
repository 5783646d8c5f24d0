/*
 * Navigation screen for timer statistics; the required UUID is passed to the fragment factory each
 * time a fragment is created.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.timer_statistics.TimerStatisticsFragment

class TimerStatisticScreen(val uuid: String) : FragmentScreen() {

    override fun createFragment(): Fragment = TimerStatisticsFragment.newInstance(uuid)
}
