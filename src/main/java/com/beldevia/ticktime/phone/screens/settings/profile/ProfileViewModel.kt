/*
 * Backs the profile screen by reading the email from AuthStateRepository. It handles back by
 * popping the current screen and then opening the drawer.
 */
package com.beldevia.ticktime.phone.screens.settings.profile

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import androidx.lifecycle.ViewModel

class ProfileViewModel internal constructor(
    private val authStateRepository: AuthStateRepository,
    private val navigator: ApplicationNavigator
) : ViewModel() {

    fun onBackPressed() {
        navigator.popScreen()
        navigator.openDrawer()
    }

    fun getEmail() = authStateRepository.email
}
