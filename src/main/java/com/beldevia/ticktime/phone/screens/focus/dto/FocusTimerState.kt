/*
 * Holds optional focus data and an optional color; either may be null.
 */
package com.beldevia.ticktime.phone.screens.focus.dto

import com.beldevia.ticktime.data.model.FocusData

data class FocusTimerState(
    val focus: FocusData?,
    val color: Int?
)
