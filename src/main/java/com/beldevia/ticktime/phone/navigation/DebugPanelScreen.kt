/*
 * Full-screen destination that builds the debug panel fragment through its argument-free
 * newInstance factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.debugpanel.DebugPanelFragment

class DebugPanelScreen : FragmentScreen() {
    override fun createFragment(): DebugPanelFragment {
        return DebugPanelFragment.newInstance()
    }
}
