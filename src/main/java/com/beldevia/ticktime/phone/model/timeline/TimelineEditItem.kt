package com.beldevia.ticktime.phone.model.timeline

/**
 * Параметры фокуса для редактирования в таймлайне
 */
data class TimelineEditItem(
    var timerUUID: String?,
    val color: Int?,
    var segmentUUID: String,
    var segmentStart: Long,
    var segmentStop: Long?,
    var nextSegmentStart: Long? = null,
    var isChangedTimer: Boolean = false,
    var prevSegmentStop: Long? = null,
    var mood: Int? = null,
    var comment: String? = null
)
