/*
 * Groups one segment with a list of focus records and a list of to-do records in one value with
 * read-only properties.
 */
package com.beldevia.ticktime.data.entity.timeline

import com.beldevia.ticktime.data.entity.focus.FocusDataDb
import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb

data class TimerSegmentWithFocusDb(
    val segment: SegmentsData,
    val focusSegments: List<FocusDataDb>,
    val todoSegments: List<ToDoDataDb>
)
