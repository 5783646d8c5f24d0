/*
 * Works out what editing one timeline segment does to its neighbours and their focus entries, and
 * builds the day strip for the timeline. getChangedSegments and isChangedSegmentsBorder both sort
 * segments by start then stop, place the edited item in that order, and treat a missing stop as
 * the current time. getChangedSegments trims or deletes overlapping neighbours and clips their
 * focus through getDeleteFocusData, while isChangedSegmentsBorder only reports whether any overlap
 * exists. getWeeks stands apart from both.
 */
package com.beldevia.ticktime.phone.screens.timeline

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.utils.day
import com.beldevia.ticktime.data.utils.getWeek
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Changes the passed segment and focus objects in place, so the result lists hold the very objects
 * the caller passed in.
 */
fun getChangedSegments(
    item: TimelineEditItem,
    segmentsList: List<SegmentsData>?,
    focusSegments: List<FocusData>
): ChangedSegmentsResult {
    val segments = segmentsList?.sortedWith(
        compareBy(
            { it.segmentStart },
            { it.segmentStop }
        )
    )
    val segmentResult = ChangedSegmentsResult()

    // An item whose UUID is not in the list gets a fresh segment, with a random timer UUID when
    // the item has none.
    val segment = segments?.firstOrNull { it.uuid == item.segmentUUID } ?: SegmentsData(
        segmentStart = item.segmentStart,
        segmentStop = item.segmentStop,
        timerUUID = item.timerUUID ?: UUID.randomUUID().toString()
    )
    item.mood?.let { segment.mood = it.toInt() }
    item.comment?.let { segment.note = it }
    val segmentStart = item.segmentStart
    // A running item with no stop is measured against the current time, but its stored stop is
    // written here only when the item has one.
    val segmentStop = item.segmentStop ?: System.currentTimeMillis()
    segment.segmentStart = segmentStart
    item.timerUUID?.let { segment.timerUUID = it }
    if (item.segmentStop != null) {
        segment.segmentStop = segmentStop
    }

    // An item not found in the list takes the place after every segment that starts before it.
    val indexChangedSegment = segments?.indexOfFirst { it.uuid == segment.uuid }?.takeIf { it >= 0 }
        ?: segments?.count { it.segmentStart < segmentStart } ?: 0

    val segmentIterator = segments?.iterator()
    var index = 0
    segmentIterator?.forEach {
        // The first segment at a new item's place and every one after it count as later.
        if (index == indexChangedSegment && it.uuid != segment.uuid) index++
        val currentSegmentStart = it.segmentStart
        val currentSegmentStop = it.segmentStop ?: System.currentTimeMillis()
        // The edited segment already carries its new bounds when the loop reaches it, so its own
        // focus is judged against the edited range.
        val segmentFocusList = focusSegments.filter { f -> f.segmentUUID == it.uuid }
        // Neighbours keep only the focus that lies within their bounds after the edit.
        val focusRangeStart = if (index > indexChangedSegment) maxOf(currentSegmentStart, segmentStop) else currentSegmentStart
        // For an edit to 10:00–11:00, an earlier 9:00–10:30 keeps focus within 9:00–10:00, and a
        // later 10:45–12:00 keeps focus within 11:00–12:00.
        val focusRangeStop = if (index < indexChangedSegment) minOf(currentSegmentStop, segmentStart) else currentSegmentStop
        val focusResult = getDeleteFocusData(focusRangeStart, focusRangeStop, segmentFocusList)
        segmentResult.updateFocusSegments.addAll(focusResult.updateFocusSegments)
        segmentResult.deleteFocusSegments.addAll(focusResult.deleteFocusSegments)

        when {
            index == indexChangedSegment -> {
                // Mood and note from a deleted focus replace both fields, including what the item
                // set above, even when one of them is null.
                if (focusResult.comment != null || focusResult.mood != null) {
                    segment.mood = focusResult.mood
                    segment.note = focusResult.comment
                }
                // This also closes a running segment at the current time.
                if (item.isChangedTimer) {
                    segment.segmentStop = segmentStop
                }
            }
            // The first matching branch wins. An earlier segment that starts after the new start
            // is deleted, while one containing the new start is cut to end there, so 9:00–10:30
            // with a new start of 10:00 becomes 9:00–10:00; a neighbour wholly outside the range
            // stays.
            index < indexChangedSegment && segmentStart < currentSegmentStart -> {
                segmentResult.deleteSegments.add(it)
            }
            index < indexChangedSegment && segmentStart in currentSegmentStart..currentSegmentStop -> {
                if (focusResult.comment != null || focusResult.mood != null) {
                    it.mood = focusResult.mood
                    it.note = focusResult.comment
                }
                it.segmentStop = segmentStart
                segmentResult.updateSegments.add(it)
            }
            // Later segments mirror this against the new stop: they are deleted when they end
            // before it, and otherwise moved to start at it.
            index > indexChangedSegment && segmentStop > currentSegmentStop -> {
                segmentResult.deleteSegments.add(it)
            }
            index > indexChangedSegment && segmentStop in currentSegmentStart..currentSegmentStop -> {
                if (focusResult.comment != null || focusResult.mood != null) {
                    it.mood = focusResult.mood
                    it.note = focusResult.comment
                }
                it.segmentStart = segmentStop
                segmentResult.updateSegments.add(it)
            }
        }
        index++
    }
    // The edited segment is always added last, whether or not it changed.
    segmentResult.updateSegments.add(segment)
    return segmentResult
}

