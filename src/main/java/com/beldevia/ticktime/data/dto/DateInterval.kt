/*
 * The duration is end minus start, so start 1000 and end 4000 give 3000.
 */
package com.beldevia.ticktime.data.dto

data class DateInterval(val start: Long, val end: Long) {
    val durationInMs: Long
        get() = end - start
}
