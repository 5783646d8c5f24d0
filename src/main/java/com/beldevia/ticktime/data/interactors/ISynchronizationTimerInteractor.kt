/*
 * Suspend contract for syncing timers, segments and intervals, with per-id, list and all-at-once
 * create, update and delete calls; each must run inside a coroutine.
 */
package com.beldevia.ticktime.data.interactors

interface ISynchronizationTimerInteractor {

    suspend fun getSegmentsByTimerId(id: String, dateImport: Long)

    /**
     * One isStart flag covers every segment id in the list.
     */
    suspend fun createSegments(ids: List<String>, isStart: Boolean)

    /**
     * Single-segment counterpart of createSegments, taking one uuid with its own isStart flag.
     */
    suspend fun createSegment(uuid: String, isStart: Boolean)

    suspend fun updateSegments(ids: List<String>, isStart: Boolean)

    suspend fun updateTimers(ids: List<String>)

    suspend fun createTimerWithHabit(id: String)

    suspend fun createTimer(id: String)

    suspend fun deleteTimers(ids: List<String>)

    suspend fun deleteSegments(ids: List<String>)

    suspend fun createInterval(uuid: String)

    suspend fun updateInterval(uuid: String)

    suspend fun deleteInterval(uuid: String)

    suspend fun deleteIntervals(ids: List<String>)

    suspend fun syncFocus(uuid: String)

    suspend fun createAllTimers()

    suspend fun createAllSegments()

    suspend fun syncTimerData()

    suspend fun createAllIntervals()
}
