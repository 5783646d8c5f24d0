/*
 * Runs sign-in, sign-up, provider-token login, email checks and logout against the API, and keeps
 * local state in step with the results. Each successful auth response goes through handleAuthData,
 * which stores the tariff first and then the token and user in AuthStateRepository. Logout always
 * ends by resetting local state, even when the server call fails.
 */
package com.beldevia.ticktime.data.repository.auth

import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.mappers.toAppFeatureTariff
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.auth.AuthDataResponse
import com.beldevia.ticktime.data.model.auth.EmailResponse
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.utils.awaitEmpty
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal class AuthorizationRepository(
    private val api: ApplicationApi,
    private val authStateRepository: AuthStateRepository,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val applicationStateRepository: IApplicationStateRepository
) : IAuthorizationRepository {

    /**
     * Runs only after the API call has returned. If the call threw, nothing is stored and the
     * exception reaches the caller. The tariff is saved before the token, so a collector reacting
     * to authStateFlow turning true finds the tariff already set.
     */
    private suspend fun handleAuthData(authData: AuthDataResponse) {

        val subscriptionTariff = authData.user.subscription.toAppFeatureTariff()
        subscriptionsRepository.setSubscriptionByBackend(subscriptionTariff)

        with(authStateRepository) {
            updateToken(authData.token.toDomain())
            updateUser(authData.user.username, authData.user.email)
        }
    }

    override val isAuthorizationState: Boolean
        get() = authStateRepository.authState

    override fun authorizationState(): Flow<Boolean> = authStateRepository.authStateFlow

    override suspend fun logout() {
        // Failures of the server sign-out are only logged, so the local session is cleared
        // regardless.
        runCatching { api.signOut().awaitEmpty() }
            .onFailure { exc ->
                Timber.d(exc, "Error while sign out in api")
            }
        logoutLocal()
    }

    /**
     * Wipes the session without contacting the server. The token and user are removed, the tariff
     * falls back to Free, both sync timestamps and the send time reset to 0, sync is turned off
     * and the database is cleared.
     */
    override suspend fun logoutLocal() {
        authStateRepository.clear()
        subscriptionsRepository.setAppFeatureTariff(AppFeatureTariff.Free)
        applicationStateRepository.setSyncTimeTimer(0L)
        applicationStateRepository.setSyncTimeHabit(0L)
        applicationStateRepository.setSendTime(0)
        applicationStateRepository.setSynchronizationEnable(false)
        applicationStateRepository.clearDataBase()
    }

    override suspend fun sendToken(
        provider: String,
        token: String?,
        code: String?
    ): AuthDataResponse {
        val responseApi = api.sendToken(provider, token, code)
        handleAuthData(responseApi)
        return responseApi
    }

    override suspend fun signin(userDataRequest: UserDataRequest): AuthDataResponse {
        val response = api.signin(userDataRequest)
        handleAuthData(response)
        return response
    }

    override suspend fun signup(userDataRequest: UserDataRequest): AuthDataResponse {
        val response = api.signup(userDataRequest)
        handleAuthData(response)
        return response
    }

    override suspend fun checkEmail(email: String): EmailResponse {
        return api.checkEmail(email)
    }
}
