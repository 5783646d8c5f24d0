/*
 * Groups a package name, product id and purchase token as plain strings.
 */
package com.beldevia.ticktime.data.model.subscriptions

data class ProductData(
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
)
