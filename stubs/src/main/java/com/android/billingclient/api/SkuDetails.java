/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing): SkuDetails, one
 * product of the stand-in store (see BillingClient), with its fixed price.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    final String type;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    SkuDetails(String sku, String type, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.type = type;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
