/*
 * Drives the premium dialog through a single dismiss flag, which each action sets to true once its
 * work is done. Errors from the logout coroutine are logged with Timber and passed to the
 * navigator.
 */
package com.beldevia.ticktime.phone.screens.settings.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.phone.navigation.CountryChangeScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class PremiumDialogViewModel(
    private val navigator: ApplicationNavigator,
    private val authorizationRepository: IAuthorizationRepository
) : ViewModel() {

    private val coroutineErrorHandler = CoroutineExceptionHandler { _, e ->
        Timber.e(e)
        navigator.handleErrorOnMain(e)
    }

    private val _dismiss = MutableLiveData<Boolean>()
    val dismiss: LiveData<Boolean>
        get() = _dismiss

    fun runSubscriptionScreen() {
        // Navigation is requested before dismiss is set, so the dialog closes only after the
        // navigation call returns.
        navigator.navigateTo(CountryChangeScreen())
        _dismiss.value = true
    }

    fun cancelSubscriptionActivation() {
        _dismiss.value = true
    }

    fun logout(){
        viewModelScope.launch(coroutineErrorHandler){
            authorizationRepository.logout()
            // Set only if logout completes without throwing; on failure the handler runs and the
            // dialog stays open.
            _dismiss.value = true
        }
    }
}
