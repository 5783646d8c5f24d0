/*
 * Full-screen destination that builds the statistics fragment with its plain constructor.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.statistics.StatisticsFragment

class StatisticsScreen : FragmentScreen() {
    override fun createFragment() = StatisticsFragment()
}
