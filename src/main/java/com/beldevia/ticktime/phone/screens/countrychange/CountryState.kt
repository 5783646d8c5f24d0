/*
 * Immutable state for one country row, with a random UUID string as its default id.
 */
package com.beldevia.ticktime.phone.screens.countrychange

import java.util.UUID

data class CountryState(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val select: Boolean = false
)
