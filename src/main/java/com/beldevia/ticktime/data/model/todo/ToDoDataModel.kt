/*
 * Holds a to-do item linked to a timer by its UUID. A new random id is used unless one is passed
 * in.
 */
package com.beldevia.ticktime.data.model.todo

import java.util.UUID

data class ToDoDataModel(
  val id: String = UUID.randomUUID().toString(),
  val name: String,
  val timerUUID: String,
  val isCompleted: Boolean = false,
  val dateCreation: Long,
  val dateRepeat: Long? = null,
  val dateNotification: Long? = null,
)
