/*
 * Holds the values of the habit create/edit form and converts them to and from the stored Habit
 * model. The secondary constructor loads an existing Habit into the form, and toHabit builds a
 * Habit from the current values. The id, dateCreation and duration type pass through both
 * directions unchanged.
 */
package com.beldevia.ticktime.habits.screens.creation

import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.habits.model.HabitColors
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.model.RepeatDays

import java.util.SortedSet
import java.util.UUID

/**
 * Icon and color are picked at random and dateCreation is stamped when the state is built, so each
 * new state that omits them gets fresh values. id stays null for a new habit until toHabit
 * supplies one.
 */
data class HabitCreationState(
    val habitType: HabitGoalType,
    val id: String? = null,
    var name: String = "",
    val icon: HabitIcon = HabitIcons.iconsShortList.random(),
    val color: String = HabitColors.colors.random(),
    var repeats: Int = 1,
    val repeatEntityName: String = "",
    val targetTimeSeconds: Int = 0,
    val repeatType: HabitRepeatTypeState = HabitRepeatTypeState.DAILY,
    val repeatDays: RepeatDays = RepeatDays(),
    val duration: HabitDurationType = HabitDurationType.INFINITE,
    val finishDate: Long? = null,
    val notifications: SortedSet<Int> = sortedSetOf(),
    val timerId: String? = null,
    val dateCreation: Long = System.currentTimeMillis(),
    val isWarningExists: Boolean = false
) {

    /**
     * habit.goal fills both repeats and targetTimeSeconds, because toHabit reads back only the one
     * that matches habitType. An icon id that HabitIcons cannot resolve falls back to a random
     * short-list icon. The duration type is looked up by its position in values(), matching the
     * ordinal that toHabit stores.
     */
    constructor(habit: Habit) : this(
        habit.goalType, habit.id, habit.name,
        HabitIcons.getIconById(habit.iconId) ?: HabitIcons.iconsShortList.random(), habit.color, habit.goal,
        habit.repeatEntityName ?: "", habit.goal, if (habit.repeatDays.isDailyRepeat()) {
            HabitRepeatTypeState.DAILY
        } else {
            HabitRepeatTypeState.PREFERRED_DAYS
        }, habit.repeatDays.toRepeatDays(), HabitDurationType.values()[habit.habitDurationType],
        habit.finishDate, habit.notifications.toSortedSet(), habit.timerId,habit.dateCreation
    )

    fun toHabit(): Habit {
        return Habit(
            id ?: UUID.randomUUID().toString(), name, color, icon.id, if (repeatType == HabitRepeatTypeState.PREFERRED_DAYS) {
                repeatDays.toHabitRepeatDays()
            } else {
                // DAILY ignores whatever repeatDays holds and saves every day.
                HabitRepeatDays.ALL_DAYS
            },
            duration.toTime(finishDate, dateCreation), notifications.toList(), habitType, when(habitType){
                HabitGoalType.TIME -> targetTimeSeconds
                HabitGoalType.REPEATS -> repeats
                else -> 1
            }, repeatEntityName, timerId,dateCreation, duration.ordinal
        )
    }
}
