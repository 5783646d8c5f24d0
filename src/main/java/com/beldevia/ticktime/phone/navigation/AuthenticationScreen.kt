/*
 * Full-screen destination that forwards its two flags unchanged, in constructor order, to the
 * authentication fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.auth.AuthenticationFragment

class AuthenticationScreen(
    val isSubsNavigate: Boolean? = true,
    val isSideMenu: Boolean = false
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return AuthenticationFragment.newInstance(isSubsNavigate, isSideMenu)
    }
}
