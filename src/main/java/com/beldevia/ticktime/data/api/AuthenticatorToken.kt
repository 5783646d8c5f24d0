/*
 * Retries a rejected OkHttp request once with a refreshed token. When the stored token has expired
 * and a refresh token exists, it calls the refresh endpoint and saves the new token to the auth
 * state repository. It then returns the original request with the new token attached. The method
 * is synchronized, so concurrent 401s refresh one at a time.
 */
package com.beldevia.ticktime.data.api

import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.auth.RefreshTokenRequest
import com.beldevia.ticktime.data.model.auth.TokenResponse
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.utils.attachAuthToken
import com.beldevia.ticktime.data.utils.responseCount
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class AuthenticatorToken(private val authStateRepository: AuthStateRepository): Authenticator,
    KoinComponent {

    /**
     * Resolved lazily from Koin on first access rather than passed through the constructor.
     */
    private val api: ApplicationApi by inject()

    override fun authenticate(route: Route?, response: Response): Request? {
        synchronized(this) {
            // Returning null makes OkHttp stop and hand the failed response back to the caller.
            if(response.responseCount() > 1) return null
            val refreshToken = authStateRepository.token?.refreshToken
            // A missing token counts as expiry 0; the value is compared against epoch
            // milliseconds.
            val tokenExpiresTime = authStateRepository.token?.expiresIn ?: 0L

            // If the token has not expired yet, the server rejected it anyway, so no refresh is
            // attempted.
            if(refreshToken != null && tokenExpiresTime <= System.currentTimeMillis()) {

                val refreshTokenRequest = RefreshTokenRequest(refreshToken)


                try {
                    // runBlocking holds the OkHttp thread until the suspending refresh call
                    // returns.
                    val tokenResponse: TokenResponse? = runBlocking { api.refreshToken(refreshTokenRequest) }

                    if(tokenResponse != null) {
                        authStateRepository.updateToken(tokenResponse.toDomain())
                        return response.request.attachAuthToken(tokenResponse.toDomain())
                    }
                } catch (e: Exception){
                    Timber.e(e)
                }
            }

            return null
        }
    }
}
