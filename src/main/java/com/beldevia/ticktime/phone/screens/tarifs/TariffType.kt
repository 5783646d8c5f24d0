/*
 * Enumerates the three tariff tiers that TariffInfo records in its type field.
 */
package com.beldevia.ticktime.phone.screens.tarifs

enum class TariffType {
    FREE, PREMIUM, PRO
}
