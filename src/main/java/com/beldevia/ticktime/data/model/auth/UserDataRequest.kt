/*
 * Request body with email and password; username defaults to null when omitted.
 */
package com.beldevia.ticktime.data.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataRequest(
    val username: String? = null,
    val email: String,
    val password: String
)
