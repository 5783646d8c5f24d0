/*
 * Supplies OkHttp with a retry request after a failed response: it obtains a refreshed token and
 * attaches it to the original request. authenticate blocks on coroutines, gives up on repeat
 * responses or when no token is stored, and hands off to refreshToken. A mutex serializes
 * refreshes, so concurrent failures holding the same stale token trigger only one refresh call.
 * The others reuse whatever token the first caller stored. If the refresh fails, a local logout
 * follows and the request is retried only if a token remains.
 */
package com.beldevia.ticktime.data.api

import com.beldevia.ticktime.data.domain.AuthToken
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.auth.RefreshTokenRequest
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.utils.attachAuthToken
import com.beldevia.ticktime.data.utils.responseCount
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class RefreshAuthenticatorImpl(private val authStateRepository: AuthStateRepository) : Authenticator, KoinComponent {

    private val api: ApplicationApi by inject()
    private val authorizationRepository: IAuthorizationRepository by inject()
    private val mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            try {
                // Returning null tells OkHttp not to retry, so a response chain longer than one
                // ends here.
                if (response.responseCount() > 1) return@runBlocking null
                val oldToken = authStateRepository.token ?: return@runBlocking null
                refreshToken(response, oldToken)
            } catch (exception: Exception) {
                Timber.e(exception, "Common authenticator error")
                null
            }
        }
    }

    private suspend fun refreshToken(oldResponse: Response, oldToken: AuthToken): Request? {
        mutex.withLock {

            // Re-read under the lock, since another caller may have changed the token while this
            // one waited.
            val token = authStateRepository.token ?: return null

            // Refresh only if no other request has replaced the token meanwhile
            if (oldToken == token) {
                updateToken(token)
            }

            // Read again after a possible refresh. It is null if nothing is stored.
            val newToken = authStateRepository.token ?: return null

            return oldResponse.request.attachAuthToken(newToken)
        }
    }

    private suspend fun updateToken(oldToken: AuthToken) {
        try {
            val responseToken =
                api.refreshToken(RefreshTokenRequest(oldToken.refreshToken))
            // A null body throws here and falls into the catch, which logs out.
            authStateRepository.updateToken(responseToken!!.toDomain())
        } catch (exception: Exception) {
            Timber.e(exception, "Update token authenticator error")
            authorizationRepository.logoutLocal()
        }
    }

}
