/*
 * Full-screen destination that builds the politics fragment through its argument-free newInstance
 * factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.subscription.PoliticsFragment

class PoliticsScreen : FragmentScreen() {
    override fun createFragment(): PoliticsFragment {
        return PoliticsFragment.newInstance()
    }
}
