/*
 * Immutable to-do record linked to a timer by its UUID string; repeat and notification times stay
 * null unless given.
 */
package com.beldevia.ticktime.data.entity.todo

import java.util.UUID

data class ToDoDataModelDb(
    val id: String = UUID.randomUUID().toString(),

    val name: String,

    val timerUUID: String,

    val isCompleted: Boolean = false,

    val dateCreation: Long = System.currentTimeMillis(),

    val dateRepeat: Long? = null,

    val dateNotification: Long? = null
)
