package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.repository.database.TimerDao
import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Holds no state besides the DAO, so every result reflects what the database returns at call time.
 */
class TimerRepositoryK(
    private val timerDao: TimerDao
) : ITimerRepositoryK {

    // region Timer Operations

    override fun activeTimer(): TimerData? {
        // This is neither a suspend function nor wrapped in withContext, so the DAO query runs on
        // whichever thread calls it; it returns null when the DAO reports no active timer.
        return timerDao.activeTimer()?.toDomain()
    }

    override fun activeTimerFlow(): Flow<TimerData?> {
        // A null emission is mapped to null rather than filtered out, so collectors are also told
        // when no timer is active.
        return timerDao.activeTimerFlow().map { it?.toDomain() }
    }

    override fun allTimersFlow(): Flow<List<TimerData>> {
        return timerDao.allTimersFlow().map { timers -> timers.map { it.toDomain() } }
    }

    override fun mainTimersFlow(): Flow<List<TimerData>> {
        // Only timers the DAO returns as having no parent are included; child timers are fetched
        // through getTimerByParent.
        return timerDao.timersWithoutParentFlow().map { timers -> timers.map { it.toDomain() } }
    }

    override suspend fun getTimerById(uuid: String): TimerData? {
        return withContext(Dispatchers.IO) {
            // A missing or deleted timer gives null.
            timerDao.getTimerByIdK(uuid)?.toDomain()
        }
    }

    override suspend fun createTimer(timerData: TimerData) {
        withContext(Dispatchers.IO) {
            // A null maximum (no timers yet) counts as 0, so the first timer gets index 1; if the
            // highest index is 4, the new timer gets 5. The index passed in by the caller is
            // always replaced.
            val maxIndex = timerDao.maxTimerIndex() ?: 0
            timerDao.addTimer(timerData.copy(index = maxIndex + 1).toData())
        }
    }

    override suspend fun createTimers(timers: List<TimerData>) {
        withContext(Dispatchers.IO) {
            // Indexes follow list order after the current maximum: with a maximum of 4, three
            // timers get 5, 6 and 7.
            val maxIndex = timerDao.maxTimerIndex() ?: 0
            timerDao.addTimers(
                timers.mapIndexed { index, timerData ->
                    timerData.copy(index = (maxIndex + index + 1)).toData()
                }
            )
        }
    }

    override suspend fun deleteTimer(timerData: TimerData) {
        withContext(Dispatchers.IO) {
            // Only the uuid is passed here, while deleteTimers hands whole converted entities to
            // the DAO.
            timerDao.deleteTimer(timerData.uuid)
        }
    }

    override suspend fun deleteTimers(timers: List<TimerData>) {
        withContext(Dispatchers.IO) {
            timerDao.deleteTimers(timers.map { it.toData() })
        }
    }

    override suspend fun clearTimers() {
        withContext(Dispatchers.IO) {
            timerDao.removeTimers()
        }
    }

    override suspend fun updateTimer(timerData: TimerData) {
        // There is no withContext here or in updateTimers, so these run in the caller's coroutine
        // context.
        timerDao.updateTimer(timerData.toData())
    }

    override suspend fun updateTimers(timerData: List<TimerData>) {
        timerDao.updateTimers(timerData.map { it.toData() })
    }

    override suspend fun timersCount(): Int {
        return withContext(Dispatchers.IO) {
            timerDao.timersCount()
        }
    }

    override suspend fun mainTimersCount(): Int {
        return withContext(Dispatchers.IO) {
            timerDao.timersWithoutParentCount()
        }
    }

    override suspend fun getTimerByParent(parentId: String): TimerData? {
        return withContext(Dispatchers.IO) {
            timerDao.getTimerWithParent(parentId)?.toDomain()
        }
    }

    override suspend fun getTimerIdByParent(parentId: String): String? {
        return withContext(Dispatchers.IO) {
            timerDao.getTimerIdWithParent(parentId)
        }
    }

    override suspend fun getTimersByPage(page: Int, perPage: Int): List<TimerData> {
        return withContext(Dispatchers.IO) {
            // Pages start at 1, with page 1 giving offset 0; page 3 with perPage 20 gives offset
            // 40 and limit 20.
            timerDao.getTimersWithOffset((page - 1) * perPage, perPage).map { it.toDomain() }
        }
    }

    override suspend fun getColors(): List<Int> {
        return withContext(Dispatchers.IO) {
            timerDao.getColors()
        }
    }

    override suspend fun getMaxTimerIndex(): Long? {
        // Unlike createTimer, this keeps null when no timers exist instead of turning it into 0.
        return timerDao.maxTimerIndex()
    }

    override suspend fun markAsDeletedTimer(timerData: TimerData) {
        withContext(Dispatchers.IO) {
            // Calls the DAO's mark-as-deleted query by uuid instead of deleteTimer, so what
            // happens to the row is left to that query.
            timerDao.markAsDeletedTimer(timerData.uuid)
        }
    }

    override suspend fun markAsDeletedTimers(timers: List<TimerData>) {
        val ids = timers.map { it.uuid }
        timerDao.markAsDeletedTimers(ids)
    }

    override suspend fun fetchAll(): List<TimerData> {
        return withContext(Dispatchers.IO) {
            timerDao.fetchAllK().map { it.toDomain() }
        }
    }

    override suspend fun fetchAllByIds(ids: List<String>): List<TimerData> {
        return timerDao.fetchAllByIds(ids).map { it.toDomain() }
    }

    // endregion

    // region Base Segment Operations

    override suspend fun startSegment(timerId: String, timestamp: Long): String {
        // The id is generated here and returned so the caller can later find or update this
        // segment. Only the start time and timer id are set; every other field keeps its
        // SegmentsData default.
        val segmentId = UUID.randomUUID().toString()
        val segment = SegmentsData(
            uuid = segmentId,
            segmentStart = timestamp,
            timerUUID = timerId
        )
        timerDao.addSegment(segment.toData())
        return segmentId
    }

    override suspend fun getSegmentById(uuid: String): SegmentsData? {
        return withContext(Dispatchers.IO) {
            timerDao.getSegmentById(uuid)?.toDomain()
        }
    }

    override suspend fun getSegmentsByIds(ids: List<String>): List<SegmentsData> {
        return withContext(Dispatchers.IO) {
            timerDao.getSegmentsByIds(ids).map { it.toDomain() }
        }
    }

    /**
     * This overload limits results to one timer, while the two-argument overload below covers all
     * timers.
     */
    override suspend fun getSegmentsInRange(fromTime: Long, toTime: Long, timerUUID: String): List<SegmentsData> {
        return timerDao.getSegmentsInRange(fromTime, toTime, timerUUID).map { it.toDomain() }
    }

    override suspend fun getSegmentsInRange(fromTime: Long, toTime: Long): List<SegmentsData> {
        return timerDao.getSegmentsInRange(fromTime, toTime).map { it.toDomain() }
    }

    override fun getSegmentsInRangeFlow(fromTime: Long, toTime: Long, timerUUID: String): Flow<List<SegmentsData>> {
        val flow = timerDao.getSegmentsInRangeFlow(fromTime, toTime, timerUUID)
        return flow.map { segments -> segments.map { it.toDomain() } }
    }

    override suspend fun getSegmentsByPage(page: Int, perPage: Int): List<SegmentsData> {
        return withContext(Dispatchers.IO) {
            // Uses the same 1-based paging arithmetic as getTimersByPage.
            timerDao.getSegmentsWithOffset((page - 1) * perPage, perPage).map { it.toDomain() }
        }
    }

    override suspend fun getSegmentsCount(): Int {
        return timerDao.getTimerSegmentsCount()
    }

    override suspend fun getLastSegmentForTimer(timerUUID: String): List<SegmentsData>? {
        // Returns a list despite the singular name, and a null from the DAO stays null rather than
        // becoming an empty list.
        return timerDao.getLastSegmentForTimer(timerUUID)?.map { it.toDomain() }
    }

    override suspend fun addFocusSegment(segment: FocusData) {
        Timber.d("TESTING add focus segment")
        timerDao.addFocusSegment(segment.toData())
    }

    override suspend fun addFocusSegments(segments: List<FocusData>) {
        timerDao.addFocusIntervals(segments.map { it.toData() })
    }

    override suspend fun addToDoSegment(segment: ToDoData) {
        Timber.d("TESTING add todo segment")
        timerDao.addToDoSegment(segment.toData())
    }

    override suspend fun updateFocusSegments(segments: List<FocusData>) {
        timerDao.updateFocusSegments(segments.map { it.toData() })
    }

    override suspend fun updateToDoSegmentK(segment: ToDoData) {
        Timber.d("TESTING UPDATE TODO SEGMENT")
        timerDao.updateToDoSegmentK(segment.toData())
    }

    override suspend fun updateFocusSegmentsK(segments: List<FocusData>) {
        timerDao.updateFocusSegments(segments.map { it.toData() })
    }

    override suspend fun updateFocusSegmentK(segment: FocusData) {
        Timber.d("TESTING UPDATE FOCUS SEGMENT")
        timerDao.updateFocusSegmentK(segment.toData())
    }

    override suspend fun updateCommentForFocusSegment(uuid: String, mood: Int, comment: String) {
        // Named arguments map the comment text to the DAO's note parameter and the uuid to
        // focusId.
        timerDao.updateFocusComment(note = comment, mood = mood, focusId = uuid)
    }

    override suspend fun getToDoSegmentByTimerSegment(timerSegmentId: String): List<ToDoData> {
        return timerDao.getToDoSegmentByTimerSegment(timerSegmentId).map { it.toDomain() }
    }

    override suspend fun getAllToDoSegments(): List<ToDoData> {
        return timerDao.getAllToDoSegments().map { it.toDomain() }
    }

    override fun activeToDoSegment(): Flow<ToDoData?> {
        return timerDao.getActiveToDoSegment().map { it?.toDomain() }
    }

    override suspend fun getFocusSegmentByTimerSegment(timerSegmentId: String): List<FocusData> {
        return timerDao.getFocusSegmentByTimerSegment(timerSegmentId).map { it.toDomain() }
    }

    override suspend fun getAllFocusSegments(): List<FocusData> {
        return timerDao.getAllFocusSegments().map { it.toDomain() }
    }

    override suspend fun deleteFocusSegments(segments: List<FocusData>) {
        timerDao.deleteFocusSegments(segments.map { it.toData() })
    }

    override suspend fun deleteFocusSegmentsByIds(ids: List<String>) {
        timerDao.deleteFocusSegmentsByIds(ids)
    }

    override suspend fun getFocusIntervalById(id: String): FocusData {
        return timerDao.getFocusIntervalById(id).toDomain()
    }

    override suspend fun getFocusSegmentsByTimerSegments(timerSegmentIds: List<String>): List<FocusData> {
        // The ids are timer-segment ids, passed as they are to the DAO's getFocusSegmentsByIds.
        return timerDao.getFocusSegmentsByIds(timerSegmentIds).map { it.toDomain() }
    }

    override fun activeFocusSegment(): Flow<FocusData?> {
        return timerDao.getActiveFocusSegment().map { it?.toDomain() }
    }

    override suspend fun getActiveSegments(): List<SegmentsData> {
        return timerDao.getActiveSegments().map { segment -> segment.toDomain() }
    }

    override fun observeActiveSegments(): Flow<List<SegmentsData>> {
        return timerDao.getActiveSegmentsFlow().map { segments -> segments.map { it.toDomain() } }
    }

    override suspend fun updateSegment(segment: SegmentsData) {
        withContext(Dispatchers.IO) {
            timerDao.updateSegmentK(segment.toData())
        }
    }

    override suspend fun updateSegments(segments: List<SegmentsData>) {
        timerDao.updateSegments(segments.map { it.toData() })
    }

    override suspend fun deleteSegments(segments: List<SegmentsData>) {
        timerDao.deleteSegments(segments.map { it.toData() })
    }

    override fun allSegmentsFlow(): Flow<List<SegmentsData>> {
        return timerDao.allSegmentsFlow().map { segments -> segments.map { it.toDomain() } }
    }

    override suspend fun getTimerSegmentsWithFocus(fromTime: Long, toTime: Long): List<TimerSegmentWithFocusAndToDo> {
        return timerDao.getTimerSegmentsWithFocusK(fromTime, toTime).map {
            it.toDomain()
        }
    }

    override fun segmentsCountFlow(): Flow<Int> {
        return timerDao.getTimerSegmentsCountFlow()
    }

    override fun getTimerSegmentsWithToDo(fromTime: Long, toTime: Long): Flow<List<TimerSegmentWithFocusAndToDo>> {
        return timerDao.getTimerSegmentsWithToDoK(fromTime, toTime).map { segments -> segments.map { it.toDomain() } }
    }

    override suspend fun stopAllActiveSegmentsExcept(activeTimerId: String) {
        // One timestamp is taken and shared by both DAO calls, so the focus intervals and base
        // segments stopped here get the same end time. Focus intervals are stopped first, then
        // base segments, each with the same 0 and empty-string arguments.
        val endTime = System.currentTimeMillis()

        // Останавливаем все активные FocusData сегменты
        timerDao.stopAllActiveFocusSegments(activeTimerId, endTime, 0, "")

        // Останавливаем все активные SegmentsData сегменты
        timerDao.stopAllActiveSegments(activeTimerId, endTime, 0, "")
    }

    override suspend fun createFakeSegments(count: Int) {
        // first() takes a single snapshot of the segments flow instead of observing it. If there
        // are no segments, the current time is used as the point before which fake segments are
        // placed.
        val existingSegments = timerDao.allSegmentsFlow().first()
        val earliestSegmentStart = existingSegments.minOfOrNull { it.segmentStart } ?: System.currentTimeMillis()

        var currentEnd = earliestSegmentStart
        val timeUnit = TimeUnit.MINUTES
        var timerIndex = 0

        // When count is above zero, at least one timer must exist, otherwise timers[timerIndex]
        // throws IndexOutOfBoundsException.
        val timers = timerDao.fetchAllK()

        // Fake segments go backwards in time, cycling through the existing timers
        buildList {
            repeat(count) {
                val timer = timers[timerIndex]
                // Each fake segment lasts 3 minutes and ends where the previous step left off. If
                // the earliest start is 10:00, the first segment runs 9:57–10:00 and the next ends
                // at 9:56.
                val start = currentEnd - timeUnit.toMillis(3)
                add(
                    SegmentsData(
                        uuid = UUID.randomUUID().toString(),
                        segmentStart = start,
                        segmentStop = currentEnd,
                        timerUUID = timer.uuid
                    )
                )
                // This leaves a 1-minute gap before the next, earlier segment, so the fake
                // segments never overlap.
                currentEnd = start - timeUnit.toMillis(1)

                // Timers are used in turn: with three timers the indexes go 0, 1, 2, 0, 1, and so
                // on.
                timerIndex = if (timerIndex + 1 < timers.size) {
                    timerIndex + 1
                } else {
                    0
                }
            }
        }.map {
            it.toData()
        }.let {
            // All fake segments are built first and then inserted in a single addSegments call.
            timerDao.addSegments(it)
        }
    }

    // endregion
}
