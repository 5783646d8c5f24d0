/*
 * Dialog destination that carries a tag and a side-menu flag, handing only the flag to the auth
 * dialog fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment

class AuthDialogScreen(
    override val tag: String,
    val isSideMenu: Boolean = false
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return AuthDialogFragment.newInstance(isSideMenu)
    }
}
