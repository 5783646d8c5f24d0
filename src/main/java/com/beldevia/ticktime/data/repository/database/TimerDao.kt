package com.beldevia.ticktime.data.repository.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.beldevia.ticktime.data.entity.focus.FocusDataDb
import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.data.entity.timeline.TimerSegmentWithFocusDb
import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation. Most lookups compare with IS, SQLite's null-safe equality,
 * which acts like = for non-null values.
 */
@Dao
interface TimerDao {

	// Segments

	@Query("SELECT * FROM segments_data WHERE is_break = 0 AND end IS null ORDER BY start DESC")
	fun getActiveSegmentsFlow(): Flow<List<SegmentsData>>

	/**
	 * Emits the whole table sorted by start, and emits again after any write to segments_data.
	 */
	@Query("SELECT * FROM segments_data ORDER BY start ASC")
	fun allSegmentsFlow(): Flow<List<SegmentsData>>

	/**
	 * Uses Room's default ABORT conflict strategy, so inserting a segment whose primary key
	 * already exists throws.
	 */
	@Insert
	fun addSegment(segment: SegmentsData)

	@Insert
	fun addSegments(segments: List<SegmentsData>)

	/**
	 * Matches rows by primary key; a segment with no stored row changes nothing.
	 */
	@Update
	fun updateSegment(segment: SegmentsData)

	@Update
	fun updateSegments(segments: List<SegmentsData>)

	@Delete
	fun deleteSegment(segment: SegmentsData)

	@Delete
	fun deleteSegments(segments: List<SegmentsData>)

	@Query("SELECT * FROM segments_data WHERE id is :id")
	suspend fun getSegmentById(id: String): SegmentsData

	/**
	 * Room expands the list into one bound parameter per id; ids with no row are simply absent
	 * from the result.
	 */
	@Query("SELECT * FROM segments_data WHERE id IN (:ids)")
	suspend fun getSegmentsByIds(ids: List<String>): List<SegmentsData>

	@Transaction
	@Update
	suspend fun updateSegmentK(segment: SegmentsData)

	@Query("DELETE FROM segments_data WHERE id IS :id")
	fun deleteSegmentById(id: String)

	/**
	 * Removes segments only; focus rows are deleted by their own queries, as deleteTimer does.
	 */
	@Query("DELETE FROM segments_data WHERE timer_id IS :timerId")
	suspend fun deleteSegmentsByTimerId(timerId: String)

	@Query("DELETE FROM segments_data")
	suspend fun clearSegments()

	/**
	 * For a list result the Single emits an empty list, not an error, when the timer has no
	 * segments.
	 */
	@Query("SELECT * FROM segments_data WHERE timer_id IS :timerId ORDER BY start ASC")
	fun getAllSegmentsForTimer(timerId: String): Single<List<SegmentsData>>

	@Query("SELECT * FROM segments_data ORDER BY start ASC")
	fun fetchAllSegments(): Single<List<SegmentsData>>

	@Transaction
	@Query("SELECT * FROM segments_data ORDER BY start ASC")
	fun observeAllSegments(): Flowable<List<SegmentsData>>

	/**
	 * Blocking call that returns at most one element, the segment with the latest start, or an
	 * empty list.
	 */
	@Query("SELECT * FROM segments_data WHERE timer_id IS :id ORDER BY start DESC LIMIT 1")
	fun getLastSegmentForTimer(id: String): List<SegmentsData>

	@Query("SELECT * FROM segments_data WHERE timer_id IS :id ORDER BY start DESC LIMIT 1")
	fun getLastActiveSegmentForTimer(id: String): Single<SegmentsData>

    /**
     * Returns the open segment with the latest start across all timers, breaks included; the Maybe
     * completes empty when no segment is open.
     */
    @Query("SELECT * FROM segments_data WHERE end IS null ORDER BY  start DESC LIMIT 1")
    fun getFirstTimerSegment(): Maybe<SegmentsData>

	@Query(
		"UPDATE segments_data SET end = :endTime, state = :new_state, comment = :comment " +
		"WHERE end IS null AND timer_id IS :timerId"
	)
	/**
	 * Closes every open segment of the timer in one statement and gives each the same end, state
	 * and comment; a null comment overwrites the stored one with NULL.
	 */
	suspend fun stopAllActiveSegments(timerId: String, endTime: Long, new_state: Int, comment: String?)

	/**
	 * Rewrites start on every open segment in the table, whatever its timer.
	 */
	@Query("UPDATE segments_data SET start = :startTime WHERE end IS null")
	fun updateStartTimeForActiveSegment(startTime: Long): Completable

