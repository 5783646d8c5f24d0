/*
 * Wraps one string that is serialized under the JSON key "refresh_token".
 */
package com.beldevia.ticktime.data.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refresh_token") val refreshToken: String
)
