/*
 * Holds a label resource and a checked flag for each weekday, with every day unchecked by default.
 * Callers read or toggle a day by index, 0 for Monday through 6 for Sunday, and then flatten the
 * seven flags into a HabitRepeatDays.
 */
package com.beldevia.ticktime.habits.model

import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.habits.R

data class RepeatDays(
    var monday: RepeatDay = RepeatDay(R.string.goal_monday, false),
    var tuesday: RepeatDay = RepeatDay(R.string.goal_tuesday, false),
    var wednesday: RepeatDay = RepeatDay(R.string.goal_wednesday, false),
    var thursday: RepeatDay = RepeatDay(R.string.goal_thursday, false),
    var friday: RepeatDay = RepeatDay(R.string.goal_friday, false),
    var saturday: RepeatDay = RepeatDay(R.string.goal_saturday, false),
    var sunday: RepeatDay = RepeatDay(R.string.goal_sunday, false)
) {
    /**
     * Index 0 is Monday and 6 is Sunday, so getDay(4) returns friday. Any value outside 0..6
     * throws RuntimeException.
     */
    fun getDay(dayOfWeek: Int): RepeatDay = when (dayOfWeek) {
        0 -> monday
        1 -> tuesday
        2 -> wednesday
        3 -> thursday
        4 -> friday
        5 -> saturday
        6 -> sunday
        else -> throw RuntimeException("There are only 7 days in a week!")
    }

    /**
     * Uses the same 0..6 mapping as getDay. The field is replaced by a copy in which only checked
     * changes and the label resource stays. An out-of-range index throws before any field changes.
     */
    fun setDaySelected(dayOfWeek: Int, isSelected: Boolean) {
        when (dayOfWeek) {
            0 -> monday = monday.copy(checked = isSelected)
            1 -> tuesday = tuesday.copy(checked = isSelected)
            2 -> wednesday = wednesday.copy(checked = isSelected)
            3 -> thursday = thursday.copy(checked = isSelected)
            4 -> friday = friday.copy(checked = isSelected)
            5 -> saturday = saturday.copy(checked = isSelected)
            6 -> sunday = sunday.copy(checked = isSelected)
            else -> throw RuntimeException("There are only 7 days in a week!")
        }
    }

    /**
     * The flags are passed by position from Monday to Sunday, so this order has to match the
     * parameter order of the HabitRepeatDays constructor.
     */
    fun toHabitRepeatDays(): HabitRepeatDays {
        return HabitRepeatDays(
            monday.checked,
            tuesday.checked,
            wednesday.checked,
            thursday.checked,
            friday.checked,
            saturday.checked,
            sunday.checked
        )
    }
}
