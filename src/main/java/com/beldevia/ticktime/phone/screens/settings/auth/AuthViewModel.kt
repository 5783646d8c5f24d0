/*
 * Drives sign-in. An email login checks the address, asks the repository on the IO dispatcher
 * whether it is already registered, and then opens the password screen. A provider login sends the
 * provider's token and, on success, closes the screen. Each coroutine shows a progress dialog
 * first and removes it when it finishes; on failure errorHandler removes it and passes the error
 * to the navigator. isSubsNavigate, set through initSubsNavigate, goes to the password screen and
 * decides where a Free-tariff user is sent after login, so it should be set before those calls.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.CountryChangeScreen
import com.beldevia.ticktime.phone.navigation.LegalDocScreen
import com.beldevia.ticktime.phone.navigation.PasswordScreen
import com.beldevia.ticktime.phone.navigation.ProgressScreen
import com.beldevia.ticktime.phone.navigation.ResetPasswordScreen
import com.beldevia.ticktime.phone.screens.ProgressDialogFragment
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    private val navigator: ApplicationNavigator,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val authRepository: IAuthorizationRepository
) : ViewModel() {

    /**
     * Any exception from the coroutines launched below ends up here, so the progress dialog never
     * stays on screen after a failure.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        dismissProgress()
        navigator.handleErrorOnMain(exception)
    }

    /**
     * Null means it was never set. successLogin treats null the same as false, but PasswordScreen
     * receives the value unchanged.
     */
    private var isSubsNavigate: Boolean? = null

    private fun emailValidation(email: String): Boolean {
        // An empty string fails before the pattern is tried. An address such as "name@host", with
        // no dotted domain part, fails the pattern.
        return !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun successLogin() {
        navigator.popScreen()
        // For any tariff other than Free, only the pop happens. A Free user goes to country
        // selection when the flag is true and to the drawer otherwise.
        if (subscriptionsRepository.getAppFeatureTariff() == AppFeatureTariff.Free) {
            if (isSubsNavigate == true) {
                navigator.navigateTo(CountryChangeScreen())
            } else {
                navigator.openDrawer()
            }
        }
    }

    fun onBackPressed(navigateDrawer: Boolean) {
        // The drawer is opened before the screen is popped.
        if (navigateDrawer) navigator.openDrawer()
        navigator.popScreen()
    }

    fun onLoginClicked(email: String) {
        if (emailValidation(email)) {
            viewModelScope.launch(errorHandler) {
                showProgress()
                val emailExists = withContext(Dispatchers.IO) {
                    authRepository.checkEmail(email).emailExists
                }
                dismissProgress()
                // The second argument is true when the server does not know the address yet.
                navigator.navigateTo(PasswordScreen(email, !emailExists, isSubsNavigate))
            }
        } else {
            navigator.showToast(
                TextContainer.ResContainer(R.string.auth_invalid_email)
            )
        }
    }



    fun showProgress() {
        // Dismissing first means repeated calls leave at most one dialog with this tag.
        dismissProgress()
        navigator.showDialogFragment(
            ProgressScreen(ProgressDialogFragment::class.java.simpleName)
        )
    }

    fun dismissProgress() {
        navigator.dismissDialogFragment(ProgressDialogFragment::class.java.simpleName)
    }

    fun initSubsNavigate(isSubsNavigate: Boolean?) {
        this.isSubsNavigate = isSubsNavigate
    }

    fun navigateToResetPassword(){
        navigator.navigateTo(ResetPasswordScreen())
    }

    fun runLegalDocScreen(type: DocType){
        navigator.navigateTo(LegalDocScreen(type))
    }

    /**
     * accessToken and code both default to null and are passed on exactly as given.
     */
    fun sendToken(provider: Provider, accessToken: String? = null, code: String? = null){
        viewModelScope.launch(errorHandler) {
            showProgress()
            withContext(Dispatchers.IO) {
                // The provider's enum name is lower-cased with the device's default locale before
                // it is sent.
                authRepository.sendToken(provider.name.toLowerCase(Locale.getDefault()), accessToken, code)
            }
            dismissProgress()
            successLogin()

        }
    }
}
