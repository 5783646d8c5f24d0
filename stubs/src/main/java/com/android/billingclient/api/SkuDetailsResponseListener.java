/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing): SkuDetailsResponseListener,
 * the answer to BillingClient.querySkuDetailsAsync.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
