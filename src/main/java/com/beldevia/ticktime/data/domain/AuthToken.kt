/*
 * Holds access and refresh token strings with a token type and an expiry value.
 */
package com.beldevia.ticktime.data.domain

data class AuthToken(
    val accessToken: String,
    val refreshToken: String,
    val type: String,
    val expiresIn: Long,
)
