/*
 * Holds the purchase options for the four plans; an option that is not available stays null.
 */
package com.beldevia.ticktime.phone.screens.subscription.model

import com.beldevia.ticktime.phone.model.subscription.SkuInfo

data class SubscriptionsInfo(
    val monthlySkuInfo: SkuInfo?,
    val annuallySkuInfo: SkuInfo?,
    val proSkuInfo: SkuInfo?,
    val syncSkuInfo: SkuInfo?
)
