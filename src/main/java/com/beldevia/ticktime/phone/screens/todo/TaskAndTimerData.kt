/*
 * Bundles an optional timer with an optional to-do item, either of which may be null.
 */
package com.beldevia.ticktime.phone.screens.todo

import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.model.todo.ToDoDataModel

data class TaskAndTimerData(
    val timer: Timer?,
    val todo: ToDoDataModel?
)
