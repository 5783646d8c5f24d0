/*
 * Holds one timeline entry: a timer's identity, icon, parent type and color, joined with one
 * segment's times, optional mood and comment, focus data and the habit repeats tied to it.
 */
package com.beldevia.ticktime.phone.model.timeline

import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData

/**
 * The segment times, mood and comment are var and can change after construction, while the
 * identity fields stay fixed; segmentStop and the neighbouring-segment times may be null, and the
 * habit fields default to TIME and 0.
 */
data class TimelineItem constructor(
    val timerUUID: String,
    val timerName: String,
    val timerIcon: String,
    val parentType: TimerParentType,
    val color: Int,

    val segmentUUID: String,
    var segmentStart: Long,
    var segmentStop: Long?,
    var nextSegmentStart: Long? = null,
    var prevSegmentStop: Long? = null,

    var mood: Int? = null,
    var comment: String? = null,

    val focusSegments: List<TimelineFocusData>,
    // habits
    val habits: List<HabitRepeatWithHabitData>,
    val habitType: HabitGoalType = HabitGoalType.TIME,
    val habitCount: Int = 0
)
