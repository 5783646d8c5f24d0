/*
 * Turns stored timer segments into per-timer elapsed-time views for the current `day` interval,
 * and starts or stops timers along with the focus and to-do records attached to their segments.
 * timersFlow and activeTimerFlow recompute whenever the segment-edit signal, the timer list or the
 * active timer emits. Each recomputation reads segments for `day` and sums them per timer through
 * calculateTime. toggleTimer closes every open segment and may open a new one in a single Room
 * transaction. startTimerAndFocus and startTimerAndToDo call it and link a new record to the
 * returned segment id; the focus and to-do update methods edit the last matching record through
 * copy.
 */
package com.beldevia.ticktime.data.interactors

import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.ToDoState
import com.beldevia.ticktime.data.dto.DateInterval
import com.beldevia.ticktime.data.dto.TimersWithGoalsData
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.utils.day
import com.beldevia.ticktime.data.utils.getByDays
import com.beldevia.ticktime.data.utils.millisToSeconds
import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlinx.coroutines.flow.flowOn

/**
 * Coordinates the timer repository, the application-state repository and the Room database; the
 * database is used only to wrap toggleTimer's writes in one transaction.
 */
class TimerRunnerInteractor(
    private val timerRepository: ITimerRepositoryK,
    private val stateRepository: IApplicationStateRepository,
    private val db: RoomDatabase,
) : ITimerRunnerInteractor {

    /**
     * Applies the per-timer overload to each timer against the same segment list, keeping the
     * order of timers.
     */
    private fun calculateTime(
        timers: List<TimerData>,
        segments: List<SegmentsData>,
    ) = timers.map { timer -> calculateTime(timer, segments) }

    override fun timersFlow(): Flow<TimersWithGoalsData> {
        // The values of this flow are ignored; it only makes the combined flow recompute after
        // segments are edited.
        val dayFlow = stateRepository.segmentsEditedFlow()
        return combine(
                dayFlow,
                timerRepository.allTimersFlow(),
                timerRepository.activeTimerFlow(),
            ) { _, timers, activeTimer ->
                val day = day
                // Segments are fetched again inside the lambda on every emission of any of the
                // three flows. In the filter below, coerceIn returns the start unchanged only when
                // it lies within [day.start, day.end]. For example, with a day of 100..200, a
                // segment starting at 150 is kept and one starting at 90 is dropped.
                val segments = timerRepository.getSegmentsInRange(day.start, day.end)
                // Segments of the latest day that start inside the current day
                val latestDaySegments = segments
                    .getByDays()
                    .toSortedMap()
                    .values
                    .lastOrNull()
                    ?.filter { segment ->
                        segment.segmentStart.coerceIn(day.start, day.end) == segment.segmentStart
                    }
                    ?: emptyList()

                Timber.d("TESTING map timers start calculate segments ${segments.size}")

                // Totals come only from the segments kept above, so time from other day groups is
                // not counted.
                val calculatedTimers = calculateTime(timers, latestDaySegments)
                // The list excludes timers whose parent type is HABIT and the active timer, and is
                // ordered by index; the active timer is returned separately.
                val sorted = calculatedTimers
                    .asSequence()
                    .filter {
                        Timber.d("TESTING timer parent ${it.timer.parentId}")
                        it.timer.parentType != TimerParentType.HABIT &&
                            it.timer.uuid != activeTimer?.uuid
                    }
                    .sortedBy { it.timer.index }
                    .toList()

                // Searched in the unfiltered list, so the active timer is found even when its
                // parent type is HABIT.
                val activeTimerTimer = calculatedTimers
                    .find { it.timer.uuid == activeTimer?.uuid }

                // Emitting also writes data: when the active timer has an open segment, focus
                // records for that segment are checked and may be finished.
                activeTimerTimer?.run {
                    lastSegment?.run {
                        // Uses the segment's parentUUID when it is set and otherwise its own uuid,
                        // as the timer-segment id that focus records are matched against.
                        val parentId = parentUUID ?: uuid
                        stopFocusSegmentIfRequired(parentId)
                    }
                }

                return@combine TimersWithGoalsData(sorted, activeTimerTimer)
            }.flowOn(
            Dispatchers.IO,
        )
    }

    override suspend fun getMainTimersCount() = timerRepository.mainTimersCount()

    override suspend fun updateTimers(results: List<TimerData>) = timerRepository.updateTimers(results)

    /**
     * Does nothing when no segment has this id; otherwise it stores the new mood and the message
     * as the note.
     */
    override suspend fun updateCommentForSegment(message: String, mood: Int, segmentId: String) {
        val segmentData = timerRepository.getSegmentById(segmentId)
        segmentData?.let {
            timerRepository.updateSegment(it.copy(mood = mood, note = message))
        }
    }

    override suspend fun updateCommentForFocusSegment(message: String, mood: Int, segmentId: String) {
        timerRepository.updateCommentForFocusSegment(message, mood, segmentId)
    }

    /**
     * When toggleTimer stops the timer, result.first is null and no focus record is added; the
     * pair from toggleTimer is returned unchanged.
     */
    override suspend fun startTimerAndFocus(timer: TimerData, time: Long): Pair<String?, List<String>> {
        val result = toggleTimer(timer.uuid)
        // A focus record is added only when result.first is non-null, and it is linked to that id
        // through segmentUUID.
        result.first?.let { segmentId ->
            addFocusSegment(
                FocusData(
                    segmentStart = System.currentTimeMillis(),
                    segmentUUID = segmentId,
                    state = FocusState.RUNNING,
                    time = time,
                ),
            )
        }
        return result
    }

    override suspend fun startTimerAndToDo(timer: TimerData, toDoId: String): Pair<String?, List<String>> {
        val result = toggleTimer(timer.uuid)
        // As in startTimerAndFocus, the to-do record is tied to the id from result.first and is
        // skipped when it is null.
        result.first?.let { segmentId ->
            addToDoSegment(
                ToDoData(
                    segmentStart = System.currentTimeMillis(),
                    segmentUUID = segmentId,
                    state = ToDoState.RUNNING,
                    todoId = toDoId,
                ),
            )
        }
        return result
    }

    override suspend fun stopFocusSegment() {
        // Acts only on the last record returned by the repository, and only while it is open or
        // paused; note and mood are reset to empty and 0.
        timerRepository.getAllFocusSegments().lastOrNull()
            ?.takeIf { it.segmentStop == null || it.state == FocusState.PAUSED }
            ?.let { focusData ->
                timerRepository.updateFocusSegmentK(
                    focusData.copy(
                        segmentStop = System.currentTimeMillis(),
                        note = "",
                        mood = 0,
                        state = FocusState.STOPPED,
                    ),
                )
            }
    }

    override suspend fun stopToDoSegment(id: String) {
        timerRepository.getAllToDoSegments().lastOrNull()
            ?.takeIf { it.segmentStop == null || it.state == ToDoState.RUNNING }
            ?.let { toDoData ->
                timerRepository.updateToDoSegmentK(
                    toDoData.copy(
                        todoId = id,
                        segmentStop = System.currentTimeMillis(),
                        note = "",
                        mood = 0,
                        state = ToDoState.STOPPED,
                    ),
                )
            }
    }

    override suspend fun updateFocusSegmentState (
        timerSegmentId: String,
        state: FocusState?,
        time: Long?,
        note: String?,
        mood: Int?
    ) {
        // Null arguments keep the existing values. The stop time is stamped only when the stored
        // record is RUNNING and the requested state is not RUNNING; otherwise the old stop time is
        // kept.
        timerRepository
            .getFocusSegmentByTimerSegment(timerSegmentId)
            .lastOrNull()
            ?.let { focus ->
                val newStop = if (state != FocusState.RUNNING && focus.state == FocusState.RUNNING) {
                    System.currentTimeMillis()
                } else {
                    focus.segmentStop
                }
                timerRepository.updateFocusSegmentK(
                    focus.copy(
                        segmentStop = newStop,
                        note = note ?: focus.note,
                        mood = mood ?: focus.mood,
                        state = state ?: focus.state,
                        time = time ?: focus.time
                    )
                )
            }
    }

    override suspend fun updateToDoSegmentState(
        timerSegmentId: String,
        state: ToDoState?,
        time: Long?,
        note: String?,
        mood: Int?,
        toDoUUID: String,
    ) {
        timerRepository
            .getToDoSegmentByTimerSegment(timerSegmentId)
            .lastOrNull()
            ?.let { toDo ->
                val newStop = if (state == ToDoState.STOPPED && toDo.state == ToDoState.RUNNING) {
                    System.currentTimeMillis()
                } else {
                    toDo.segmentStop
                }
                timerRepository.updateToDoSegmentK(
                    toDo.copy(
                        segmentStop = newStop,
                        note = note ?: toDo.note,
                        mood = mood ?: toDo.mood,
                        state = state ?: toDo.state,
                        todoId = toDoUUID,
                        time = time ?: toDo.time
                    )
                )
            }
    }

    private fun calculateTime(timer: TimerData, segments: List<SegmentsData>): Timer {
        // lastSegment is the last open segment of this timer, or null when all of its segments are
        // closed.
        val timerSegments = segments.filter { timer.uuid == it.timerUUID }
        val lastTimerSegment = timerSegments.lastOrNull { it.segmentStop == null }

        // An open segment falls back to its own start as its end, so it adds 0. For example, a
        // closed segment from 1,000 to 6,000 ms adds millisToSeconds(5,000), and the running one
        // adds nothing.
        val fullTime = timerSegments.fold(0L) { time, segment ->
            val end = segment.segmentStop ?: segment.segmentStart
            val segmentTime = millisToSeconds(end - segment.segmentStart)
            return@fold time + segmentTime
        }

        return Timer(
            counter = fullTime,
            timer = timer,
            lastSegment = lastTimerSegment,
        )
    }

    /**
     * Emits null when no timer is active. Otherwise only that timer's segments are read, and they
     * are clipped to `day`, so time before day.start or after day.end is not counted. This flow
     * does not finish focus records.
     */
    override fun activeTimerFlow(): Flow<Timer?> {
        val dayFlow = stateRepository.segmentsEditedFlow()

        return combine(
            timerRepository.activeTimerFlow(),
            dayFlow,
        ) { timer, _ ->
            val day = day
            timer ?: return@combine null

            val segments = timerRepository.getSegmentsInRange(day.start, day.end, timer.uuid)
            val trimmed = segments.trimToInterval(day)
            calculateTime(timer, trimmed)
        }
    }

    /**
     * All open segments are closed with the same timestamp. The first value of the result is the
     * new segment id, or null when nothing was started, and the second holds the ids of the closed
     * segments.
     */
    override suspend fun toggleTimer(timerUuid: String): Pair<String?, List<String>> {
        val time = System.currentTimeMillis()
        val activeSegments = timerRepository.getActiveSegments()
        val newSegments = activeSegments.map { segment ->
            segment.copy(
                segmentStop = time,
            )
        }
        // Closing and starting run in one transaction, so the two writes are committed together.
        val activeId = db.withTransaction {
            timerRepository.updateSegments(newSegments)

            val lastClosedSegment = newSegments.lastOrNull()

            // If timer A is running, toggling A closes its segment and returns null (a stop).
            // Toggling B closes A's segment and starts one for B. With no open segments,
            // lastClosedSegment is null, so a new segment is always started.
            if (lastClosedSegment?.timerUUID != timerUuid) {
                timerRepository.startSegment(
                    timerId = timerUuid,
                    startTime = time,
                )
            } else {
                null
            }
        }
        return Pair(
            activeId,
            newSegments.map { it.uuid },
        )
    }

    /**
     * Finishes the last focus record linked to this timer segment once its time has run out. Then
     * it finishes every other RUNNING focus record that is linked to a different segment.
     */
    private suspend fun stopFocusSegmentIfRequired(timerSegmentId: String) {
        val activeSegments = timerRepository.getAllFocusSegments()
        var parentId = ""
        activeSegments
            .lastOrNull { it.segmentUUID == timerSegmentId }
            ?.let { activeSegment ->
                if (activeSegment.segmentStop == null) {
                    // The time is compared against elapsed milliseconds. For example, a start of
                    // 1,000 and a time of 60,000 finish at 61,000 or later; a null time counts as
                    // 0 and finishes at once.
                    val timeIsOver = (System.currentTimeMillis() - activeSegment.segmentStart) >= (activeSegment.time ?: 0L)
                    if (timeIsOver) {
                        val newItem = activeSegment.copy(
                            segmentStop = System.currentTimeMillis(),
                            state = FocusState.FINISHED,
                        )
                        parentId = newItem.uuid
                        timerRepository.updateFocusSegmentK(newItem)
                    }
                }
            }

        // Excluding records by segmentUUID and by parentId keeps the record finished above from
        // being written a second time.
        activeSegments
            .filter { segment -> segment.state == FocusState.RUNNING && segment.segmentUUID != timerSegmentId && segment.uuid != parentId }
            .forEach { segment ->
                timerRepository.updateFocusSegmentK(
                    segment.copy(segmentStop = System.currentTimeMillis(), state = FocusState.FINISHED)
                )
            }
    }

    override fun activeFocusFlow(): Flow<FocusData?> {
        return timerRepository.activeFocusSegment()
    }

    override fun activeToDoFlow(): Flow<ToDoData?> {
        return timerRepository.activeToDoSegment()
    }

    override suspend fun addFocusSegment(focus: FocusData) {
        timerRepository.addFocusSegment(focus)
    }

    override suspend fun addToDoSegment(toDoData: ToDoData) {
        timerRepository.addToDoSegment(toDoData)
    }

    override suspend fun updateFocusSegmentK(focusData: FocusData) {
        timerRepository.updateFocusSegmentK(focusData)
    }

    /**
     * Clamps each segment to the interval, and open stops stay null. For example, with an interval
     * of 100..200, a segment 50..150 becomes 100..150 and a segment 150..250 becomes 150..200.
     */
    private fun List<SegmentsData>.trimToInterval(interval: DateInterval): List<SegmentsData> {
        return map { segment ->
            val newStart = maxOf(segment.segmentStart, interval.start)
            val segmentStop = segment.segmentStop?.let { minOf(it, interval.end) }
            segment.copy(
                segmentStart = newStart,
                segmentStop = segmentStop
            )
        }
    }

    /**
     * Stores a copy of the segment with the given stop time; the other fields are unchanged.
     */
    private suspend fun stopSegment(segment: SegmentsData, time: Long) {
        timerRepository.updateSegment(segment.copy(segmentStop = time))
    }
}
