/*
 * Moshi-mapped pair of user info and token, both non-null properties.
 */
package com.beldevia.ticktime.data.model.auth

import com.beldevia.ticktime.data.model.UserInfoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthDataResponse(
    val user: UserInfoResponse,
    val token: TokenResponse
)
