/*
 * Billing failure categories; the tag is sent as the error_type parameter of a failed purchase.
 */
package com.beldevia.ticktime.phone.util.analytics

enum class PurchaseErrorType(val tag: String) {
    DEVELOPER_ERROR("Developer_error"),
    EMPTY_PURCHASES_LIST("Empty_purchases_list"),
    ALREADY_OWNED("Subscription_already_owned"),
    UNKNOWN_ERROR("Unexpected_error"),
}
