package com.beldevia.ticktime.phone.screens.statistics

/**
 * The name and the string value differ, so compare against this constant, not its spelling.
 */
const val NO_INFO_TIME_KEY = "NO_INFO_TIMER_KEY"
