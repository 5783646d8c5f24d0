/*
 * Builds the subscription and product request bodies from purchase data, copying the package name,
 * the item id and the purchase token unchanged.
 */
package com.beldevia.ticktime.data.mappers

import com.beldevia.ticktime.data.model.subscriptions.ProductData
import com.beldevia.ticktime.data.model.subscriptions.SubscriptionData
import com.beldevia.ticktime.data.model.subscriptions_network.ProductRequest
import com.beldevia.ticktime.data.model.subscriptions_network.SubscriptionRequest

/**
 * subscriptionId is the only field that differs from the product mapping below, which carries
 * productId instead.
 */
fun SubscriptionData.toRequest(): SubscriptionRequest {
    return SubscriptionRequest(
        packageName = packageName,
        subscriptionId = subscriptionId,
        purchaseToken = purchaseToken
    )
}

fun ProductData.toRequest(): ProductRequest {
    return ProductRequest(
        packageName = packageName,
        productId = productId,
        purchaseToken = purchaseToken
    )
}
