/*
 * Declares suspend operations that create, update or delete habits and habit segments by id,
 * create all of either at once, and sync habit data or one habit's segments for a given Unix time.
 */
package com.beldevia.ticktime.data.interactors.habit

interface SynchronizationHabitInteractor {
    suspend fun createHabit(id: String)

    suspend fun updateHabits(ids: List<String>)

    suspend fun deleteHabits(ids: List<String>)

    suspend fun createAllHabits()

    suspend fun createHabitSegment(id: String)

    suspend fun updateHabitSegments(ids: List<String>)

    suspend fun deleteHabitSegments(ids: List<String>)

    suspend fun createAllHabitSegments()

    suspend fun syncHabitData()

    suspend fun syncSegmentsByHabitId(habitId: String, unixTime: Long)

}