// Clips focus segments overlapping [start, stop] and collects the non-overlapping ones for deletion.
private fun getDeleteFocusData(start: Long, stop: Long, list: List<FocusData>): DeleteFocusResult {
    val result = DeleteFocusResult()
    list.forEach {
        val focusStart = it.segmentStart
        val focusStop = it.segmentStop ?: System.currentTimeMillis()
        when {
            // Overlap counts both ends. Only focus that sticks out at one end is clipped; focus
            // inside the range, or covering it on both sides, is left as it is.
            focusStart <= stop && focusStop >= start -> {
                when {
                    // For a range of 10:00–11:00, focus at 10:30–11:20 becomes 10:30–11:00.
                    focusStart in start..stop && focusStop > stop -> {
                        it.segmentStop = stop
                        result.updateFocusSegments.add(it)
                    }
                    focusStart < start && focusStop in start..stop -> {
                        it.segmentStart = start
                        result.updateFocusSegments.add(it)
                    }
                }
            }
            else -> {
                // A later deleted focus with a mood or note overwrites the values kept from an
                // earlier one.
                if (it.mood != null || it.note != null) {
                    result.comment = it.note
                    result.mood = it.mood
                }
                result.deleteFocusSegments.add(it)
            }
        }
    }
    return result
}

/**
 * Lists each day from the start of the current week, or from the start of the date's own week when
 * the date lies outside the current week, through the end of the current week.
 */
fun getWeeks(date: Long): List<WeekDay> {
    val todayStart = day.start
    val todayWeek = todayStart.getWeek()
    val checkedWeek = date.getWeek()
    val startWeek = if(todayWeek.start <= date && date <= todayWeek.end) todayWeek.start else checkedWeek.start

    // toDays truncates, so a span just under seven days gives 6 and the loop yields seven entries.
    val days = TimeUnit.MILLISECONDS.toDays(todayWeek.end - startWeek).toInt()
    val calendar = Calendar.getInstance()
    calendar.time = Date(startWeek)
    val weekDays = ArrayList<WeekDay>(days + 1)

    for (i in 0..days) {
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val name = calendar.getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.SHORT,
            Locale.getDefault()
        ) ?: ""
        val time = calendar.timeInMillis

        // The flag is true only for days whose timestamp is later than the start of today.
        val weekDay = WeekDay(name, dayOfMonth, time, time > todayStart)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        weekDays += weekDay

    }

    return weekDays
}

/**
 * Answers whether the edit would overlap a neighbour, using the same placing as getChangedSegments
 * but changing nothing.
 */
fun isChangedSegmentsBorder(item: TimelineEditItem, segmentsList: List<SegmentsData>?): Boolean {
    val segments = segmentsList?.sortedWith(
        compareBy(
            { it.segmentStart },
            { it.segmentStop }
        )
    )
    var result = false

    val start = item.segmentStart
    val stop = item.segmentStop ?: System.currentTimeMillis()
    val indexChangedSegment = segments?.indexOfFirst { it.uuid == item.segmentUUID }?.takeIf { it >= 0 }
        ?: segments?.count { it.segmentStart < start } ?: 0

    val segmentIterator = segments?.iterator()
    var index = 0
    segmentIterator?.forEach {
        // The first segment at a new item's place and every one after it count as later.
        if (index == indexChangedSegment && it.uuid != item.segmentUUID) index++
        if (index != indexChangedSegment) {
            val currentSegmentStart = it.segmentStart
            val currentSegmentStop = it.segmentStop ?: System.currentTimeMillis()
            // With an edit to 10:00–11:00, a later segment that starts at 10:45, or an earlier one
            // that ends at 10:30, makes this true.
            result = (index > indexChangedSegment && currentSegmentStart < stop) || (index < indexChangedSegment && start < currentSegmentStop)

            if(result) {
                // forEach is inline, so this return leaves the whole function and the first
                // overlap ends the scan.
                return result
            }
        }
        index++
    }
    return result
}
