/*
 * Carries a to-do item with its timer data, a list of label and duration pairs, and an optional
 * to-do id.
 */
package com.beldevia.ticktime.phone.screens.todo

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel

data class TaskDataState(
    val data: ToDoDataModel,
    val timer: TimerData,
    val time: List<Pair<String, Long>>,
    val toDoId: String? = null
) {
    val taskData get() = data
    val timerData get() = timer
    val totalTime get() = time
    val isTimerStarted get() = toDoId
}
