/*
 * Holds the three compared tariffs and nullable price texts for the month, year and pro buttons.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import com.beldevia.datacore.utils.TextContainer

data class TariffsCompareState(
    val free: TariffInfo,
    val premium: TariffInfo,
    val pro: TariffInfo,
    val premiumMonthText: TextContainer?,
    val premiumYearText: TextContainer?,
    val proText: TextContainer?,
)
