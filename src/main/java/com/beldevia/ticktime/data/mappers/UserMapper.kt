/*
 * Maps a user-info response to the domain UserInfo, copying the fields and turning the raw
 * subscription string into an AppFeatureTariff.
 */
package com.beldevia.ticktime.data.mappers

import com.beldevia.ticktime.data.domain.UserInfo
import com.beldevia.ticktime.data.model.UserInfoResponse
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.AppPremiumType

fun UserInfoResponse.toDomain(): UserInfo {
    return UserInfo(
        id = id,
        username = username,
        email = email,
        emailVerified = emailVerified,
        hasData = hasData,
        subscription = subscription.toAppFeatureTariff(),
    )
}

/**
 * Any string other than the three listed, null included, yields Free, and "undelivered_purchase"
 * counts as a monthly premium.
 */
fun String?.toAppFeatureTariff(): AppFeatureTariff {
    return when (this) {
        "monthly_premium" -> AppFeatureTariff.Premium(AppPremiumType.MONTH)
        "yearly_premium" -> AppFeatureTariff.Premium(AppPremiumType.YEAR)
        "undelivered_purchase" -> AppFeatureTariff.Premium(AppPremiumType.MONTH)

        else -> AppFeatureTariff.Free
    }
}
