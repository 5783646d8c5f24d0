/*
 * Fetches subscription and one-time product details from the billing service on the IO dispatcher,
 * then picks four known SKU ids out of them into a SubscriptionsInfo. There are up to three
 * attempts: two guarded ones, each followed by a 2-second pause on failure, and a final unguarded
 * one whose exception reaches the caller.
 */
package com.beldevia.ticktime.phone.model.subscription

import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SkuDetailsUseCase(
    private val billingService: BillingServiceV2
) {

    /**
     * Returns all available SKU details.
     */
    suspend fun getAllSkuDetails(): SubscriptionsInfo = withContext(Dispatchers.IO) {
        // Two attempts with a pause after each failure, then one last attempt that may throw
        repeat(2) {
            try {
                // Initialization runs inside each attempt, so a failure in initialize itself also
                // counts as a failed attempt.
                billingService.initialize()
                val subSkuDetails = billingService.getSubscriptionsSkusDetails(BillingServiceV2.ALL_SUB_SKUS)
                val prodSkuDetails = billingService.getProductsSkusDetails(BillingServiceV2.ALL_PROD_SKUS)

                // Each field is the first detail with a matching SKU id, or null if that id is
                // absent. The pro id is looked up in the product list; the others are looked up in
                // the subscription list.
                return@withContext SubscriptionsInfo(
                    subSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.month" },
                    subSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.year" },
                    prodSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.pro" },
                    subSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.feature.sync" }
                )
            } catch (e: Throwable) {
                // Two failures add 4 seconds of waiting before the final attempt.
                delay(2000)
            }
        }
        // This attempt sits outside any try, so its failure propagates.
        billingService.initialize()
        val subSkuDetails = billingService.getSubscriptionsSkusDetails(BillingServiceV2.ALL_SUB_SKUS)
        val prodSkuDetails = billingService.getProductsSkusDetails(BillingServiceV2.ALL_PROD_SKUS)

        SubscriptionsInfo(
            subSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.month" },
            subSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.year" },
            prodSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.pro" },
            subSkuDetails.firstOrNull { it.original.sku == "com.beldevia.ticktime.feature.sync" }
        )
    }
}
