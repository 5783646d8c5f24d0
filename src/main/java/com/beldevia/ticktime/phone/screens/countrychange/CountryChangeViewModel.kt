/*
 * Holds the selectable country list and routes the user after a choice. The list lives in a state
 * flow, and selectItems rebuilds it so that at most one entry is selected. navigateToSubs has
 * three outcomes: fetch a payment link, show a toast, or replace this screen with the subscription
 * screen. The fetch runs in a coroutine, and its result is published through linkSubs as a view
 * Intent. A progress dialog is shown before the fetch and closed on success or, through the
 * exception handler, on failure.
 */
package com.beldevia.ticktime.phone.screens.countrychange

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.MainScreen
import com.beldevia.ticktime.phone.navigation.ProgressScreen
import com.beldevia.ticktime.phone.navigation.SubscriptionScreen
import com.beldevia.ticktime.phone.screens.ProgressDialogFragment

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CountryChangeViewModel(
    private val router: ApplicationNavigator,
    private val subscriptionRepository: ISubscriptionsRepository
) : ViewModel() {

    private val _countryList = MutableStateFlow<List<CountryState>?>(null)
    val countryList = _countryList

    private val _linkSubs = MutableStateFlow<Intent?>(null)
    val linkSubs = _linkSubs

    /**
     * When the link fetch fails, this closes the progress dialog first so it does not stay on
     * screen, then hands the exception to the router.
     */
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, exception ->
        dismissProgress()
        router.handleErrorOnMain(exception)
    }

    private fun showProgress() {
        // Any dialog with the same tag is dismissed first, so repeated calls do not stack progress
        // dialogs.
        dismissProgress()
        router.showDialogFragment(ProgressScreen(ProgressDialogFragment::class.java.simpleName))
    }

    fun initNameRegion(nameRegion: Array<String>) {
        // Each name gets a fresh random id, so calling this again replaces the list and clears any
        // selection.
        _countryList.value = nameRegion.map { CountryState(name = it) }
    }

    fun navigateToSubs(selectedName: String?, russia: String) {
        // A null selection never equals the non-null russia argument, so it falls through to the
        // toast branch.
        if (selectedName == russia) {
            showProgress()
            getLinkPayment()
        } else {
            if (selectedName == null) {
                router.showToast(TextContainer.ResContainer(R.string.change_region), Toast.LENGTH_LONG)
            } else {
                // The current screen is popped before the push, so going back from subscriptions
                // skips this screen.
                router.popScreen()
                router.navigateTo(SubscriptionScreen())
            }
        }
    }

    fun popScreen(withDrawer: Boolean) {
        if (withDrawer) {
            router.openDrawer()
        }
        router.popScreen()
    }

    // Toggles the tapped country and deselects all others
    fun selectItems(uuid: String) {
        _countryList.update { list ->
            list?.map {
                // If A is selected and A is tapped, nothing stays selected. If B is tapped
                // instead, B is selected and A is cleared.
                val select = it.id == uuid && !it.select
                it.copy(select = select)
            }
        }

    }

    private fun getLinkPayment() {
        viewModelScope.launch(coroutineErrorHandler) {
            val link = subscriptionRepository.getLinkPayment()
            // The Intent is held as state instead of being started here, because the ViewModel has
            // no Context to start it with.
            _linkSubs.value = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // This runs only after the link is published. On failure, the handler dismisses the
            // dialog instead.
            dismissProgress()
        }
    }

    fun dismissProgress() {
        router.dismissDialogFragment(ProgressDialogFragment::class.java.simpleName)
    }

    fun navigateToMainScreen() {
        router.backTo(MainScreen())
    }

}
