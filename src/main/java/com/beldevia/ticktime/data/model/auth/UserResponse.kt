/*
 * Models a user JSON object through a generated Moshi adapter, with every field nullable.
 */
package com.beldevia.ticktime.data.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserResponse(
    val id: Long?,
    val name: String?,
    val email: String?,
    val subscription: String?
)
