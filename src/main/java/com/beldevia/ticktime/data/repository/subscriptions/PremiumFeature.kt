/*
 * Features that depend on the tariff; the companion holds free-tier counts for habits and timers.
 */
package com.beldevia.ticktime.data.repository.subscriptions

enum class PremiumFeature {
    FULL_HISTORY,
    INFINITE_TIMERS,
    DATA_EXPORT,
    SYNCHRONIZATION,
    INFINITE_HABITS;

    companion object {
        const val FREE_HABITS_COUNT = 2
        const val FREE_TIMERS_COUNT = 6
    }
}
