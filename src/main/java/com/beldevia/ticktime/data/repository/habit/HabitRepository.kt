package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.mappers.toDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemResponse
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.data.repository.database.HabitsDao
import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlin.math.abs

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import io.reactivex.Flowable

/**
 * Wraps the DAO and converts its database entities to domain models; from and to reach the DAO
 * unchanged.
 */
class HabitRepository(private val habitDao: HabitsDao) : IHabitRepository {

    override fun getHabitRepeatsInRange(from: Long, to: Long): Flow<List<HabitRepeat>> {
        return RepeatsInRangeFlow(habitDao.getRepeatsInRange(from, to))
    }
    override fun allHabits(): Flow<List<Habit>> {
        return AllHabitsFlow(habitDao.allHabits())
    }

    /**
     * Segments are filtered by the ordinal of TimerParentType.HABIT, so reordering that enum
     * changes which stored rows match.
     */
    override fun getHabitSegmentsInRange(from: Long, to: Long): Flow<List<SegmentsData>> {
        return SegmentsInRangeFlow(
            habitDao.getSegmentsInRangeFlow(from, to, TimerParentType.HABIT.ordinal)
        )
    }

    override suspend fun getRepeatsForHabit(habitId: String): List<HabitRepeat> {
        return habitDao.getRepeats(habitId).map { it.toDomain() }
    }

    override suspend fun getRepeatsForHabitInRange(
        habitId: String,
        from: Long,
        to: Long
    ): List<HabitRepeat> {
        return habitDao.getRepeatsForHabitInRange(habitId, from, to).map { it.toDomain() }
    }

    override fun getRepeatsRange(
        habitId: String,
        from: Long,
        to: Long
    ): Flow<List<HabitRepeat>> {
        return RepeatsRangeFlow(habitDao.getRepeatsInRange(habitId, from, to))
    }

    /**
     * Runs the same DAO query as getRepeatsRange with the same per-item mapping; only the wrapper
     * class differs.
     */
    override fun getHabitRepeatsInRange(
        habitId: String,
        from: Long,
        to: Long
    ): Flow<List<HabitRepeat>> {
        return HabitRepeatsInRangeFlow(habitDao.getRepeatsInRange(habitId, from, to))
    }

    override fun getHabitSegmentsInRange(
        habitId: String,
        from: Long,
        to: Long
    ): Flow<List<SegmentsData>> {
        return HabitSegmentsInRangeFlow(habitDao.getHabitSegmentsInRangeFlow(habitId, from, to))
    }

    // A positive count adds one repeat record; otherwise that many latest repeats are removed.
    override suspend fun addRepeatsForHabit(habitId: String, count: Int) {
        if (count > 0) {
            // createdAt is the device clock at the moment of the call, not a time the caller
            // supplies.
            habitDao.addHabitRepeats(
                HabitRepeatDb(habitId = habitId, repeats = count, date = System.currentTimeMillis())
            )
        } else {
            // A count of zero deletes nothing. abs(Int.MIN_VALUE) stays negative, so repeat runs
            // zero times for it too.
            repeat(abs(count)) {
                habitDao.deleteLastRepeatsForHabit(habitId)
            }
        }
    }

    override suspend fun addRepeatWithDate(
        segment: HabitSegmentItemResponse, habitId: String
    ) {
        withContext(Dispatchers.IO) {
            habitDao.addHabitRepeats(segment.toDb(habitId))
        }
    }

    override suspend fun deleteAllHabits() {
        // Relies on the same enum ordinal as the segment query; the stored number must match the
        // HABIT position.
        habitDao.deleteAllHabits(TimerParentType.HABIT.ordinal)
    }

    override fun getHabitFlow(habitId: String): Flow<Habit> {
        return HabitFlow(habitDao.getHabitFlow(habitId))
    }

    override suspend fun deleteHabit(habitId: String) {
        habitDao.deleteHabit(habitId)
    }

    override suspend fun deleteRepeatHabit(segmentId: String) {
        withContext(Dispatchers.IO) {
            habitDao.deleteRepeatForHabit(segmentId)
        }
    }

    override suspend fun deleteRepeatsForHabit(habitId: String) {
        habitDao.deleteRepeatsForHabit(habitId)
    }

    override suspend fun getHabit(habitId: String): Habit? {
        return habitDao.getHabit(habitId)?.toDomain()
    }

    override fun getHabitRepeatsInRangeRx(
        from: Long,
        to: Long
    ): Flowable<List<HabitRepeatWithHabitData>> {
        // Every emitted list is converted element by element; an empty list stays empty.
        return habitDao.getRepeatsInRangeRx(from, to).map { result ->
            result.map { it.toDomain() }
        }
    }

    override suspend fun markAsDeletedHabit(habitId: String) {
        habitDao.markAsDeletedHabit(habitId)
    }

    override suspend fun saveHabit(habit: Habit) {
        habitDao.addHabit(habit.toDb())
    }

    override suspend fun updateHabits(habits: List<Habit>) {
        withContext(Dispatchers.IO) {
            habitDao.saveHabits(habits.map { it.toDb() })
        }
    }
}
