package com.beldevia.ticktime.phone.screens.statistics.adapter

/**
 * Declared Long on purpose, since the bare literal would infer Int.
 */
const val HINT_DELAY: Long = 300
