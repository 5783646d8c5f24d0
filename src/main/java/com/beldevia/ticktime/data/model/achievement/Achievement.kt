/*
 * Immutable value holding four integers; data class equality compares all four.
 */
package com.beldevia.ticktime.data.model.achievement

data class Achievement(
    val count: Int,
    val countDaysInMedal: Int,
    val countDays: Int,
    val colorCounter: Int
)
