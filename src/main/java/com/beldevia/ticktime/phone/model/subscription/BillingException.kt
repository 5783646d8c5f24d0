/*
 * Billing failures as a closed hierarchy, so a when can cover every case; only the unknown case
 * carries an error code and message.
 */
package com.beldevia.ticktime.phone.model.subscription

sealed class BillingException : Exception() {
    class BillingDisconnected : BillingException()
    class UnknownSkuException : BillingException()
    class SubscriptionsNotSupportedException : BillingException()
    data class UnknownBillingException(val errorCode: Int, override val message: String?) : BillingException()
}
