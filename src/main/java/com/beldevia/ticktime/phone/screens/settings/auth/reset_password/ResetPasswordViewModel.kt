/*
 * Holds the reset-password screen's state and actions: a boolean StateFlow that the fragment sets
 * from text changes and observes, and a resetPassword action that checks the email format, calls
 * the repository and leaves the screen.
 */
package com.beldevia.ticktime.phone.screens.settings.auth.reset_password

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.user.IUserRepository
import com.beldevia.ticktime.phone.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val navigator: ApplicationNavigator,
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * Exceptions thrown inside resetPassword's coroutine land here, so popScreen is skipped and
     * the screen stays open.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
    }

    /**
     * Stricter than the fragment's emptiness check: "abc" enables the button but fails here, which
     * shows the invalid-email toast.
     */
    private fun emailValidation(email: String) =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private val _validationEmail = MutableStateFlow(false)
    val validationEmail: StateFlow<Boolean> = _validationEmail.asStateFlow()

    fun onBackPressed() {
        navigator.popScreen()
    }

    fun onEmailChanged(valid: Boolean) {
        // The value is stored as given, with no format check of its own.
        _validationEmail.value = valid
    }

    fun resetPassword(email: String) {
        viewModelScope.launch(errorHandler) {
            if (!emailValidation(email)) {
                navigator.showToast(TextContainer.ResContainer(R.string.auth_invalid_email))
                return@launch
            }
            userRepository.resetPassword(email)
            // Reached only if the repository call returns without throwing.
            navigator.popScreen()
        }
    }

}
