/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing): BillingResult, the
 * response code and debug message of a call to the stand-in store (see BillingClient).
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
