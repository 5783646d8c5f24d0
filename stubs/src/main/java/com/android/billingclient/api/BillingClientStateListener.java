/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing): BillingClientStateListener,
 * the answer to BillingClient.startConnection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
