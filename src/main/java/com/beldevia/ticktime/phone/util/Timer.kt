/*
 * Cuts time segments at calendar day borders, clips their focus and to-do spans to each piece,
 * groups the pieces by day, week, month or year, and attaches and merges habit repeats.
 * splitSegment is the core: splitSegmentsWithFocus and splitSegments run it on each input, and the
 * getBy* functions bucket its output by the start of the period that holds each piece's start. An
 * open segment (null stop) is measured up to System.currentTimeMillis(), read anew at each use.
 * mergeHabitsWithSegments writes into the segments it is given.
 */
package com.beldevia.ticktime.phone.util

import androidx.annotation.DrawableRes
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.getMonth
import com.beldevia.ticktime.data.utils.getWeek
import com.beldevia.ticktime.data.utils.getYear
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.habits.model.HabitIcons
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Each element's segment is split by day, and each piece keeps only the focus and to-do spans that
 * overlap it, clipped to its bounds.
 */
fun List<TimerSegmentWithFocusAndToDo>.splitSegmentsWithFocus(): List<TimerSegmentWithFocusAndToDo> {
    val newSegmentsWithFocus = mutableListOf<TimerSegmentWithFocusAndToDo>()
    forEach {
        splitSegment(it.segment).forEach { segment ->
            newSegmentsWithFocus += TimerSegmentWithFocusAndToDo(
                segment,
                getSplittedFocusBySegment(segment, it.focusSegments),
                getSplittedToDoBySegment(segment, it.todoSegments)
            )
        }
    }
    return newSegmentsWithFocus
}

/**
 * A null list gives an empty result. splitSegment moves the segmentStart of each input segment
 * forward in place and restores it afterwards.
 */
fun splitSegments(segments: List<SegmentsData>?): List<SegmentsData> {
    val splittedSegments = mutableListOf<SegmentsData>()
    segments?.forEach {
        splittedSegments += splitSegment(it)
    }
    return splittedSegments
}

// Splits a segment that crosses day borders into one piece per day
fun splitSegment(segment: SegmentsData): List<SegmentsData> {
    val newSegments = mutableListOf<SegmentsData>()
    val currentDayBorder = getDay()
    var dayBorder = segment.segmentStart.getDay()
    var start = dayBorder.start
    var stop = dayBorder.end
    // An open segment runs until now, so its stop day is the day holding the current time.
    val stopOrCurrent = segment.segmentStop ?: System.currentTimeMillis()
    val stopDayBorder = stopOrCurrent.getDay()
    // True when the start lies outside the stop day, that is, the segment crosses at least one day
    // border.
    if (segment.segmentStart.coerceIn(stopDayBorder.start, stopDayBorder.end) != segment.segmentStart) {
        // Copied before the loop moves segmentStart, so this piece runs from the original start to
        // the end of the first day.
        val endSegment = segment.copy(
            segmentStop = stop,
            uuid = segment.uuid
        )
        val originalStart = segment.segmentStart
        // Each pass moves the start to the next calendar day's start until it falls inside the stop
        // day. Every pass adds one piece with a fresh uuid, linked by parentUUID.
        while (segment.segmentStart.coerceIn(stopDayBorder.start, stopDayBorder.end) != segment.segmentStart) {
            // One past the current day's end falls in the next day, whose start becomes the new
            // start.
            segment.segmentStart = (segment.segmentStart.getDay().end + 1).getDay().start
            // When the segment ends on the current day, its last piece starts at that day's start
            // and keeps a null stop if the segment is open, so it still grows with the clock.
            if (stopDayBorder.start == currentDayBorder.start) {
                if (segment.segmentStart >= currentDayBorder.start) {
                    if (segment.segmentStop == null) {
                        newSegments += segment.copy(
                            uuid = UUID.randomUUID().toString(),
                            segmentStart = currentDayBorder.start,
                            segmentStop = null,
                            parentUUID = segment.uuid
                        )
                    } else {
                        newSegments += segment.copy(
                            uuid = UUID.randomUUID().toString(),
                            segmentStart = currentDayBorder.start,
                            segmentStop = stopOrCurrent,
                            parentUUID = segment.uuid
                        )
                    }
                } else {
                    // A middle day: the piece covers that whole day.
                    start = segment.segmentStart
                    stop = segment.segmentStart.getDay().end
                    newSegments += segment.copy(
                        uuid = UUID.randomUUID().toString(),
                        segmentStart = start,
                        segmentStop = stop,
                        parentUUID = segment.uuid
                    )
                }
            } else {
                // Reached the stop day: the last piece runs from that day's start to the stop.
                if (segment.segmentStart >= stopDayBorder.start) {
                    newSegments += segment.copy(
                        uuid = UUID.randomUUID().toString(),
                        segmentStart = stopDayBorder.start,
                        segmentStop = stopOrCurrent,
                        parentUUID = segment.uuid
                    )
                } else {
                    start = segment.segmentStart
                    stop = segment.segmentStart.getDay().end
                    newSegments += segment.copy(
                        uuid = UUID.randomUUID().toString(),
                        segmentStart = start,
                        segmentStop = stop,
                        parentUUID = segment.uuid
                    )
                }
            }
        }
        segment.segmentStart = originalStart
        newSegments += endSegment
    } else {
        newSegments += segment
    }
    return newSegments
}

