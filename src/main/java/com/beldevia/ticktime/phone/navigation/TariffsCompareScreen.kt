/*
 * Full-screen destination that builds the tariffs comparison fragment by calling its constructor
 * directly.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.tarifs.TariffsCompareFragment

class TariffsCompareScreen : FragmentScreen() {
    override fun createFragment(): TariffsCompareFragment {
        return TariffsCompareFragment()
    }
}
