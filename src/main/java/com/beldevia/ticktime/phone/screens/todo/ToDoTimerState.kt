/*
 * Holds an optional to-do item and an optional color integer, both nullable.
 */
package com.beldevia.ticktime.phone.screens.todo

import com.beldevia.ticktime.data.model.ToDoData

data class ToDoTimerState(
    val todo: ToDoData?,
    val color: Int?
)
