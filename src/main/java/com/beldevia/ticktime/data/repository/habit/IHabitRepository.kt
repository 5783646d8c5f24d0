package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemResponse
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.domain.segment.SegmentsData
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface IHabitRepository {

    fun allHabits(): Flow<List<Habit>>

    suspend fun updateHabits(habits: List<Habit>)

    suspend fun deleteAllHabits()

    /**
     * Marking as deleted and deleteHabit are separate operations, so callers must pick the one
     * they mean.
     */
    suspend fun markAsDeletedHabit(habitId: String)

    suspend fun saveHabit(habit: Habit)

    /**
     * A null result is part of the contract, so callers must handle it.
     */
    suspend fun getHabit(habitId: String): Habit?

    fun getHabitFlow(habitId: String): Flow<Habit?>

    suspend fun deleteHabit(habitId: String)

    suspend fun deleteRepeatHabit(habitId: String)

    /**
     * The Rx variant emits repeats joined with their habit data, while the Flow overloads emit
     * plain HabitRepeat lists.
     */
    fun getHabitRepeatsInRangeRx(start: Long, end: Long): Flowable<List<HabitRepeatWithHabitData>>

    fun getHabitRepeatsInRange(start: Long, end: Long): Flow<List<HabitRepeat>>
    
    /**
     * Same as the overload above, but narrowed to one habit.
     */
    fun getHabitRepeatsInRange(habitId: String, start: Long, end: Long): Flow<List<HabitRepeat>>

    suspend fun getRepeatsForHabit(habitId: String): List<HabitRepeat>
    
    suspend fun getRepeatsForHabitInRange(habitId: String, start: Long, end: Long): List<HabitRepeat>

    suspend fun addRepeatsForHabit(habitId: String, count: Int)
    
    /**
     * Takes a network segment response directly, so callers need not map it first.
     */
    suspend fun addRepeatWithDate(segment: HabitSegmentItemResponse, habitId: String)
    
    suspend fun deleteRepeatsForHabit(habitId: String)
    
    /**
     * Flow counterpart of getRepeatsForHabitInRange, which returns a one-shot list.
     */
    fun getRepeatsRange(habitId: String, startDate: Long, endDate: Long): Flow<List<HabitRepeat>>
    
    fun getHabitSegmentsInRange(start: Long, end: Long): Flow<List<SegmentsData>>

    fun getHabitSegmentsInRange(habitId: String, start: Long, end: Long): Flow<List<SegmentsData>>
}
