/*
 * Handles the auth dialog's two actions through a navigator and a boolean flow that the dialog
 * watches to close itself. Both actions end by setting that flow to true, so the dialog closes
 * after navigating or after being put off.
 */
package com.beldevia.ticktime.phone.screens.auth_banner

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.navigation.AuthenticationScreen
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AuthDialogViewModel(private val navigator: ApplicationNavigator) : ViewModel() {

    private val _dismiss: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dismiss: MutableStateFlow<Boolean> = _dismiss

    /**
     * For the side-menu case, the drawer is opened before the authentication screen is pushed; the
     * dismiss flag is raised only after navigation has been requested.
     */
    fun runAuthScreen(isSideMenu: Boolean) {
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
