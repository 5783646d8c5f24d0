/*
 * Holds one timed segment linked to a timer by timerUUID, the only field without a default value.
 */
package com.beldevia.ticktime.data.entity.segment

import java.util.UUID

data class SegmentsData(
    var uuid: String = UUID.randomUUID().toString(),
    var segmentStart: Long =
        System.currentTimeMillis(),
    var segmentStop: Long? = null,
    var timerUUID: String,
    var mood: Int? = null,
    var note: String? = null
)
