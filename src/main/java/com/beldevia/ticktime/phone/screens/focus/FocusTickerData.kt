package com.beldevia.ticktime.phone.screens.focus

/**
 * As a data class, two instances are equal only when left and maxValue both match.
 */
data class FocusTickerData(val left: Long, val maxValue: Long)
