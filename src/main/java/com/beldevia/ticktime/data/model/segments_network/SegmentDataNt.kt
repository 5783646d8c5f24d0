package com.beldevia.ticktime.data.model.segments_network

import unnamed.is1
import unnamed.ns1

/**
 * Only id and startTime lack defaults; every other field may be absent and then becomes null.
 */
@ns1(generateAdapter = true)
data class SegmentDataNt(
    val id: String,
    @is1(name = "timer_id") val timerId: String? = null,
    @is1(name = "start_time") val startTime: Long,
    @is1(name = "end_time") val endTime: Long? = null,
    val mood: Int? = null,
    val comment: String? = null,
    @is1(name = "updated_at") val updatedAt: Long? = null,
    @is1(name = "deleted_at") val deletedAt: Long? = null,
    @is1(name = "hard_mode") val hardMode: Boolean? = null
)
