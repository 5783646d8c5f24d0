package com.beldevia.ticktime.phone.screens.settings.premium_banner

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.navigation.CountryChangeScreen
import unnamed.cm4
import unnamed.ev3
import unnamed.oi2

class PremiumBannerViewModel(
    private val navigator: ApplicationNavigator
) : cm4() {

    /**
     * Starts false so the first emission never dismisses the dialog.
     */
    private val _dismiss: oi2<Boolean> = ev3.a(false)
    val dismiss: oi2<Boolean> = _dismiss

    fun runSubscriptionScreen() {
        // Navigation is requested before the banner is marked for dismissal.
        navigator.navigateTo(CountryChangeScreen())
        _dismiss.value = true
    }

    fun cancelSubscriptionActivation() = let { _dismiss.value = true }
}
