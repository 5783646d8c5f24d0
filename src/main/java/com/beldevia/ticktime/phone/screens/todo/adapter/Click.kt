/*
 * Sealed base for task-row click events, such as Checked, StartTimer and MoreInfo, which
 * ItemTaskToDo passes to its callback.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

sealed class Click
