package com.beldevia.ticktime.phone.screens.focus

/**
 * As a data class, two instances are equal only when currentTime and duration both match.
 */
data class FocusTickerData(val currentTime: Long, val duration: Long)
