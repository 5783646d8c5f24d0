/*
 * Contract for signing in and out: a synchronous signed-in flag plus a flow of it, login calls
 * that return the server's auth data, and an email availability check.
 */
package com.beldevia.ticktime.data.repository.auth

import com.beldevia.ticktime.data.model.auth.AuthDataResponse
import com.beldevia.ticktime.data.model.auth.EmailResponse
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import kotlinx.coroutines.flow.Flow

interface IAuthorizationRepository {
    val isAuthorizationState: Boolean
    fun authorizationState(): Flow<Boolean>

    suspend fun logout()
    /**
     * Clears only local session data, skipping the server sign-out that logout performs first.
     */
    suspend fun logoutLocal()

    suspend fun sendToken(
        provider: String,
        token: String?,
        code: String?
    ): AuthDataResponse

    suspend fun signin(userDataRequest: UserDataRequest): AuthDataResponse
    suspend fun signup(userDataRequest: UserDataRequest): AuthDataResponse
    suspend fun checkEmail(email: String): EmailResponse
}
