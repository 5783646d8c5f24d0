/*
 * Declares the remote operations for habits and habit segments that HabitNtRepository implements:
 * paged reads plus single and batch create, update and delete.
 */
package com.beldevia.ticktime.data.repository.habits_network

import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemRequest
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentsResponse
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits_network.HabitsResponse

interface IHabitNtRepository {
    /**
     * Paged reads default to page 1, size 100 and no since filter. Implementations get these
     * defaults because overrides cannot redeclare them.
     */
    suspend fun getHabitsByPage(page: Int = 1, size: Int = 100, since: Long? = null): HabitsResponse
    suspend fun getHabitsSegment(id: String, page: Int = 1, size: Int = 100, since: Long? = null): HabitSegmentsResponse
    /**
     * Returns domain habits rather than the raw HabitsResponse that getHabitsByPage returns.
     */
    suspend fun getHabits(page: Int = 1, size: Int = 100, since: Long? = null): List<Habit>
    suspend fun createHabits(list: List<Habit>)
    suspend fun deleteHabits(ids: List<String>)
    suspend fun createHabit(habit: Habit)
    suspend fun deleteHabit(habitId: String)
    suspend fun updateHabit(habit: Habit)
    suspend fun createHabitSegment(repeat: HabitRepeat)
    suspend fun createHabitSegments(list: List<HabitRepeat>)
    suspend fun deleteHabitSegment(id: String)
    suspend fun updateHabitSegment(request: HabitSegmentItemRequest)
    suspend fun updateHabitSegments(list: List<HabitRepeat>)
    suspend fun updateHabits(list: List<Habit>)
}
