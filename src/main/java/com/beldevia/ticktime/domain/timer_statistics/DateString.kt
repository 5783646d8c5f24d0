/*
 * Pairs a date label with its start timestamp, tagged RESULT, TODAY or YESTERDAY.
 */
package com.beldevia.ticktime.domain.timer_statistics

data class DateString(
    val date: String = "",
    val type: TypeResult,
    val startTimestamp: Long
){
    enum class TypeResult{
        RESULT, TODAY, YESTERDAY
    }
}
