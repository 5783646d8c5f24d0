package com.beldevia.ticktime.phone.model.timeline

import com.beldevia.ticktime.data.FocusState

/**
 * Параметры фокуса для отображения в таймлайне
 */
class TimelineFocusData(
    val timerColor: Int,
    val segmentStart: Long,
    val segmentStop: Long? = null,
    val mood: Int? = null,
    val note: String? = null,
    val isPauseItem: Boolean = false,
    val state: FocusState? = null
)
