/*
 * Wraps the result of a purchase call with its response code and debug message. Success carries
 * the purchase list, ResultNull is a shared singleton with no data, and every other case records
 * the sku id the purchase was for.
 */
package com.beldevia.ticktime.phone.model.subscription

import com.android.billingclient.api.Purchase

sealed class PurchaseResult(val code: Int, val debugMessage: String) {
    class Success(val purchases: List<Purchase>, code: Int, debugMessage: String) :
            PurchaseResult(code, debugMessage)

    /**
     * Uses -1 and an empty message because no response object exists to take a code or message
     * from.
     */
    object ResultNull : PurchaseResult(-1, "")
    class PurchasesNullOrEmpty(val skuId: String, code: Int, debugMessage: String) :
            PurchaseResult(code, debugMessage)

    class DeveloperError(val skuId: String, code: Int, debugMessage: String) :
            PurchaseResult(code, debugMessage)

    class UnknownResult(val skuId: String, code: Int, debugMessage: String) :
            PurchaseResult(code, debugMessage)

    class Canceled(val skuId: String, code: Int, debugMessage: String) :
            PurchaseResult(code, debugMessage)

    class AlreadyOwned(val skuId: String, code: Int, debugMessage: String) :
            PurchaseResult(code, debugMessage)
}
