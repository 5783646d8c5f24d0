/*
 * Breaks timer segments that cross the intervals returned by getDay into one piece per interval,
 * then groups the pieces under the start of the day, week or month interval that holds each
 * piece's start. Each grouping function calls splitSegments first, so the maps hold pieces rather
 * than the original segments. splitSegments reads the current time both to close open segments for
 * measuring and to find the interval holding now. Map keys keep first-seen order because
 * mutableMapOf builds a LinkedHashMap.
 */
package com.beldevia.ticktime.data.utils

import com.beldevia.ticktime.domain.segment.SegmentsData
import java.util.UUID

/**
 * Null or empty input gives an empty map; each piece goes under the start of the getDay interval
 * that holds its segmentStart.
 */
internal fun List<SegmentsData>?.getByDays(): Map<Long, List<SegmentsData>> {
    val byDays = mutableMapOf<Long, MutableList<SegmentsData>>()
    val splTimers = splitSegments(this)

    splTimers.forEach {
        val timeInterval = getDay(it.segmentStart)
        if (!byDays.containsKey(timeInterval.start)) {
            byDays[timeInterval.start] = mutableListOf(it)
        } else {
            byDays[timeInterval.start]?.add(it)
        }

    }
    return byDays
}

/**
 * Groups the same way as getByDays, keyed by the start of getWeek's interval.
 */
internal fun getByWeeks(timers: List<SegmentsData>?): Map<Long, List<SegmentsData>> {
    val byWeeks = mutableMapOf<Long, MutableList<SegmentsData>>()
    val splTimers = splitSegments(timers)

    splTimers.forEach {
        val week = getWeek(it.segmentStart)
        if (!byWeeks.containsKey(week.start)) {
            byWeeks[week.start] = mutableListOf(it)
        } else {
            byWeeks[week.start]?.add(it)
        }
    }

    return byWeeks
}

/**
 * Groups the same way, keyed by the start of getMonth's interval.
 */
internal fun getByMonths(timers: List<SegmentsData>?): Map<Long, List<SegmentsData>> {
    val byMonths = mutableMapOf<Long, MutableList<SegmentsData>>()
    val splTimers = splitSegments(timers)

    splTimers.forEach {
        val month = getMonth(it.segmentStart)
        if (!byMonths.containsKey(month.start)) {
            byMonths[month.start] = mutableListOf(it)
        } else {
            byMonths[month.start]?.add(it)
        }
    }
    return byMonths
}

// Splits segments that span several days into per-day parts linked to the original by parentUUID.
internal fun splitSegments(timers: List<SegmentsData>?): List<SegmentsData> {
    val smallTimers = mutableListOf<SegmentsData>()
    // Interval holding now; when the stop falls in it, the last piece starts at its start.
    val currentTime = getDay()

    if (!timers.isNullOrEmpty()) {
        timers.forEach forEach@{
            val interval = getDay(it.segmentStart)
            var intervalStart = interval.start
            var intervalEnd = interval.end
            // A segment with no stop is measured up to the current time.
            val stopTime = it.segmentStop ?: System.currentTimeMillis()
            val stop = getDay(stopTime)
            val startTime = it.segmentStart
                .coerceIn(stop.start, stop.end)

            // startTime differs from segmentStart only when the start lies outside the stop's
            // interval, which is when splitting is needed; otherwise the segment is added
            // unchanged.
            if (startTime != it.segmentStart) {
                // This piece keeps the original start and ends at the end of that first day.
                val firstDayPiece = it.copy(segmentStop = interval.end, parentUUID = it.uuid)

                // Steps a local copy of the start forward one calendar day at a time until it
                // lands in the stop's day. Example: 22:00 to
                // 02:00 next day gives 22:00 to the end of the first day, plus the stop day's
                // start to 02:00.
                var segStart = it.segmentStart
                // Three-day example, stop not today: Mon 22:00 to Wed 03:00 first advances to Tue
                // start and adds all of Tue, then advances to Wed start and adds Wed start to
                // 03:00; Wed start now lies in the stop's interval, so the loop ends.
                while (segStart.coerceIn(stop.start, stop.end) != segStart) {
                    segStart = getDay(getDay(segStart).end + 1).start
                    // When the stop is in today's interval, whole earlier intervals get full
                    // pieces and the last piece starts at today's start.
                    if (stop.start == currentTime.start) {
                        if (segStart < currentTime.start) {
                            intervalStart = segStart
                            intervalEnd = getDay(segStart).end
                            smallTimers.add(
                                it.copy(
                                    uuid = UUID.randomUUID().toString(),
                                    segmentStart = intervalStart,
                                    segmentStop = intervalEnd,
                                    parentUUID = it.uuid
                                )
                            )
                        } else {
                            // A segment still running keeps a null stop in its last piece; a
                            // stopped one ends at its stop.
                            when (it.segmentStop == null) {
                                true -> smallTimers.add(
                                    it.copy(
                                        segmentStart = currentTime.start,
                                        uuid = UUID.randomUUID().toString(),
                                        segmentStop = null,
                                        parentUUID = it.uuid
                                    )
                                )
                                else -> smallTimers.add(
                                    it.copy(
                                        segmentStart = currentTime.start,
                                        uuid = UUID.randomUUID().toString(),
                                        segmentStop = stopTime,
                                        parentUUID = it.uuid
                                    )
                                )
                            }
                        }

                    } else {
                        // Intervals before the stop's get a whole-interval piece; reaching the
                        // stop's interval gives a piece ending at stopTime.
                        if (segStart < stop.start) {
                            intervalStart = segStart
                            intervalEnd = getDay(segStart).end
                            smallTimers.add(
                                it.copy(
                                    uuid = UUID.randomUUID().toString(),
                                    segmentStart = intervalStart,
                                    segmentStop = intervalEnd,
                                    parentUUID = it.uuid
                                )
                            )
                        } else {
                            smallTimers.add(
                                it.copy(
                                    segmentStart = stop.start,
                                    uuid = UUID.randomUUID().toString(),
                                    segmentStop = stopTime,
                                    parentUUID = it.uuid
                                )
                            )
                        }
                    }

                }
                // The first piece is added last and keeps the original uuid, while the others get
                // fresh random ones, so output runs middle pieces, last piece, first piece.
                smallTimers.add(firstDayPiece)
            } else smallTimers.add(it)
        }

    }
    return smallTimers
}
