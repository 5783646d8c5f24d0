/*
 * Groups one timer segment with its focus entries and any habit repeats; habits default to empty.
 */
package com.beldevia.ticktime.data.model

import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.domain.segment.SegmentsData

data class TimerSegmentWithFocus(
    var segment: SegmentsData,
    var focusSegments: List<FocusData>,
    var habits: List<HabitRepeatWithHabitData> = emptyList()
)
