/*
 * Stand-in for the Kotlin extensions of Google Play Billing Library 4 (com.android.billingclient:
 * billing-ktx, not served at this version): queryPurchasesAsync and its PurchasesResult. It lists the
 * purchases of that product type in BillingClient.paidPurchases, the stand-in store's test hook:
 * none unless a test has put some there.
 */
package com.android.billingclient.api

class PurchasesResult(val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    PurchasesResult(paidPurchasesOfType(skuType))
