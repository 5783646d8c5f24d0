/*
 * Drives a password form that either signs in or signs up the given email address. Text edits
 * update passwordsData, and a collector started in init turns each change into a ValidationState
 * that sets whether the action is enabled and hides the mismatch error. onSendClick checks the
 * length and, in create mode, that both entries match. It then runs the repository call on the IO
 * dispatcher behind a progress dialog. Failures go to errorHandler, which closes the dialog and
 * shows either a toast for reason code 422 or the navigator's error handling.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.CountryChangeScreen
import com.beldevia.ticktime.phone.navigation.ProgressScreen
import com.beldevia.ticktime.phone.navigation.ResetPasswordScreen
import com.beldevia.ticktime.phone.navigation.SettingsScreen
import com.beldevia.ticktime.phone.screens.ProgressDialogFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inclusive bounds checked by passwordValidation: a 7-character password fails, while 8 or 255
 * characters pass.
 */
private const val PASSWORD_MIN_LENGTH = 8
private const val PASSWORD_MAX_LENGTH = 255
private const val ERROR_VALIDATION = 422

class PasswordViewModel(
    private val argEmail: String,
    private val argIsCreateMode: Boolean,
    private val navigator: ApplicationNavigator,
    private val authRepository: IAuthorizationRepository,
    private val subscriptionsRepository: ISubscriptionsRepository
) : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, e ->
        dismissProgress()
        val reasonInfo = e.toApiException().reasonInfo
        when {
            // A 422 reason code gets the auth_invalid toast; any other error, including one with
            // no reasonInfo, goes to handleErrorOnMain.
            reasonInfo?.code == ERROR_VALIDATION -> navigator.showToast(TextContainer.ResContainer(R.string.auth_invalid))
            else -> navigator.handleErrorOnMain(e)
        }
    }

    private val passwordsData = MutableStateFlow(PasswordsData())

    private val _validationState = MutableStateFlow(ValidationState())
    val validationState = _validationState.asStateFlow()

    init {
        passwordsData.onEach { data ->
            _validationState.update {
                // In create mode both fields must be non-empty; otherwise only the primary field
                // counts.
                val isFormFilled = if (argIsCreateMode)
                    data.primary.isNotEmpty() && data.repeat.isNotEmpty()
                else data.primary.isNotEmpty()
                // Any edit clears a shown mismatch error until the next send checks again.
                it.copy(actionEnabled = isFormFilled, equalsErrorVisible = false)
            }
        }.launchIn(viewModelScope)
    }

    private fun showProgress() {
        // Closes any dialog under the same tag before showing a new one.
        dismissProgress()
        navigator.showDialogFragment(ProgressScreen(ProgressDialogFragment::class.java.simpleName))
    }

    private fun successLogin(isSubsNavigate: Boolean?) {
        // Returns to the settings screen first, so the next navigation starts from there.
        navigator.backTo(SettingsScreen())
        // The country screen opens only on the Free tariff when isSubsNavigate is exactly true;
        // null or false opens the drawer.
        if (subscriptionsRepository.getAppFeatureTariff() == AppFeatureTariff.Free
            && isSubsNavigate == true
        ) {
            navigator.navigateTo(CountryChangeScreen())
        }
        else {
            navigator.openDrawer()
        }
    }

    fun onPasswordChanged(value: String) {
        passwordsData.update { it.copy(primary = value) }
    }

    fun onRepeatPasswordChanged(value: String) {
        passwordsData.update { it.copy(repeat = value) }
    }

    fun onSendClick(isSubsNavigate: Boolean?) {
        val primary = passwordsData.value.primary
        val repeat = passwordsData.value.repeat
        // Length is checked before equality, so a short password shows the length toast even when
        // the repeat differs.
        if (!passwordValidation(primary)) {
            navigator.showToast(TextContainer.ResContainer(R.string.auth_invalid_password))
        }
        else if (argIsCreateMode && primary != repeat) {
            _validationState.update { it.copy(equalsErrorVisible = true) }
        }
        else {
            // errorHandler receives failures from signup or signin, so dismissProgress and
            // successLogin below run only after a successful call.
            viewModelScope.launch(errorHandler) {
                showProgress()
                val request = UserDataRequest(password = primary, email = argEmail)
                withContext(Dispatchers.IO) {
                    if (argIsCreateMode) authRepository.signup(request)
                    else authRepository.signin(request)
                }
                dismissProgress()
                successLogin(isSubsNavigate)
            }
        }
    }


    private fun passwordValidation(password: String): Boolean =
        password.length in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH

    fun navigateToResetScreen() = navigator.navigateTo(ResetPasswordScreen())

    fun onBackPressed() = navigator.popScreen()

    data class PasswordsData(
        val primary: String = "",
        val repeat: String = ""
    )

    private fun dismissProgress() {
        // Uses the same class-name tag as showProgress, so the dialog it opened is the one
        // dismissed.
        navigator.dismissDialogFragment(ProgressDialogFragment::class.java.simpleName)
    }
}
