/*
 * Pairs the loaded purchase options with the current feature tariff as one screen state.
 */
package com.beldevia.ticktime.phone.screens.subscription

import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo

data class SubscriptionsScreenState(
    val subscriptionsInfo: SubscriptionsInfo,
    val tariff: AppFeatureTariff
)
