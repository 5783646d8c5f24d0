/*
 * Pairs a sound identifier with a default duration value.
 */
package com.beldevia.ticktime.data.dto

data class FocusSettings(
    val soundId: Int,
    val defaultDuration: Long
)