// Clips focus segments to the bounds of the given segment
fun getSplittedFocusBySegment(segment: SegmentsData, focusSegments: List<FocusData>): List<FocusData> {
    val splittedFocus = mutableListOf<FocusData>()
    val start = segment.segmentStart
    val end = segment.segmentStop ?: System.currentTimeMillis()
    focusSegments.forEach {
        val fstart = it.segmentStart
        val fend = it.segmentStop ?: System.currentTimeMillis()
        if (fend < start || fstart > end) return@forEach
        // Four cases: fully inside is kept as the same object, otherwise the overhanging side is
        // cut. Example: segment 10–20 with focus 5–15 gives 10–15, focus 5–25 gives 10–20. A span
        // only touching an edge (fend == start) is kept with zero length.
        if (fstart >= start && fend <= end) {
            splittedFocus += it
        } else if (fstart < start && fend <= end) {
            splittedFocus += it.copy(segmentStart = start)
        } else if (fstart >= start && fend > end) {
            splittedFocus += it.copy(segmentStop = end)
        } else {
            splittedFocus += it.copy(segmentStart = start, segmentStop = end)
        }
    }
    return splittedFocus
}

// Clips to-do segments to the bounds of the given segment
fun getSplittedToDoBySegment(segment: SegmentsData, toDoSegments: List<ToDoData>): List<ToDoData> {
    val splittedToDo = mutableListOf<ToDoData>()
    val start = segment.segmentStart
    val end = segment.segmentStop ?: System.currentTimeMillis()
    toDoSegments.forEach {
        val fstart = it.segmentStart
        val fend = it.segmentStop ?: System.currentTimeMillis()
        // Same clipping rules as getSplittedFocusBySegment, applied to to-do spans.
        if (fend < start || fstart > end) return@forEach
        if (fstart >= start && fend <= end) {
            splittedToDo += it
        } else if (fstart < start && fend <= end) {
            splittedToDo += it.copy(segmentStart = start)
        } else if (fstart >= start && fend > end) {
            splittedToDo += it.copy(segmentStop = end)
        } else {
            splittedToDo += it.copy(segmentStart = start, segmentStop = end)
        }
    }
    return splittedToDo
}

/**
 * Keys are day starts in millis; splitSegments cuts at day borders, so each piece belongs to
 * exactly one key. A null or empty list gives an empty map, and insertion order follows
 * splitSegments rather than time.
 */
fun List<SegmentsData>?.getByDays(): Map<Long, List<SegmentsData>> {
    val segmentsByDay = mutableMapOf<Long, MutableList<SegmentsData>>()
    splitSegments(this).forEach {
        val day = it.segmentStart.getDay().start
        if (segmentsByDay[day] == null) segmentsByDay[day] = mutableListOf(it) else segmentsByDay[day]?.add(it)
    }
    return segmentsByDay
}

/**
 * A day piece never crosses a week border, so keying by the week holding its start places it
 * wholly; months and years below work the same way.
 */
fun List<SegmentsData>?.getByWeeks(): Map<Long, List<SegmentsData>> {
    val segmentsByWeek = mutableMapOf<Long, MutableList<SegmentsData>>()
    splitSegments(this).forEach {
        val week = it.segmentStart.getWeek().start
        if (segmentsByWeek[week] == null) segmentsByWeek[week] = mutableListOf(it) else segmentsByWeek[week]?.add(it)
    }
    return segmentsByWeek
}

