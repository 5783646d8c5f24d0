/*
 * Holds a tariff's type and per-feature fields, with lifeTime, timers and statistics aliasing
 * name, timer and stats.
 */
package com.beldevia.ticktime.phone.screens.tarifs

data class TariffInfo(
    val type: TariffType,
    val name: TariffField,
    val timer: TariffField,
    val habits: TariffField,
    val history: TariffField,
    val stats: TariffField,
    val sync: TariffField,
) {
    val lifeTime get() = name
    val timers get() = timer
    val statistics get() = stats
}
