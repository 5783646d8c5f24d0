package com.beldevia.ticktime.data.model

import com.beldevia.ticktime.data.ToDoState
import java.util.UUID

/**
 * Each instance built without explicit values gets a new random uuid and the current clock time as
 * segmentStart.
 */
data class ToDoData(
    var uuid: String = UUID.randomUUID().toString(),
    var segmentStart: Long = System.currentTimeMillis(),
    var segmentStop: Long? = null,
    var segmentUUID: String,
    var mood: Int? = null,
    var note: String? = null,
    var state: ToDoState? = null,
    var time: Long? = null,
    var todoId: String
)
