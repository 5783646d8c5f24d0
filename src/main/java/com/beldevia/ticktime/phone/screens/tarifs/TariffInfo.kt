package com.beldevia.ticktime.phone.screens.tarifs

/**
 * One tariff's values for each comparison row, tagged with its tier.
 */
data class TariffInfo(
    val type: TariffType,
    val lifeTime: TariffField,
    val timers: TariffField,
    val habits: TariffField,
    val history: TariffField,
    val statistics: TariffField,
    val sync: TariffField,
)