	/**
	 * BETWEEN includes both bounds and tests only start. With from=100 and to=200, starts of 100
	 * and 200 match, while a segment starting at 99 and ending at 150 is left out.
	 */
	@Transaction
	@Query("SELECT * FROM segments_data WHERE start BETWEEN :from AND :to AND timer_id IS:timerId ORDER BY start ASC")
	fun getSegmentsInRangeFlow(from: Long, to: Long, timerId: String): Flow<List<SegmentsData>>

	@Transaction
	@Query("SELECT * FROM segments_data WHERE start BETWEEN :from AND :to ORDER BY start ASC")
	suspend fun getSegmentsInRange(from: Long, to: Long): List<SegmentsData>

	@Transaction
	@Query("SELECT * FROM segments_data WHERE start BETWEEN :from AND :to AND timer_id IS :timerId ORDER BY start ASC")
	suspend fun getSegmentsInRange(from: Long, to: Long, timerId: String): List<SegmentsData>

	@Query("SELECT * FROM segments_data WHERE id IS :id ORDER BY start DESC LIMIT 1")
	fun getActiveSegment(id: Long?): SegmentsData

	/**
	 * Same filter as getActiveSegmentsFlow, but read once and without ordering.
	 */
	@Query("SELECT * FROM segments_data WHERE is_break IS 0 AND end IS null")
	suspend fun getActiveSegments(): List<SegmentsData>


	@Transaction
	@Query("SELECT * FROM segments_data WHERE start BETWEEN :from AND :to ORDER BY start ASC")
	fun getTimerSegmentsWithToDoK(from: Long, to: Long): Flow<List<TimerSegmentWithFocusDb>>

	@Transaction
	@Query("SELECT * FROM segments_data WHERE timer_id IS :timerId ORDER BY start ASC")
	fun getSegmentsWithFocusByTimer(timerId: String): Single<List<TimerSegmentWithFocusDb>>

	@Transaction
	@Query("SELECT * FROM segments_data WHERE start BETWEEN :from AND :to ORDER BY start ASC")
	fun getTimerSegmentsWithFocus(from: Long, to: Long): Flowable<List<TimerSegmentWithFocusDb>>

	@Transaction
	@Query("SELECT * FROM segments_data WHERE start BETWEEN :from AND :to ORDER BY start ASC")
	suspend fun getTimerSegmentsWithFocusK(from: Long, to: Long): List<TimerSegmentWithFocusDb>

	/**
	 * Blocking count of all segments, break segments included.
	 */
	@Query("SELECT COUNT(id) FROM segments_data")
	fun getTimerSegmentsCount(): Int

	@Query("SELECT COUNT(id) FROM segments_data")
	fun getTimerSegmentsCountFlow(): Flow<Int>

	@Query("SELECT id FROM segments_data LIMIT 1")
	fun getLastSegmentId(): Single<String>

	/**
	 * Returns at most limit rows after skipping offset rows; for example, offset 40 and limit 20
	 * give rows 41 to 60 of the query result.
	 */
	@Transaction
	@Query("SELECT * FROM segments_data LIMIT :limit OFFSET :offset")
	suspend fun getSegmentsWithOffset(offset: Int, limit: Int): List<SegmentsData>


	// FocusIntervals

	@Insert
	fun addFocusSegment(timer: FocusDataDb)

	@Insert
	fun addFocusSegments(timers: List<FocusDataDb>): Completable

	@Insert
	fun addFocusIntervals(intervals: List<FocusDataDb>)

	/**
	 * Closes every open focus row whose parent_timer_segment equals the argument and writes the
	 * same end, state and comment to each.
	 */
	@Query(
		"UPDATE timer_focus_data SET end = :endTime, focus_state = :newState, comment = :comment " +
		"WHERE end IS null AND parent_timer_segment IS :timerId"
	)
	suspend fun stopAllActiveFocusSegments(timerId: String, endTime: Long, newState: Int, comment: String?)

	@Query("UPDATE timer_focus_data SET comment = :note WHERE id = :focusId")
	suspend fun updateFocusComment(note: String, mood: Int, focusId: String)

	@Query("SELECT * FROM timer_focus_data WHERE timer_focus_data.parent_timer_segment IS :segmentId")
	suspend fun getFocusSegmentByTimerSegment(segmentId: String): List<FocusDataDb>

