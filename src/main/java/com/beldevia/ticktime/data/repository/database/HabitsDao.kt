/*
 * Room DAO for habit rows in habit_data and their dated repeat rows in habits_repeats. Reads come
 * back as coroutine Flow, suspend results, RxJava Flowable or plain blocking lists. Deletion is
 * usually soft, through the is_deleted flag. allHabits, habitInfoAsync, habitInfo and
 * getSegmentsInRangeFlow skip flagged rows, while getHabit, getHabitFlow and
 * getHabitSegmentsInRangeFlow do not. Inserts use REPLACE, so writing a row whose key already
 * exists overwrites it. deleteAllHabits wipes repeats, habits and one other_info entry inside a
 * single transaction.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.entity.HabitRepeatWithHabitDataDb
import com.beldevia.ticktime.data.entity.segment.SegmentsData
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface HabitsDao {

    /**
     * Flagged rows are left out, and the list is ordered by segment_position. Room re-emits the
     * Flow whenever habit_data changes.
     */
    @Query("SELECT * FROM habit_data WHERE is_deleted = 0 ORDER BY segment_position")
    fun allHabits(): Flow<List<HabitDb>>

    /**
     * Returns null both when no row has this id and when the row is soft-deleted.
     */
    @Query("SELECT * FROM habit_data WHERE is_deleted = 0 AND habit_id = :habitId")
    suspend fun habitInfoAsync(habitId: String): HabitDb?

    @Query("SELECT * FROM habit_data WHERE habit_id = :habitId")
    suspend fun getHabit(habitId: String): HabitDb?

    @Query("SELECT * FROM habit_data WHERE habit_id = :habitId")
    fun getHabitFlow(habitId: String): Flow<HabitDb?>

    @Query("SELECT * FROM habit_data WHERE is_deleted = 0 AND habit_id = :habitId")
    fun habitInfo(habitId: String): Flow<HabitDb?>

    /**
     * With REPLACE, a habit whose primary key already exists is removed and the new row is written
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHabits(habits: List<HabitDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addHabit(habit: HabitDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addHabitRepeats(habitRepeat: HabitRepeatDb)

    /**
     * Soft delete: the row stays, so getHabit and getHabitFlow still return it, and this query
     * does not touch habits_repeats.
     */
    @Query("UPDATE habit_data SET is_deleted = 1 WHERE habit_id = :habitId")
    suspend fun markAsDeletedHabit(habitId: String)

    /**
     * Hard delete that touches only habit_data.
     */
    @Query("DELETE FROM habit_data WHERE habit_id = :habitId")
    suspend fun deleteHabit(habitId: String)

    /**
     * The subquery finds this habit's latest date, and every repeat on that date is removed. With
     * dates 5, 7 and 7, both rows dated 7 go. When the habit has no repeats, MAX gives NULL,
     * nothing matches and nothing is deleted.
     */
    @Query("DELETE FROM habits_repeats WHERE habit_id = :habitId AND date_yyyy_mm_dd = (SELECT MAX(date_yyyy_mm_dd) FROM habits_repeats WHERE habit_id = :habitId)")
    suspend fun deleteLastRepeatsForHabit(habitId: String)

    @Query("DELETE FROM habit_data")
    suspend fun clearHabits()

    @Query("DELETE FROM habits_repeats")
    suspend fun clearRepeats()

    /**
     * Removes the other_info rows whose name equals timerId. deleteAllHabits calls this.
     */
    @Query("DELETE FROM other_info WHERE name = :timerId")
    suspend fun clearHabitsTimer(timerId: Int)

    @Query("DELETE FROM habits_repeats WHERE habit_id = :habitId")
    suspend fun deleteRepeatsForHabit(habitId: String)

    /**
     * Runs the same latest-date delete as deleteLastRepeatsForHabit.
     */
    @Query("DELETE FROM habits_repeats WHERE habit_id = :habitId AND date_yyyy_mm_dd = (SELECT MAX(date_yyyy_mm_dd) FROM habits_repeats WHERE habit_id = :habitId)")
    suspend fun deleteRepeatForHabit(habitId: String)

    @Query("SELECT * FROM habits_repeats WHERE habit_id = :habitId")
    suspend fun getRepeats(habitId: String): List<HabitRepeatDb>

    /**
     * Neither suspend nor Flow, so this call blocks its caller. BETWEEN includes both ends: from
     * 10 to 20 matches dates 10 and 20.
     */
    @Query("SELECT * FROM habits_repeats WHERE habit_id = :habitId AND date_yyyy_mm_dd BETWEEN :from and :to")
    fun getRepeatsForHabitInRange(habitId: String, from: Long, to: Long): List<HabitRepeatDb>

    @Query("SELECT * FROM habits_repeats WHERE date_yyyy_mm_dd BETWEEN :from and :to")
    fun getRepeatsInRange(from: Long, to: Long): Flow<List<HabitRepeatDb>>

    @Query("SELECT * FROM habits_repeats WHERE habit_id = :habitId AND date_yyyy_mm_dd BETWEEN :from and :to")
    suspend fun getRepeatsInRangeAsync(habitId: String, from: Long, to: Long): List<HabitRepeatDb>

    @Transaction
    @Query("SELECT * FROM habits_repeats WHERE date_yyyy_mm_dd BETWEEN :from and :to")
    fun getRepeatsInRangeRx(from: Long, to: Long): Flowable<List<HabitRepeatWithHabitDataDb>>

    /**
     * Overload of the range query that is limited to a single habit.
     */
    @Transaction
    @Query("SELECT * FROM habits_repeats WHERE habit_id = :habitId AND date_yyyy_mm_dd BETWEEN :from and :to")
    fun getRepeatsInRange(habitId: String, from: Long, to: Long): Flow<List<HabitRepeatDb>>

    /**
     * Returns segments that overlap [from, to]: those that start no later than to and end no
     * earlier than from. A segment_end of -1 is treated as having no end. With from 10 and to 20,
     * segments 5..12 and 15..-1 match, but 21..30 does not.
     */
    @Query("SELECT * FROM habit_data WHERE is_deleted = 0 AND habit_type = :type AND segment_start <= :to AND (segment_end >= :from OR  segment_end = -1)")
    fun getSegmentsInRangeFlow(from: Long, to: Long, type: Int): Flow<List<SegmentsData>>

    /**
     * The same overlap test for one habit, with no is_deleted or habit_type filter.
     */
    @Transaction
    @Query("SELECT * FROM habit_data WHERE habit_id = :habitId AND segment_start <= :to AND (segment_end >= :from OR  segment_end = -1)")
    fun getHabitSegmentsInRangeFlow(habitId: String, from: Long, to: Long): Flow<List<SegmentsData>>

    /**
     * All three deletes share one transaction, so if one of them throws, the others are rolled
     * back. Repeats are cleared before habits.
     */
    @Transaction
    suspend fun deleteAllHabits(timerId: Int) {
        clearRepeats()
        clearHabits()
        clearHabitsTimer(timerId)
    }
}
