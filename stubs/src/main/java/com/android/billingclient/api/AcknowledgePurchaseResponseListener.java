/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing): AcknowledgePurchaseResponseListener,
 * the answer to BillingClient.acknowledgePurchase.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
