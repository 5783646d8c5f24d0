package com.beldevia.ticktime.phone.screens.todo

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import unnamed.wq2

/**
 * isTimerStarted is null unless given; totalTime keeps its list order.
 */
data class TaskDataState(
    val taskData: ToDoDataModel,
    val timerData: TimerData,
    val totalTime: List<wq2<String, Long>>,
    val isTimerStarted: String? = null
)
