/*
 * Holds a list of calendar day states together with an integer position.
 */
package com.beldevia.ticktime.phone.screens.todo

data class RVCalendarState(
    val data: List<CalendarState>,
    val position: Int)