	@Query("SELECT * FROM todo_data WHERE todo_data.parent_timer_segment IS :segmentId")
	suspend fun getToDoSegmentByTimerSegment(segmentId: String): List<ToDoDataDb>

	/**
	 * Room emits the first row of the ordered result, which is the open non-break focus row with
	 * the latest start.
	 */
	@Query("SELECT * FROM timer_focus_data WHERE is_break = 0 AND end IS null ORDER BY start DESC")
	fun getActiveFocusSegment(): Flow<FocusDataDb>

	@Query("SELECT * FROM todo_data WHERE todo_data.end IS null ORDER BY start DESC LIMIT 1")
	fun getActiveToDoSegment(): Flow<ToDoDataDb>

	@Query("SELECT * FROM timer_focus_data ORDER BY start ASC")
	fun fetchAllFocusSegments(): Single<List<FocusDataDb>>

	@Query("SELECT * FROM timer_focus_data")
	suspend fun getAllFocusSegments(): List<FocusDataDb>

	@Query("SELECT * FROM todo_data")
	suspend fun getAllToDoSegments(): List<ToDoDataDb>

	@Transaction
	@Query("SELECT * FROM timer_focus_data ORDER BY start ASC")
	fun observeAllFocusSegments(): Flowable<List<FocusDataDb>>

	@Update
	fun updateFocusSegment(segment: FocusDataDb)

	@Update
	fun updateFocusSegments(segments: List<FocusDataDb>)

	@Delete
	fun deleteFocusSegment(segment: FocusDataDb)

	@Delete
	fun deleteFocusSegments(segments: List<FocusDataDb>)

	@Query("SELECT * FROM timer_focus_data WHERE id IS :id")
	suspend fun getFocusIntervalById(id: String): FocusDataDb

	@Transaction
	@Query("SELECT * FROM todo_data WHERE id IS :id")
	suspend fun getToDoIntervalById(id: String): ToDoDataDb

	@Transaction
	@Update
	suspend fun updateFocusSegmentK(segment: FocusDataDb)

	@Transaction
	@Update
	suspend fun updateToDoSegmentK(segment: ToDoDataDb)


	@Insert
	fun addToDoSegment(toDoIntervals: ToDoDataDb)

	@Query("DELETE FROM timer_focus_data WHERE id IS :id")
	fun deleteFocusSegmentsById(id: String)

	@Query("DELETE FROM timer_focus_data WHERE id IN (:ids)")
	fun deleteFocusSegmentsByIds(ids: List<String>)

	/**
	 * IN with a single value acts as equality on parent_timer_segment.
	 */
	@Query("DELETE FROM timer_focus_data WHERE parent_timer_segment IN (:timerId)")
	suspend fun deleteFocusSegmentsByTimerId(timerId: String)

	@Query("DELETE FROM timer_focus_data")
	suspend fun clearFocusSegments()

	@Query("SELECT * FROM timer_focus_data WHERE id IN (:ids)")
	fun getFocusSegmentsByIds(ids: List<String>): List<FocusDataDb>

	// Timers

	@Query("SELECT * FROM static_timer_data WHERE is_deleted = 0 ORDER BY `order` ASC")
	fun allTimersFlow(): Flow<List<TimerDataDb>>

	/**
	 * timer_parent_type stores the TimerParentType ordinal (see TimerTypeConverters), so 0 selects
	 * the first declared constant.
	 */
	@Query("SELECT * FROM static_timer_data WHERE is_deleted = 0 AND timer_parent_type = 0 ORDER BY `order` ASC")
	fun timersWithoutParentFlow(): Flow<List<TimerDataDb>>

    /**
     * The Single fails with Room's EmptyResultSetException when the id is missing or the timer is
     * soft-deleted.
     */
    @Query("SELECT * FROM static_timer_data WHERE id IS :id AND is_deleted = 0")
    fun getTimerById(id: String): Single<TimerDataDb>

    /**
     * Returns null instead of an error for a missing or soft-deleted timer.
     */
    @Transaction
	@Query("SELECT * FROM static_timer_data WHERE id IS :id AND is_deleted = 0 LIMIT 1")
	suspend fun getTimerByIdK(id: String): TimerDataDb?

	@Query("UPDATE static_timer_data SET is_deleted = 1 WHERE id = :timerId")
	suspend fun markAsDeletedTimer(timerId: String)

	/**
	 * Soft delete: the rows stay in the table but drop out of every query that filters on
	 * is_deleted = 0. Their segments are not touched.
	 */
	@Query("UPDATE static_timer_data SET is_deleted = 1 WHERE id IN (:ids)")
	suspend fun markAsDeletedTimers(ids: List<String>)

