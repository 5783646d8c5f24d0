/*
 * Pairs a price and currency code with the billing library's SkuDetails; priceText truncates the
 * price, e.g. 4.99 shows as 4 plus the currency symbol.
 */
package com.beldevia.ticktime.phone.model.subscription

import com.android.billingclient.api.SkuDetails
import java.util.Currency

data class SkuInfo(
    val price: Float,
    val currency: String,
    val original: SkuDetails
) {
    val priceText: String
        get() =
            "${price.toInt()} ${Currency.getInstance(currency).symbol}"
}
