/*
 * Converts a token response into an AuthToken, turning expiresIn from a lifetime in seconds into
 * an absolute expiry in epoch milliseconds: 3600 becomes the current time plus 3600000.
 */
package com.beldevia.ticktime.data.mappers

import com.beldevia.ticktime.data.domain.AuthToken
import com.beldevia.ticktime.data.model.auth.TokenResponse

import java.util.concurrent.TimeUnit

fun TokenResponse.toDomain(): AuthToken {
    return AuthToken(
        accessToken = accessToken,
        refreshToken = refreshToken,
        type = tokenType,
        expiresIn = expiresIn * TimeUnit.SECONDS.toMillis(1L) + System.currentTimeMillis(),
    )
}
