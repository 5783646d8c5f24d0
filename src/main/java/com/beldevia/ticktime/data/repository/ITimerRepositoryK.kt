/*
 * Declares the coroutine counterpart of timer storage. Suspend functions cover one-time reads and
 * writes of timers, timer segments, to-do segments and focus segments, and Flow functions cover
 * values that observers follow over time. Callers must run the suspend functions inside a
 * coroutine, while the Flow functions and activeTimer can be called directly. Several reads have
 * nullable return types, so a missing timer, segment, id or index can come back as null.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.flow.Flow

interface ITimerRepositoryK {
  suspend fun createTimer(timer: TimerData)


  suspend fun createTimers(timers: List<TimerData>)


  suspend fun updateTimer(timer: TimerData)

  suspend fun updateTimers(timers: List<TimerData>)

  suspend fun markAsDeletedTimer(timer: TimerData)

  suspend fun markAsDeletedTimers(timers: List<TimerData>)

  suspend fun deleteTimer(timer: TimerData)


  suspend fun deleteTimers(timers: List<TimerData>)

  /**
   * Paged read taking a page number and a page size; getSegmentsByPage takes the same two
   * arguments for segments.
   */
  suspend fun getTimersByPage(page: Int, pageSize: Int): List<TimerData>

  suspend fun fetchAllByIds(ids: List<String>): List<TimerData>

  suspend fun fetchAll(): List<TimerData>

  suspend fun getSegmentsByPage(page: Int, pageSize: Int): List<SegmentsData>

  suspend fun updateSegment(segment: SegmentsData)


  suspend fun updateSegments(segments: List<SegmentsData>)


  suspend fun deleteSegments(segments: List<SegmentsData>)


  suspend fun addToDoSegment(taskSegment: ToDoData)


  suspend fun updateToDoSegmentK(taskSegment: ToDoData)


  suspend fun getAllToDoSegments(): List<ToDoData>

  suspend fun getToDoSegmentByTimerSegment(timerSegmentId: String): List<ToDoData>

  suspend fun getAllFocusSegments(): List<FocusData>


  suspend fun getFocusSegmentsByTimerSegments(timerSegmentIds: List<String>): List<FocusData>

  /**
   * Unlike the nullable lookups further down, this returns a non-null FocusData.
   */
  suspend fun getFocusIntervalById(id: String): FocusData

  suspend fun getFocusSegmentByTimerSegment(timerSegmentId: String): List<FocusData>


  suspend fun updateFocusSegmentK(focusSegment: FocusData)

  suspend fun updateCommentForFocusSegment(id: String, position: Int, comment: String)

  suspend fun updateFocusSegments(focusSegments: List<FocusData>)

  suspend fun updateFocusSegmentsK(focusSegments: List<FocusData>)

  suspend fun deleteFocusSegments(focusSegments: List<FocusData>)

  suspend fun deleteFocusSegmentsByIds(ids: List<String>)

  suspend fun addFocusSegment(focusSegment: FocusData)

  suspend fun addFocusSegments(focusSegments: List<FocusData>)

  /**
   * Returns a nullable String, so callers must handle the case where no id comes back.
   */
  suspend fun startSegment(timerId: String, startTime: Long): String?

  suspend fun stopAllActiveSegmentsExcept(exceptTimerId: String)

  suspend fun getActiveSegments(): List<SegmentsData>

  /**
   * Flow form of getActiveSegments, for observers that need each new list.
   */
  fun observeActiveSegments(): Flow<List<SegmentsData>>

  fun activeTimerFlow(): Flow<TimerData?>

  /**
   * This is not a suspend function, so it can be called outside a coroutine; activeTimerFlow gives
   * the same type as a stream.
   */
  fun activeTimer(): TimerData?

  suspend fun getColors(): List<Int>

  suspend fun clearTimers()

  suspend fun timersCount(): Int

  suspend fun mainTimersCount(): Int

  /**
   * The result is a nullable Long, so the absence of any index can be reported as null.
   */
  suspend fun getMaxTimerIndex(): Long?

  fun allTimersFlow(): Flow<List<TimerData>>

  fun activeToDoSegment(): Flow<ToDoData?>

  fun activeFocusSegment(): Flow<FocusData?>

  fun mainTimersFlow(): Flow<List<TimerData>>

  /**
   * A missing id can be returned as null here, unlike getFocusIntervalById.
   */
  suspend fun getTimerById(id: String): TimerData?

  suspend fun getSegmentById(id: String): SegmentsData?

  suspend fun getSegmentsByIds(segmentsIds: List<String>): List<SegmentsData>

  suspend fun getSegmentsCount(): Int

  suspend fun getTimerByParent(parentId: String): TimerData?

  suspend fun getTimerIdByParent(parentId: String): String?

  suspend fun createFakeSegments(count: Int)

  /**
   * Returns the same list type as getTimerSegmentsWithToDo at the end of this interface, but once
   * rather than as a Flow.
   */
  suspend fun getTimerSegmentsWithFocus(start: Long, end: Long): List<TimerSegmentWithFocusAndToDo>

  suspend fun getSegmentsInRange(start: Long, end: Long): List<SegmentsData>

  /**
   * Overload that also takes a timerId; getSegmentsInRangeFlow takes the same three arguments and
   * returns a Flow.
   */
  suspend fun getSegmentsInRange(start: Long, end: Long, timerId: String): List<SegmentsData>

  fun getSegmentsInRangeFlow(start: Long, end: Long, timerId: String): Flow<List<SegmentsData>>

  fun segmentsCountFlow(): Flow<Int>

  fun allSegmentsFlow(): Flow<List<SegmentsData>>

  /**
   * The result is a nullable List, so callers must check for null as well as for an empty list.
   */
  suspend fun getLastSegmentForTimer(timerId: String): List<SegmentsData>?

  fun getTimerSegmentsWithToDo(
    start: Long,
    end: Long
  ): Flow<List<TimerSegmentWithFocusAndToDo>>
}
