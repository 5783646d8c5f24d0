/*
 * Attaches the stored auth token to each outgoing request, or proceeds with the request unchanged
 * when the token is null. The token is read on every call, so a refreshed token applies at once.
 */
package com.beldevia.ticktime.data.di

import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.utils.attachAuthToken
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val authStateRepository: AuthStateRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = authStateRepository.token
            ?.let { chain.request().attachAuthToken(it) }
            ?: chain.request()
        return chain.proceed(request)
    }
}
