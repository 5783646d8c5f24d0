/*
 * Full-screen destination that builds the focus fragment by calling its constructor directly,
 * without arguments.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.focus.FocusFragment

class FocusScreen : FragmentScreen() {
    override fun createFragment(): FocusFragment {
        return FocusFragment()
    }
}
