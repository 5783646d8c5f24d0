/*
 * Converts both SegmentsData and FocusData into StatisticsSegment, and JvmName sets the Java
 * facade class name for these extensions.
 */
@file:JvmName("StatisticsSegmentKt")

package com.beldevia.ticktime.phone.screens.statistics.dto

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.domain.segment.SegmentsData

/**
 * The arguments map positionally to start, stop and mood.
 */
fun SegmentsData.toStatsSegment() = StatisticsSegment(segmentStart, segmentStop, mood)

fun FocusData.toStatsSegment() = StatisticsSegment(segmentStart, segmentStop, mood)
