/*
 * Closed set of outcomes from starting billing, so callers can branch exhaustively.
 */
package com.beldevia.ticktime.phone.model.subscription

sealed class BillingInitializeResult {
    object Success : BillingInitializeResult()
    object SubscriptionsNotSupported : BillingInitializeResult()
    object Disconnected : BillingInitializeResult()
}
