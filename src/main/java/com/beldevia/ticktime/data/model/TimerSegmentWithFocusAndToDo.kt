/*
 * Room relation result that loads one segment row with its focus, to-do and habit-repeat children,
 * each matched where the child's segmentsId equals the segment's uuid.
 */
package com.beldevia.ticktime.data.model

import androidx.room.Embedded
import androidx.room.Relation
import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.domain.segment.SegmentsData

/**
 * habits names HabitRepeatDb as the table to query, builds each HabitRepeatWithHabitData from
 * those rows, and defaults to empty.
 */
data class TimerSegmentWithFocusAndToDo(
    @Embedded
    var segment: SegmentsData,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "segmentsId",
    )
    var focusSegments: List<FocusData>,

    @Relation(
        parentColumn = "uuid",
        entityColumn = "segmentsId",
    )
    var todoSegments: List<ToDoData>,

    @Relation(
        entity = HabitRepeatDb::class,
        parentColumn = "uuid",
        entityColumn = "segmentsId",
    )
    var habits: List<HabitRepeatWithHabitData> = emptyList(),
)
