/*
 * Describes one on-screen hint: its type, gravity, pixel offsets and string resources.
 */
package com.beldevia.ticktime.phone.util

import com.beldevia.ticktime.phone.screens.HintType

data class Hint(
    val type: HintType,
    val gravity: Int,
    val x: Int,
    val y: Int,
    val titleRes: Int,
    val messageRes: Int
)
