/*
 * Full-screen destination that builds the country change fragment, forwarding whether it was
 * opened from the side menu, false by default.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.countrychange.CountryChangeFragment

class CountryChangeScreen(
    val isSideMenu: Boolean = false
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return CountryChangeFragment.newInstance(isSideMenu)
    }
}
