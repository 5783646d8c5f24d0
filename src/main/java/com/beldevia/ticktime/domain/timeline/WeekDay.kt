/*
 * Carries a weekday's name, number, millisecond timestamp and block flag as read-only values.
 */
package com.beldevia.ticktime.domain.timeline

data class WeekDay(
    val name: String,
    val number: Int,
    val timeInMillis: Long,
    val isBlock: Boolean
)
