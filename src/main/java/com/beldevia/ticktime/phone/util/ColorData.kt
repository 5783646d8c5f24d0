/*
 * Holds three mutable color ints; colors builds a new array in start, middle, end order.
 */
package com.beldevia.ticktime.phone.util

data class ColorData(var startColor: Int, var middleColor: Int, var endColor: Int) {
    val colors
        get() = intArrayOf(startColor, middleColor, endColor)
}
