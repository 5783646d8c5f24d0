/*
 * Holds one mutable timed segment; defaults give a random uuid, the current time as start and no
 * stop.
 */
package com.beldevia.ticktime.domain.segment

import java.util.UUID

data class SegmentsData(
    var uuid: String = UUID.randomUUID().toString(),
    var segmentStart: Long = System.currentTimeMillis(),
    var segmentStop: Long? = null,
    var timerUUID: String,
    var mood: Int? = null,
    var note: String? = null,
    var parentUUID: String? = null
)
