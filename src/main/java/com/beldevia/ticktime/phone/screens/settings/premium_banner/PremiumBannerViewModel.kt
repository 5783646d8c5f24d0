/*
 * Holds the dismiss flag for the premium banner dialog, which starts false and is set to true by
 * either action. The buy action first navigates to CountryChangeScreen.
 */
package com.beldevia.ticktime.phone.screens.settings.premium_banner

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.navigation.CountryChangeScreen
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class PremiumBannerViewModel(
    private val navigator: ApplicationNavigator
) : ViewModel() {

    private val _dismiss: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dismiss: MutableStateFlow<Boolean> = _dismiss

    fun runSubscriptionScreen() {
        navigator.navigateTo(CountryChangeScreen())
        // Set after navigation, so the dialog closes only after the next screen has been
        // requested.
        _dismiss.value = true
    }

    fun cancelSubscriptionActivation() = let { _dismiss.value = true }
}
