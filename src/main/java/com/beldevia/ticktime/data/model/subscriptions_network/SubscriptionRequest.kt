/*
 * Carries a package name, subscription id and purchase token, written under snake_case JSON keys
 * by SubscriptionRequestJsonAdapter.
 */
package com.beldevia.ticktime.data.model.subscriptions_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
    @Json(name = "package_name") val packageName: String,
    @Json(name = "subscription_id") val subscriptionId: String,
    @Json(name = "purchase_token") val purchaseToken: String,
)
