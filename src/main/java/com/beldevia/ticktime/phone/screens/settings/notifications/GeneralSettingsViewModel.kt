/*
 * Backs a settings screen with two preference flags and a signed-in flag. The preference flags are
 * read from IAppPreferences at construction and change only through the setters, which save first
 * and then publish. The signed-in flag mirrors authorizationState while viewModelScope lives.
 * Coroutine failures go to the navigator.
 */
package com.beldevia.ticktime.phone.screens.settings.notifications

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GeneralSettingsViewModel(
    private val settings: IAppPreferences,
    private val navigator: ApplicationNavigator,
    private val authRepository: IAuthorizationRepository
) : ViewModel() {

    /**
     * Read from settings once, when the view model is created; setNotificationState writes to
     * settings and keeps this value in step.
     */
    private val _notificationStatus = MutableLiveData(settings.notifications())
    val notificationStatus: LiveData<Boolean>
        get() = _notificationStatus

    private val _unusedTimeStatus = MutableLiveData(settings.unusedTime())
    val unusedTimeStatus: LiveData<Boolean>
        get() = _unusedTimeStatus

    /**
     * Starts as false and stays false until authorizationState emits its first value.
     */
    private val _isAuth = MutableStateFlow<Boolean>(false)
    val isAuth: MutableStateFlow<Boolean>
        get() = _isAuth

    private val coroutineErrorHandler = CoroutineExceptionHandler { _, e ->
        navigator.handleErrorOnMain(e)
    }
    init {
        checkAccount()
    }

    fun onBackPressed() {
        navigator.popScreen()
        navigator.openDrawer()
    }

    /**
     * The collect call suspends until the flow completes or viewModelScope is cancelled, so this
     * coroutine runs for the view model's lifetime; an exception from the flow ends collection and
     * reaches coroutineErrorHandler.
     */
    private fun checkAccount(){
        viewModelScope.launch(coroutineErrorHandler){
            authRepository.authorizationState().collect{
                _isAuth.value = it
            }
        }
    }

    fun deleteAccount(){
        // The toast is shown only after logout returns normally; if logout throws, the handler
        // receives the error and no toast appears.
        viewModelScope.launch(coroutineErrorHandler){
            authRepository.logout()
            navigator.showToast(TextContainer.ResContainer(R.string.account_is_deleted), Toast.LENGTH_LONG)
        }
    }

    /**
     * LiveData.value must be set on the main thread, so both setters are meant to be called from
     * the UI.
     */
    fun setNotificationState(newState: Boolean) {
        settings.setStatusNotifications(newState)
        _notificationStatus.value = newState
    }

    fun setUnusedTimeState(newState: Boolean) {
        settings.setStatusUnusedTime(newState)
        _unusedTimeStatus.value = newState
    }
}
