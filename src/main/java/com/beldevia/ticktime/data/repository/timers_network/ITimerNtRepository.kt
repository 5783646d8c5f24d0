/*
 * Defines the suspend contract for sending timers and segments to the remote API: create, update
 * and delete, one item or a list at a time, plus paged reads. Segment writes return a
 * ChangedDataResponse and timer writes return nothing.
 */
package com.beldevia.ticktime.data.repository.timers_network

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.segments_network.ChangedDataResponse
import com.beldevia.ticktime.data.model.segments_network.SegmentsResponse
import com.beldevia.ticktime.data.model.timers_network.TimersResponse
import com.beldevia.ticktime.domain.segment.SegmentsData

interface ITimerNtRepository {
    suspend fun createSegment(data: SegmentsData, isLastIteration: Boolean): ChangedDataResponse
    /**
     * Unlike createSegment, the flag defaults to false here, so a batch call that omits it sends
     * false.
     */
    suspend fun createSegments(list: List<SegmentsData>, isLastIteration: Boolean = false): ChangedDataResponse
    suspend fun createTimer(data: TimerData)
    suspend fun createTimers(list: List<TimerData>)
    suspend fun deleteSegment(id: String)
    suspend fun deleteSegments(ids: List<String>)
    suspend fun deleteTimer(id: String)
    suspend fun deleteTimers(ids: List<String>)
    /**
     * These defaults (page 1, size 100, no updatedAt) are the ones every implementation uses,
     * because a Kotlin override cannot redeclare default values.
     */
    suspend fun getSegmentsByPage(
        timerId: String,
        page: Int = 1,
        size: Int = 100,
        updatedAt: Long? = null
    ): SegmentsResponse
    suspend fun getTimers(page: Int = 1, size: Int = 100, updatedAt: Long? = null) : List<TimerData>
    suspend fun getTimersByPage(page: Int = 1, size: Int = 100, updatedAt: Long? = null) : TimersResponse
    suspend fun updateSegment(data: SegmentsData) : ChangedDataResponse
    suspend fun updateSegments(list: List<SegmentsData>, isLastIteration: Boolean) : ChangedDataResponse
    suspend fun updateTimer(data: TimerData)
    suspend fun updateTimers(list: List<TimerData>)
}
