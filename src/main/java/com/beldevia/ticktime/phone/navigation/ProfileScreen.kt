/*
 * Full-screen destination that builds the profile fragment through its argument-free newInstance
 * factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.profile.ProfileFragment

class ProfileScreen : FragmentScreen() {
    override fun createFragment(): ProfileFragment {
        return ProfileFragment.newInstance()
    }
}
