/*
 * Navigation destination that builds the about fragment through its argument-free newInstance
 * factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.about.AboutFragment

class AboutScreen : FragmentScreen() {
    override fun createFragment(): AboutFragment {
        return AboutFragment.newInstance()
    }
}
