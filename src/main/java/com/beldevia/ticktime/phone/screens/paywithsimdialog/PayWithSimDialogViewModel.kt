package com.beldevia.ticktime.phone.screens.paywithsimdialog

import androidx.lifecycle.ViewModel
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.navigation.PayWithSimScreen

/**
 * View model for the dialog. The learn-more click goes to the PayWithSim screen through the
 * navigator.
 */
class PayWithSimDialogViewModel(
    private val navigator: ApplicationNavigator
) : ViewModel() {
    // Обработчик нажатия на кнопку "Узнать больше"
    fun onLearnMoreClicked() {
        // Осуществляем навигацию на экран "PayWithSimScreen"
        navigator.navigateTo(PayWithSimScreen())
    }
}
