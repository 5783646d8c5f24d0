package com.beldevia.ticktime.data.model.habits

/**
 * Describes a habit: display fields, weekday schedule, optional finish date, notification values,
 * goal kind and target. dateCreation defaults to construction time in epoch milliseconds.
 */
data class Habit(
    val id: String,
    val name: String,
    val color: String,
    val iconId: String,
    val repeatDays: HabitRepeatDays,
    val finishDate: Long?,
    val notifications: List<Int>,
    val goalType: HabitGoalType,
    val goal: Int,
    val repeatEntityName: String?,
    val timerId: String?,
    val dateCreation: Long = System.currentTimeMillis(),
    val habitDurationType:Int
)
