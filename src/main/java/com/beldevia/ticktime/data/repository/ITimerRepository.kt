/*
 * Declares RxJava-based storage operations for timers, their segments and their focus segments.
 * Queries return Single for a one-time result and Flowable for a stream of lists. Writes return
 * Single<Unit> or Completable, which only signal success or failure. firstTimerSegment is a Maybe,
 * so it may complete without a value, whereas a Single must yield a value or an error.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.domain.segment.SegmentsData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface ITimerRepository {
  fun fetchAll(): Single<List<TimerData>>

  fun observeAll(): Flowable<List<TimerData>>

  fun observeAllSegments(): Flowable<List<SegmentsData>>

  fun observeAllFocusSegment(): Flowable<List<FocusData>>

  fun fetchAllFocusSegment(): Single<List<FocusData>>

  fun fetchAllSegments(): Single<List<SegmentsData>>

  fun addTimer(model: TimerData): Single<Unit>

  fun addSegment(model: SegmentsData): Single<Unit>

  fun addSegments(model: List<SegmentsData>): Single<Unit>

  /**
   * Takes segments already joined with their focus and to-do data, the same type the two segment
   * queries below return.
   */
  fun addSegmentsWithFocus(model: List<TimerSegmentWithFocusAndToDo>): Completable

  fun addFocusSegment(model: FocusData): Single<Unit>

  /**
   * A Single cannot carry null in RxJava, so a lookup that finds no timer can only end in an
   * error.
   */
  fun getTimerById(timerId: String): Single<TimerData>

  fun updateTimer(model: TimerData): Single<Unit>

  fun updateTimers(models: List<TimerData>): Single<Unit>

  fun deleteSegments(timers: List<SegmentsData>): Single<Unit>

  fun updateSegment(model: SegmentsData): Single<Unit>

  fun updateSegments(models: List<SegmentsData>): Single<Unit>

  fun updateFocusSegment(model: FocusData): Single<Unit>

  fun updateFocusSegments(models: List<FocusData>): Single<Unit>

  fun deleteTimers(timers: List<TimerData>): Single<Unit>

  fun deleteSegment(model: SegmentsData): Single<Unit>

  fun deleteSegmentById(id: String): Single<Unit>

  fun deleteFocusSegment(model: FocusData): Single<Unit>

  fun deleteFocusSegments(models: List<FocusData>): Single<Unit>

  fun deleteFocusSegmentsById(id: String): Single<Unit>

  fun deleteFocusSegmentsByIds(ids: List<String>): Single<Unit>

  /**
   * As a Flowable this may emit more than one list, unlike the Single from
   * getSegmentsWithFocusByTimer, which yields one list per subscription.
   */
  fun getTimerSegmentsWithFocus(
    startTime: Long,
    endTime: Long
  ): Flowable<List<TimerSegmentWithFocusAndToDo>>

  fun getSegmentsWithFocusByTimer(
    timerId: String
  ): Single<List<TimerSegmentWithFocusAndToDo>>

  val runningTimer: Single<TimerData?>

  val firstTimerSegment: Maybe<SegmentsData>

  val lastTimerByIndex: Single<TimerData?>

  val lastSegmentId: Single<String>

  fun getActiveSegmentForTimer(timerId: String): Single<SegmentsData>

  fun getAllSegmentsForTimer(timerId: String): Single<List<SegmentsData>>

  fun deleteTimer(timer: TimerData): Single<Unit>

  fun toggleTimer(newTimer: TimerData): Completable
}
