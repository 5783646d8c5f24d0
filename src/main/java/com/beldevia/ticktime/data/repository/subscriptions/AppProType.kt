/*
 * Variant of a Pro tariff, stored as Basic or WithSync.
 */
package com.beldevia.ticktime.data.repository.subscriptions

enum class AppProType {
    BASIC,
    WITH_SYNC,
}
