package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.repository.database.TimerDao
import com.beldevia.ticktime.domain.segment.SegmentsData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

import java.util.UUID

class TimerRepository(private val timerDao: TimerDao) : ITimerRepository {

    override fun fetchAll(): Single<List<TimerData>> {
        // Each list the DAO emits is converted element by element, and an empty list stays empty.
        return timerDao.fetchAll().map { timers -> timers.map { it.toDomain() } }
    }

    override fun fetchAllSegments(): Single<List<SegmentsData>> {
        return timerDao.fetchAllSegments().map { segments -> segments.map { it.toDomain() } }
    }

    override fun addSegment(segment: SegmentsData): Single<Unit> {
        // rxSingle starts the DAO call in a coroutine at subscription, and the block's result
        // becomes the single value.
        return rxSingle { timerDao.addSegment(segment.toData()) }
    }

    override fun addSegmentsWithFocus(data: List<TimerSegmentWithFocusAndToDo>): Completable {
        // defer repeats the UUID assignment on every subscription, so subscribing twice gives the
        // same items new UUIDs again.
        return Completable.defer {
            data.forEach { item ->
                item.segment.uuid = UUID.randomUUID().toString()
                // Linking must come after the parent's uuid is set, or focus rows would carry the
                // previous value.
                item.focusSegments.forEach { focus ->
                    focus.segmentUUID = item.segment.uuid
                }
            }

            val segments = data.map { it.segment }
            // Focus segments from all items form one batch; for example, items holding 2 and 3
            // focus segments give 5 rows.
            val focusSegments = data.map { it.focusSegments }.flatten()

            // Segments are written when the focus insert is subscribed, ahead of the focus segments
            timerDao.addFocusSegments(focusSegments.map { it.toData() }).doOnSubscribe {
                // Only the focus insert's Completable reaches the caller, and addSegments' return
                // value is not used.
                timerDao.addSegments(segments.map { it.toData() })
            }
        }
    }

    override fun addSegments(segments: List<SegmentsData>): Single<Unit> {
        // fromCallable delays the DAO call until subscription and repeats it for each subscriber;
        // the delete and update methods below follow the same pattern.
        return Single.fromCallable {
            timerDao.addSegments(segments.map { it.toData() })
        }
    }

    override fun addTimer(timer: TimerData): Single<Unit> {
        return rxSingle { timerDao.addTimer(timer.toData()) }
    }

