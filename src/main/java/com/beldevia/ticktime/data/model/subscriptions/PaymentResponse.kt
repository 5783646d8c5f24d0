/*
 * Wraps the single required link string that PaymentResponseJsonAdapter reads from and writes to
 * JSON.
 */
package com.beldevia.ticktime.data.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    val link: String
)
