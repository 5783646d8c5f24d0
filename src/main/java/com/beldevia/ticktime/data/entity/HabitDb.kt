/*
 * Stores one habit record. When a value is not supplied, each instance gets a fresh random UUID
 * string as its id, the current system time as its creation date, a false deleted flag and a
 * duration type of 0.
 */
package com.beldevia.ticktime.data.entity

import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import java.util.UUID

/**
 * copy() keeps the existing id and creation time, because these defaults apply only when the
 * constructor is called without those arguments.
 */
data class HabitDb(
    val id: String = UUID.randomUUID().toString(),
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
    val isDeleted: Boolean = false,
    val habitDurationType: Int = 0
)
