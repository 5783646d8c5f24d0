/*
 * Converts tariffs and their plan types to and from stored strings. A tariff is written as two
 * separate values: toValue on the tariff gives only its name, and toValue on the plan type gives
 * the type. asTariff therefore needs both strings back to rebuild a tariff.
 */
package com.beldevia.ticktime.data.repository.subscriptions

private const val VALUE_TARIFF_FREE = "Free"
private const val VALUE_TARIFF_PREMIUM = "Premium"
private const val VALUE_TARIFF_PRO = "Pro"

const val VALUE_EMPTY = ""

private const val VALUE_PREMIUM_TYPE_MONTH = "Month"
private const val VALUE_PREMIUM_TYPE_YEAR = "Year"

private const val VALUE_PRO_TYPE_BASIC = "Basic"
private const val VALUE_PRO_TYPE_WITH_SYNC = "WithSync"

/**
 * An unknown tariff name returns null, but a known Premium or Pro name with an unrecognised type
 * throws IllegalArgumentException; for example "Pro" with proValue "Year" fails, since only Basic
 * or WithSync are accepted.
 */
fun String.asTariff(
    premiumValue: String,
    proValue: String
): AppFeatureTariff? {
    // Only the type argument that matches the tariff is read, so Free checks neither.
    return when (this) {
        VALUE_TARIFF_PREMIUM -> AppFeatureTariff.Premium(
            type = requireNotNull(premiumValue.asPremiumType()) { "Wrong type value for Premium tariff" }
        )
        VALUE_TARIFF_FREE -> AppFeatureTariff.Free
        VALUE_TARIFF_PRO -> AppFeatureTariff.Pro(
            type = requireNotNull(proValue.asProType()) { "Wrong type value for Pro tariff" }
        )
        else -> null
    }
}

fun String.asPremiumType(): AppPremiumType? {
    return when (this) {
        VALUE_PREMIUM_TYPE_MONTH -> AppPremiumType.MONTH
        VALUE_PREMIUM_TYPE_YEAR -> AppPremiumType.YEAR
        else -> null
    }
}

fun String.asProType(): AppProType? {
    return when (this) {
        VALUE_PRO_TYPE_BASIC -> AppProType.BASIC
        VALUE_PRO_TYPE_WITH_SYNC -> AppProType.WITH_SYNC
        else -> null
    }
}

fun AppFeatureTariff.toValue(): String {
    return when (this) {
        is AppFeatureTariff.Free -> VALUE_TARIFF_FREE
        is AppFeatureTariff.Premium -> VALUE_TARIFF_PREMIUM
        is AppFeatureTariff.Pro -> VALUE_TARIFF_PRO
    }
}

/**
 * A missing type is written as VALUE_EMPTY, which asPremiumType reads back as null.
 */
fun AppPremiumType?.toValue(): String {
    return when (this) {
        AppPremiumType.MONTH -> VALUE_PREMIUM_TYPE_MONTH
        AppPremiumType.YEAR -> VALUE_PREMIUM_TYPE_YEAR
        null -> VALUE_EMPTY
    }
}

fun AppProType?.toValue(): String {
    return when (this) {
        AppProType.BASIC -> VALUE_PRO_TYPE_BASIC
        AppProType.WITH_SYNC -> VALUE_PRO_TYPE_WITH_SYNC
        null -> VALUE_EMPTY
    }
}
