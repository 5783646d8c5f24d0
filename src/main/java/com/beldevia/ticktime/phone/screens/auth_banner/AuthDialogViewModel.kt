package com.beldevia.ticktime.phone.screens.auth_banner

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.navigation.AuthenticationScreen
import unnamed.cm4
import unnamed.ev3
import unnamed.oi2

class AuthDialogViewModel(private val navigator: ApplicationNavigator) : cm4() {

    /**
     * Starts false; both user actions set it to true, which closes the dialog.
     */
    private val _dismiss: oi2<Boolean> = ev3.a(false)
    val dismiss: oi2<Boolean> = _dismiss

    fun runAuthScreen(isSideMenu: Boolean) {
        // From the side menu the drawer is opened before navigating to authentication.
        if (isSideMenu) {
            navigator.openDrawer()
        }
        navigator.navigateTo(AuthenticationScreen(isSideMenu = isSideMenu))
        _dismiss.value = true
    }

    fun cancelAuthDialog() {
        _dismiss.value = true
    }
}
