/*
 * Handles back on the pay-with-SIM screen by popping the current screen through the app-wide
 * navigator.
 */
package com.beldevia.ticktime.phone.screens.paywithsim

import androidx.lifecycle.ViewModel
import com.beldevia.navigation.navigator.ApplicationNavigator

class PayWithSimViewModel(
    private val navigator: ApplicationNavigator
) : ViewModel() {
    fun onBackPressed() {
        navigator.popScreen()
    }
}
