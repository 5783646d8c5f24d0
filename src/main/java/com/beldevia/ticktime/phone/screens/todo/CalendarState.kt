/*
 * Pairs a week day with a flag telling whether it is selected.
 */
package com.beldevia.ticktime.phone.screens.todo

import com.beldevia.ticktime.domain.timeline.WeekDay

data class CalendarState(
    val data: WeekDay,
    val select: Boolean)
