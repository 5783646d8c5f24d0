/*
 * Holds one focus record, tied to a segment only through the segmentUUID string, with optional
 * stop, mood, note, state and time.
 */
package com.beldevia.ticktime.data.entity.focus

import com.beldevia.ticktime.data.FocusState
import java.util.UUID

/**
 * Only segmentUUID is required; uuid and segmentStart default to a random UUID and the current
 * epoch milliseconds.
 */
data class FocusDataDb(
    var uuid: String = UUID.randomUUID().toString(),
    var segmentStart: Long =
        System.currentTimeMillis(),
    var segmentStop: Long? = null,
    var segmentUUID: String,
    var mood: Int? = null,
    var note: String? = null,
    var state: FocusState? = null,
    var time: Long? = null
)
