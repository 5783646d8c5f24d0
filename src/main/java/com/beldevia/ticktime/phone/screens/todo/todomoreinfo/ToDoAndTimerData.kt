/*
 * Bundles a to-do with its timer and two nullable time totals, allTime and todayTime.
 */
package com.beldevia.ticktime.phone.screens.todo.todomoreinfo

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel

data class ToDoAndTimerData(
    val toDo: ToDoDataModel,
    val timer: TimerData,
    val allTime: Long?,
    val todayTime: Long?
)