	/**
	 * Hard delete of the timer row alone.
	 */
	@Query("DELETE FROM static_timer_data WHERE id IS :timerId")
	suspend fun deleteTimerFromUUID(timerId: String)

	/**
	 * Deletes from child to parent: focus rows first, then segments, then the timer row. Each step
	 * is a separate generated statement.
	 */
	suspend fun deleteTimer(timerId: String) {
		deleteFocusSegmentsByTimerId(timerId)
		deleteSegmentsByTimerId(timerId)
		deleteTimerFromUUID(timerId)
	}

    /**
     * The subquery yields the timer_uuid of a dynamic_timer_data row with no timer_stop. If
     * several exist, SQLite uses the first row it finds; if none exist, nothing matches and the
     * Single fails.
     */
    @Query("SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)")
    fun getRunningTimer(): Single<TimerDataDb>

	/**
	 * Returns the id of one timer whose parent_id equals the argument, or null when there is none.
	 */
	@Query("SELECT id FROM static_timer_data WHERE parent_id = :timerId LIMIT 1")
	suspend fun getTimerIdWithParent(timerId: String): String?

	@Query("SELECT * FROM static_timer_data WHERE parent_id = :timerId LIMIT 1")
	suspend fun getTimerWithParent(timerId: String): TimerDataDb?

	@Query("SELECT * FROM static_timer_data")
	suspend fun fetchAllK(): List<TimerDataDb>

	/**
	 * Unlike fetchAll, this includes soft-deleted timers.
	 */
	@Query("SELECT * FROM static_timer_data WHERE id IN (:ids)")
	fun fetchAllByIds(ids: List<String>): List<TimerDataDb>

	@Query("SELECT * FROM static_timer_data WHERE is_deleted = 0 ORDER BY `order` ASC")
	fun fetchAll(): Single<List<TimerDataDb>>

	/**
	 * Does not check is_deleted, so a soft-deleted timer with an open segment is still returned.
	 */
	@Query("SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)")
	fun activeTimer(): TimerDataDb?

	@Query("SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)")
	fun activeTimerFlow(): Flow<TimerDataDb?>

	@Transaction
	@Query("SELECT * FROM static_timer_data WHERE is_deleted = 0 ORDER BY `order` ASC")
	fun observeAll(): Flowable<List<TimerDataDb>>

	/**
	 * REPLACE deletes any row with the same primary key and then inserts the new one, so this
	 * works as an upsert.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun addTimer(timer: TimerDataDb)

	@Update
	fun updateTimer(timer: TimerDataDb)

	/**
	 * Applies the same REPLACE upsert to each timer in the list.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun addTimers(timers: List<TimerDataDb>)

	@Update
	fun updateTimers(timers: List<TimerDataDb>)

	@Delete
	fun deleteTimer(timer: TimerDataDb)

	@Delete
	fun deleteTimers(timers: List<TimerDataDb>)

	@Query("DELETE FROM static_timer_data")
	suspend fun clearTimers()


	// Another

	@Transaction
	@Query("SELECT * FROM static_timer_data WHERE is_deleted = 0 ORDER BY `order` ASC LIMIT :limit OFFSET :offset")
	suspend fun getTimersWithOffset(offset: Int, limit: Int): List<TimerDataDb>

	/**
	 * Picks the timer with the highest index, soft-deleted ones included.
	 */
	@Query("SELECT * FROM static_timer_data ORDER BY `index` DESC LIMIT 1")
	fun getLastTimerByIndex(): Single<TimerDataDb?>

	@Query("SELECT COUNT(*) FROM static_timer_data WHERE is_deleted = 0")
	suspend fun timersCount(): Int

	/**
	 * MAX over an empty table is NULL, hence the nullable Long; deleted timers are counted too.
	 */
	@Query("SELECT MAX(`index`) FROM static_timer_data")
	suspend fun maxTimerIndex(): Long?

	@Query("SELECT * FROM colors")
	suspend fun getColors(): List<Int>

	/**
	 * Empties focus rows, then segments, then timers, children first, as separate statements.
	 */
	suspend fun removeTimers() {
		clearFocusSegments()
		clearSegments()
		clearTimers()
	}

	/**
	 * Uses the same filters as timersWithoutParentFlow, as a one-shot count.
	 */
	@Query("SELECT COUNT(*) FROM static_timer_data WHERE is_deleted = 0 AND timer_parent_type = 0")
	suspend fun timersWithoutParentCount(): Int
}