    override fun deleteFocusSegment(segment: FocusData): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteFocusSegment(segment.toData())
        }
    }

    override fun deleteFocusSegments(segment: List<FocusData>): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteFocusSegments(segment.map { it.toData() })
        }
    }

    override fun deleteFocusSegmentsById(uuid: String): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteFocusSegmentsById(uuid)
        }
    }

    override fun deleteFocusSegmentsByIds(uuids: List<String>): Single<Unit> {
        return Single.fromCallable {
            // Deletes by uuid list in one DAO call, with no conversion needed.
            timerDao.deleteFocusSegmentsByIds(uuids)
        }
    }

    override fun deleteSegment(segment: SegmentsData): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteSegment(segment.toData())
        }
    }

    override fun deleteSegmentById(uuid: String): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteSegmentById(uuid)
        }
    }

    override fun deleteSegments(segments: List<SegmentsData>): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteSegments(segments.map { it.toData() })
        }
    }

    override fun deleteTimer(timer: TimerData): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteTimer(timer.toData())
        }
    }

    override fun deleteTimers(timer: List<TimerData>): Single<Unit> {
        return Single.fromCallable {
            timerDao.deleteTimers(timer.map { it.toData() })
        }
    }

    override fun fetchAllFocusSegment(): Single<List<FocusData>> {
        return timerDao.fetchAllFocusSegments().map { it.map { it.toDomain() } }
    }

    override fun getActiveSegmentForTimer(timerUUID: String): Single<SegmentsData> {
        // Maps the DAO's last active segment for the given timer.
        return timerDao.getLastActiveSegmentForTimer(timerUUID).map { it.toDomain() }
    }

    override fun getAllSegmentsForTimer(uuid: String): Single<List<SegmentsData>> {
        return timerDao.getAllSegmentsForTimer(uuid).map { segments -> segments.map { it.toDomain() } }
    }

    override val firstTimerSegment: Maybe<SegmentsData> get() {
        // A getter, so each access builds a new Maybe. If the DAO completes empty, map is skipped
        // and the result is also empty.
        return timerDao.getFirstTimerSegment().map { it.toDomain() }
    }

    override val lastSegmentId: Single<String> get() {
        return timerDao.getLastSegmentId()
    }

    override val lastTimerByIndex: Single<TimerData?> get() {
        // Each access re-queries, because the property is a computed getter rather than a stored
        // value.
        return timerDao.getLastTimerByIndex().map { it.toDomain() }
    }

    override val runningTimer: Single<TimerData?> get() {
        return timerDao.getRunningTimer().map { it.toDomain() }
    }

    override fun getSegmentsWithFocusByTimer(uuid: String): Single<List<TimerSegmentWithFocusAndToDo>> {
        return timerDao.getSegmentsWithFocusByTimer(uuid).map { segments ->
            segments.map { it.toDomain() }
        }
    }

    override fun addFocusSegment(segment: FocusData): Single<Unit> {
        return Single.fromCallable {
            timerDao.addFocusSegment(segment.toData())
        }
    }

    override fun getTimerById(uuid: String): Single<TimerData> {
        return timerDao.getTimerById(uuid).map { it.toDomain() }
    }

    override fun getTimerSegmentsWithFocus(startTime: Long, endTime: Long): Flowable<List<TimerSegmentWithFocusAndToDo>> {
        // The time bounds are passed straight to the DAO, and each emitted list is converted as a
        // whole.
        return timerDao.getTimerSegmentsWithFocus(startTime, endTime).map { segments ->
            segments.map { it.toDomain() }
        }
    }

    override fun observeAll(): Flowable<List<TimerData>> {
        return timerDao.observeAll().map { it.map { it.toDomain() } }
    }

    override fun observeAllFocusSegment(): Flowable<List<FocusData>> {
        return timerDao.observeAllFocusSegments().map { it.map { segment -> segment.toDomain() } }
    }

    override fun observeAllSegments(): Flowable<List<SegmentsData>> {
        return timerDao.observeAllSegments().map { it.map { segment -> segment.toDomain() } }
    }

    override fun toggleTimer(targetTimer: TimerData): Completable {
        // The running timer is read as nullable, so with none running the target's first segment
        // starts; callers see only completion or an error.
        return Completable.fromAction {
            // Null means no timer is running, and that choice steers the when branches below.
            val running = timerDao.activeTimer()
            val targetTimerData = targetTimer.toData()
            // One timestamp is shared, so the stop of one segment and the start of the next agree
            // to the millisecond.
            val now = System.currentTimeMillis()
            // The open segment is the first one in the list whose segmentStop is null. It is null
            // when nothing runs, when the DAO returns no list, or when no segment is open.
            val lastActiveSegment = if (running == null) null else timerDao.getLastSegmentForTimer(running.uuid)?.find { it.segmentStop == null }
            // This is looked up even when the target is not running, and it is used only by the
            // stop branch.
            val currentActiveSegment = timerDao.getLastSegmentForTimer(targetTimerData.uuid)?.find { it.segmentStop == null }

            when {
                // Switching: A has been open since 1000 and B is toggled at 5000, so A's segment
                // gets stop 5000 and a B segment starting at 5000 is passed in the same
                // updateSegments call.
                running != null && running.uuid != targetTimer.uuid -> {
                    timerDao.updateSegments(
                        listOf(
                            // Stop old segment
                            if (lastActiveSegment != null) {
                                // Going through the domain copy keeps every field of the open
                                // segment and changes only segmentStop.
                                lastActiveSegment.toDomain().copy(segmentStop = now).toData()
                            } else null,
                            SegmentsData(timerUUID = targetTimer.uuid, segmentStart = now).toData()
                        ).filterNotNull()
                    )
                }
                // First run active timer
                targetTimerData.uuid != running?.uuid -> {
                    // Reached only when no timer is running, because the first branch takes every
                    // other uuid mismatch.
                    startSegment(targetTimer.uuid, now)
                }
                // Stop active timer
                currentActiveSegment != null -> {
                    // Reached when the target is the running timer. If it has no open segment, no
                    // branch matches and nothing is written.
                    stopSegment(currentActiveSegment.toDomain(), now)
                }
            }
        }
    }

    override fun updateFocusSegment(segment: FocusData): Single<Unit> {
        return Single.fromCallable {
            timerDao.updateFocusSegment(segment.toData())
        }
    }

    override fun updateFocusSegments(segments: List<FocusData>): Single<Unit> {
        return Single.fromCallable {
            timerDao.updateFocusSegments(segments.map { it.toData() })
        }
    }

    override fun updateSegment(segment: SegmentsData): Single<Unit> {
        return Single.fromCallable {
            timerDao.updateSegment(segment.toData())
        }
    }

    override fun updateSegments(segments: List<SegmentsData>): Single<Unit> {
        return Single.fromCallable {
            timerDao.updateSegments(segments.map { it.toData() })
        }
    }

    override fun updateTimer(timer: TimerData): Single<Unit> {
        return Single.fromCallable {
            timerDao.updateTimer(timer.toData())
        }
    }

    override fun updateTimers(timers: List<TimerData>): Single<Unit> {
        return Single.fromCallable {
            timerDao.updateTimers(timers.map { it.toData() })
        }
    }

    private fun startSegment(timerUuid: String, start: Long) {
        // Only start and timer are set; every other field takes the SegmentsData default.
        val data = SegmentsData(
            segmentStart = start,
            timerUUID = timerUuid
        )
        timerDao.addSegment(data.toData())
    }

    private fun stopSegment(data: SegmentsData, stop: Long) {
        // The stop time is written onto a copy, and the DAO updates the row that matches it.
        timerDao.updateSegment(data.copy(segmentStop = stop).toData())
    }
}