fun List<SegmentsData>?.getByMonths(): Map<Long, List<SegmentsData>> {
    val segmentsByMonth = mutableMapOf<Long, MutableList<SegmentsData>>()
    splitSegments(this).forEach {
        val month = it.segmentStart.getMonth().start
        if (segmentsByMonth[month] == null) segmentsByMonth[month] = mutableListOf(it) else segmentsByMonth[month]?.add(it)
    }
    return segmentsByMonth
}

fun List<SegmentsData>?.getByYears(): Map<Long, List<SegmentsData>> {
    val segmentsByYear = mutableMapOf<Long, MutableList<SegmentsData>>()
    splitSegments(this).forEach {
        val year = it.segmentStart.getYear().start
        if (segmentsByYear[year] == null) segmentsByYear[year] = mutableListOf(it) else segmentsByYear[year]?.add(it)
    }
    return segmentsByYear
}

/**
 * Collects for each segment the repeats dated strictly between its start and its stop (or now) and
 * writes them to segment.habits in place. A repeat exactly on a border joins neither neighbouring
 * segment.
 */
fun List<HabitRepeatWithHabitData>.mergeHabitsWithSegments(
    segments: List<TimerSegmentWithFocusAndToDo>
): List<TimerSegmentWithFocusAndToDo> {
    val ndSegments = mutableListOf<TimerSegmentWithFocusAndToDo>()
    for (segment in segments) {
        val sHabits = mutableListOf<HabitRepeatWithHabitData>()
        forEach {
            if (it.repeat.date > segment.segment.segmentStart &&
                it.repeat.date < (segment.segment.segmentStop ?: System.currentTimeMillis())
            ) {
                sHabits.add(it)
            }
        }
        segment.habits = sHabits
        ndSegments += segment
    }
    return ndSegments
}

// Merges close repeats of the same habit and drops entries left without positive repeats
fun List<HabitRepeatWithHabitData>.groupHabit(): List<HabitRepeatWithHabitData> {
    val newList = mutableListOf<HabitRepeatWithHabitData>()
    forEach {
        if (newList.isEmpty()) newList += it
        else {
            // A negative repeat undoes earlier ones: it is added to the latest earlier entry of
            // the same habit that still has positive repeats and is never appended itself; with no
            // such entry it is dropped. Example: +2 then −1 leaves 1.
            if (it.repeat.repeats < 0) {
                var toModify: HabitRepeatWithHabitData? = null
                val iterator = newList.listIterator(newList.size)
                while (iterator.hasPrevious()) {
                    val current = iterator.previous()
                    if (it.habit.id == current.habit.id && current.repeat.repeats > 0) {
                        toModify = current
                        break
                    }
                }
                if (toModify != null) {
                    newList[newList.indexOf(toModify)] = toModify.copy(repeat = toModify.repeat.copy(repeats = toModify.repeat.repeats + it.repeat.repeats))
                }
            } else {
                // Merges only into the last entry, same habit and less than one minute apart: +1
                // at 10:00:00 and +1 at 10:00:40 become 2, while another habit in between prevents
                // it.
                if (newList.last().repeat.habitId == it.repeat.habitId &&
                    abs(newList.last().repeat.date - it.repeat.date) < TimeUnit.MINUTES.toMillis(1L)
                ) {
                    newList[newList.size - 1] = newList.last().copy(repeat = newList.last().repeat.copy(repeats = newList.last().repeat.repeats + it.repeat.repeats))
                } else newList += it
            }
        }
        // Removes at most one entry per input, the last with zero or fewer repeats, so an entry
        // undone to 0 disappears.
        val toDeleteItem: HabitRepeatWithHabitData? = newList.lastOrNull { eachItem -> eachItem.repeat.repeats <= 0 }
        if (toDeleteItem != null) newList -= toDeleteItem
    }
    return newList
}

/**
 * Habit timers take their icon from HabitIcons; every other parent type uses TimerIcons, both
 * keyed by iconId.
 */
@DrawableRes
fun TimerData.getIconRes(): Int? = when (parentType) {
    TimerParentType.HABIT -> HabitIcons.getIconRes(iconId)
    else -> TimerIcons.getIconRes(iconId)
}
