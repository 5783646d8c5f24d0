/*
 * Backs out of the feedback screen: pops it from the navigator, then opens the drawer.
 */
package com.beldevia.ticktime.phone.screens.settings.feedback

import androidx.lifecycle.ViewModel
import com.beldevia.navigation.navigator.ApplicationNavigator

class FeedbackViewModel(
    private val navigator: ApplicationNavigator
) : ViewModel() {

    fun onBackPressed() {
        navigator.popScreen()
        navigator.openDrawer()
    }

}
