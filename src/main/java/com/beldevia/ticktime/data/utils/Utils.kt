/*
 * Sums Long values picked from each element, starting at 0L so an empty iterable gives 0, and
 * declares shared integer constants.
 */
package com.beldevia.ticktime.data.utils

inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    this.forEach { element -> sum += selector(element) }
    return sum
}

internal const val START_PAGE = 1

internal const val SIZE_PAGE = 100

internal const val MOOD_IDLE = 0

internal const val MINUTES_IN_HOUR = 60
