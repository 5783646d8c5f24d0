/*
 * Holds one email for a JSON request body, with its Moshi adapter generated.
 */
package com.beldevia.ticktime.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailRequest(
    val email: String
)
