/*
 * Maps the JSON key "email_exists" onto a non-null Boolean property.
 */
package com.beldevia.ticktime.data.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailResponse(
    @Json(name = "email_exists") val emailExists: Boolean
)
