/*
 * Mutable record of one timed to-do segment; an instance built without uuid or segmentStart gets a
 * new random UUID and the current epoch milliseconds.
 */
package com.beldevia.ticktime.data.entity.todoDb

import com.beldevia.ticktime.data.ToDoState
import java.util.UUID

data class ToDoDataDb(
    var uuid:String = UUID.randomUUID().toString(),

    var segmentStart: Long = System.currentTimeMillis(),

    var segmentStop: Long? = null,

    var segmentUUID: String,

    var mood:Int? = null,

    var note:String? = null,

    var state:ToDoState? = null,

    var time:Long? = null,

    var todoId: String = ""

)
