/*
 * Full-screen destination that opens the pager fragment, passing the chosen MainScreenPage to its
 * factory as the extra page.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment

class PagerScreen(
    val extraPage: PagerFragment.MainScreenPage
) : FragmentScreen() {
    override fun createFragment(): Fragment = PagerFragment.newInstance(extraPage)
}
