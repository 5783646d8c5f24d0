/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing): PurchasesUpdatedListener,
 * the results of BillingClient.launchBillingFlow.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
