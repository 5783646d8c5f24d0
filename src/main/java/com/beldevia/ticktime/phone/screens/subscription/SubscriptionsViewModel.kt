package com.beldevia.ticktime.phone.screens.subscription

import com.android.billingclient.api.Purchase

/**
 * Uses only the first SKU; a purchase with none throws IllegalArgumentException.
 */
fun Purchase.sku(): String = skus.firstOrNull() ?: throw IllegalArgumentException("Subscription not found")
