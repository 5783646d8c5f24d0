/*
 * A mutable focus record whose uuid and segmentStart default to a new random id and the
 * construction time, while segmentUUID has no default and must be passed.
 */
package com.beldevia.ticktime.data.model

import com.beldevia.ticktime.data.FocusState

import java.util.UUID

data class FocusData(
    var uuid: String = UUID.randomUUID().toString(),
    var segmentStart: Long = System.currentTimeMillis(),
    var segmentStop: Long? = null,
    var segmentUUID: String,
    var mood: Int? = null,
    var note: String? = null,
    var state: FocusState? = null,
    var time: Long? = null,
)
