/*
 * Pairs the current tariff with the subscription details, which may be null when none are
 * available.
 */
package com.beldevia.ticktime.phone.screens.root

import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo

data class BannerSubscriptionState(
    val tariff: AppFeatureTariff,
    val subscriptionsInfo: SubscriptionsInfo?
)
