/*
 * Declares the suspend operations that synchronize data, either all at once through syncData or
 * per timer or segment by id, so callers must invoke them from a coroutine.
 */
package com.beldevia.ticktime.data.interactors

interface ISynchronizationInteractor {
    suspend fun syncData(replace: Boolean = false)

    suspend fun createAllTimers()
    suspend fun updateTimers(ids: List<String>)
    suspend fun createTimer(id: String)
    suspend fun deleteTimers(ids: List<String>)

    suspend fun getSegmentsByTimerId(timerId: String)
    suspend fun createAllSegments()
    suspend fun updateSegments(ids: List<String>, isTicktimeSide: Boolean)
    suspend fun createSegments(ids: List<String>, isTicktimeSide: Boolean)
    suspend fun createSegment(id: String, isTicktimeSide: Boolean)
    suspend fun deleteSegments(ids: List<String>)
}
