/*
 * The user's account details read from JSON. Snake_case keys map to camelCase properties, only
 * username and email may be null, and subscription must be present.
 */
package com.beldevia.ticktime.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "username") val username: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "email_verified") val emailVerified: Boolean,
    @Json(name = "has_data") val hasData: Boolean,
    @Json(name = "subscription") val subscription: String
)
