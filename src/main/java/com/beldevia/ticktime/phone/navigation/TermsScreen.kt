/*
 * Full-screen destination that builds the terms fragment through its argument-free newInstance
 * factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.subscription.TermsFragment

class TermsScreen : FragmentScreen() {
    override fun createFragment(): TermsFragment {
        return TermsFragment.newInstance()
    }
}
