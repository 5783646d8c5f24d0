/*
 * Keeps the signed-in token, user name and email in private SharedPreferences and mirrors the
 * token in a StateFlow. Callers can read the current token or observe a Boolean signed-in flag.
 * Every write goes to preferences first and then reloads the token from them, so the flow matches
 * what is stored.
 */
package com.beldevia.ticktime.data.repository.auth

import android.content.Context
import androidx.core.content.edit
import com.beldevia.ticktime.data.domain.AuthToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AuthStateRepository(context: Context) {
    private val sharedPreferences = context.getSharedPreferences(TOKEN_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Declared after sharedPreferences because loadToken reads it during construction. Moving it
     * above would touch preferences before they are set.
     */
    private val tokenState = MutableStateFlow(loadToken())
    /**
     * Emits only when the signed-in status flips, not on every token refresh.
     */
    val authStateFlow = tokenState.map { it != null }.distinctUntilChanged()

    val authState: Boolean
        get() = tokenState.value != null

    val token: AuthToken?
        get() = tokenState.value

    var name: String? = sharedPreferences.getString(NAME, null)
        private set
    var email: String? = sharedPreferences.getString(EMAIL, null)
        private set

    /**
     * Returns null unless all three strings are stored. A missing expire time reads as 0.
     */
    private fun loadToken(): AuthToken? {
        val accessToken = sharedPreferences.getString(TOKEN, null) ?: return null
        val type = sharedPreferences.getString(TOKEN_TYPE, null) ?: return null
        val refreshToken = sharedPreferences.getString(TOKEN_REFRESH, null) ?: return null
        val expireTime = sharedPreferences.getLong(TOKEN_EXPIRE_TIME, 0L)
        return AuthToken(accessToken, refreshToken, type, expireTime)
    }

    internal fun clear() {
        sharedPreferences.edit {
            remove(TOKEN)
            remove(TOKEN_REFRESH)
            remove(TOKEN_TYPE)
            remove(TOKEN_EXPIRE_TIME)
            remove(NAME)
            remove(EMAIL)
        }
        // Reloads instead of assigning null. With every key removed this yields null, so
        // authStateFlow emits false.
        tokenState.value = loadToken()
        name = null
        email = null
    }

    internal fun updateToken(token: AuthToken) {
        sharedPreferences.edit {
            putString(TOKEN, token.accessToken)
            putString(TOKEN_REFRESH, token.refreshToken)
            putString(TOKEN_TYPE, token.type)
            putLong(TOKEN_EXPIRE_TIME, token.expiresIn)
        }
        // The edit block applies asynchronously, but SharedPreferences updates its in-memory
        // values at once, so this read already sees the new token.
        tokenState.value = loadToken()
    }

    internal fun updateUser(name: String?, email: String?) {
        sharedPreferences.edit {
            // Passing null for name or email removes that key rather than storing a null value.
            putString(NAME, name)
            putString(EMAIL, email)
        }
        this.name = name
        this.email = email
    }

    companion object {
        private const val TOKEN_PREFERENCES = "auth_pref"
        private const val TOKEN = "token"
        private const val TOKEN_TYPE = "token_type"
        private const val TOKEN_REFRESH = "token_refresh"
        private const val TOKEN_EXPIRE_TIME = "token_expire_time"
        private const val NAME = "name"
        private const val EMAIL = "email"
    }
}
