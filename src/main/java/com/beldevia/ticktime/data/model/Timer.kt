/*
 * Bundles a stored TimerData with a mutable counter, its last segment and a blocked flag.
 */
package com.beldevia.ticktime.data.model

import com.beldevia.ticktime.domain.segment.SegmentsData

data class Timer(
    var counter: Long,
    val timer: TimerData,
    val lastSegment: SegmentsData?,
    val isBlocked: Boolean = false
)
