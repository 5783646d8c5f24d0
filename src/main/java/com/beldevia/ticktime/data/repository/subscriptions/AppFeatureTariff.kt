/*
 * Models the app's tariff: Free stands alone, while Premium and Pro each carry their plan type.
 */
package com.beldevia.ticktime.data.repository.subscriptions

sealed class AppFeatureTariff {
    object Free : AppFeatureTariff()
    data class Premium(val type: AppPremiumType) : AppFeatureTariff()
    data class Pro(val type: AppProType) : AppFeatureTariff()
}
