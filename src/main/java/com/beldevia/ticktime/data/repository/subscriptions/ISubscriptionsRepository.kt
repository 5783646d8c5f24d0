/*
 * Contract for reading, changing and watching the current tariff and whether each premium feature
 * is enabled. Synchronous getters and setters sit beside Flow-based observers. Suspend calls cover
 * the payment link, a tariff set by the backend, and reporting product or subscription purchases.
 */
package com.beldevia.ticktime.data.repository.subscriptions

import com.beldevia.ticktime.data.model.subscriptions.ProductData
import com.beldevia.ticktime.data.model.subscriptions.SubscriptionData

import kotlinx.coroutines.flow.Flow

interface ISubscriptionsRepository {
    fun getAppFeatureTariff(): AppFeatureTariff
    fun setAppFeatureTariff(tariff: AppFeatureTariff)
    fun isFeatureEnabled(feature: PremiumFeature): Boolean
    fun observeAppFeatureTariff(): Flow<AppFeatureTariff>
    fun observeFeatureEnabled(feature: PremiumFeature): Flow<Boolean>

    suspend fun getLinkPayment(): String?
    suspend fun setSubscriptionByBackend(subscriptionTariff: AppFeatureTariff)
    suspend fun notifyProductPurchased(productData: ProductData)
    suspend fun notifySubscriptionPurchased(subscriptionData: SubscriptionData)
}
