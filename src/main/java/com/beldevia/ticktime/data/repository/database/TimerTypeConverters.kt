/*
 * Converts between column values and model types: notification lists to comma-separated text,
 * enums to their ordinal ints, and HabitRepeatDays to and from an int.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.TypeConverter
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.ToDoState
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays

class TimerTypeConverters {

    @TypeConverter
    fun notificationsTo(notifications: List<Int>): String {
        return notifications.joinToString(separator = ",")
    }

    @TypeConverter
    fun notificationsFrom(notifications: String): List<Int> {
        // Pieces that are not integers are dropped, so an empty string reads back as an empty
        // list.
        return notifications.split(",").mapNotNull { it.toIntOrNull() }
    }


    @TypeConverter
    fun parentTypeFrom(state: TimerParentType) = state.ordinal

    /**
     * An int outside the enum's ordinal range throws ArrayIndexOutOfBoundsException. Reordering
     * the enum constants changes what the stored values mean.
     */
    @TypeConverter
    fun parentTypeTo(value: Int) = TimerParentType.values()[value]

    @TypeConverter
    fun goalTypeFrom(state: HabitGoalType) = state.ordinal

    @TypeConverter
    fun goalTypeTo(value: Int) = HabitGoalType.values()[value]

    @TypeConverter
    fun habitRepeatDaysFrom(state: HabitRepeatDays) = state.toInt()

    @TypeConverter
    fun habitRepeatDaysTo(value: Int) = HabitRepeatDays(repeatDays = value)

    @TypeConverter
    fun focusStateTo(state: FocusState) = state.ordinal

    @TypeConverter
    fun focusStateFrom(value: Int) = FocusState.values()[value]

    @TypeConverter
    fun toDoStateTo(state: ToDoState) = state.ordinal

    @TypeConverter
    fun toDoStateFrom(value: Int) = ToDoState.values()[value]

}
