package com.beldevia.ticktime.phone.model.timeline

import com.beldevia.ticktime.data.model.habits.HabitGoalType

/**
 * Параметры привычки для отображения в таймлайне
 */
data class TimelineHabitItem(
    val name: String,
    val color: Int,
    val goalType: HabitGoalType,
    val timeStart: Long,
    val count: Int = 0,
    val timeStop: Long? = null,
    var prevTimeStop: Long? = null,
    var nextSegmentStart: Long? = null
)
