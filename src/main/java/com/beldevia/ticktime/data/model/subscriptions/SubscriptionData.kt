/*
 * Groups a package name, subscription id and purchase token as plain strings.
 */
package com.beldevia.ticktime.data.model.subscriptions

data class SubscriptionData(
    val packageName: String,
    val subscriptionId: String,
    val purchaseToken: String,
)
