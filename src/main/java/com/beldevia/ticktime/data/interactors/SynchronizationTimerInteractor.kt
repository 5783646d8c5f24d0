/*
 * Keeps local timers, their segments and focus intervals in step with a remote service, through
 * local and network repositories. Most change methods push the affected records to the network and
 * then call syncTimerData. syncTimerData pulls every timer changed since the stored sync time,
 * page by page. For updated timers it pulls their segments, and for each segment it pulls its
 * focus intervals. Sync state lives in applicationStateRepository: the in-progress flag, the last
 * sync time, and saved page counters that let a bulk upload resume where it stopped.
 */
package com.beldevia.ticktime.data.interactors

import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.IFocusSettingsRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.focus_network.FocusNetworkRepository
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.data.repository.toDomain
import com.beldevia.ticktime.data.utils.SIZE_PAGE
import com.beldevia.ticktime.data.utils.millisToSeconds
import timber.log.Timber

@Suppress("LargeClass")
internal class SynchronizationTimerInteractor(
    private val timerRepositoryK: ITimerRepositoryK,
    private val timerNtRepository: ITimerNtRepository,
    private val applicationStateRepository: IApplicationStateRepository,
    private val focusNetworkRepository: FocusNetworkRepository,
    private val focusSettingsRepository: IFocusSettingsRepository,
) : ISynchronizationTimerInteractor {
    /**
     * The sync flag is set before any work. The also block clears it after both success and
     * failure, and getOrThrow then rethrows any error to the caller.
     */
    override suspend fun syncTimerData() {
        applicationStateRepository.setSyncStatus(true)
        runCatching {
            // The stored sync time is in milliseconds, and it is converted to seconds before it is
            // compared with server timestamps.
            val syncTime = applicationStateRepository.getSyncTimeTimer().millisToSeconds()
            // The range only bounds the loop. The loop actually ends when the server reports that
            // the current page is the last page.
            syncLoop@ for (page in 1..Int.MAX_VALUE) {
                val response = timerNtRepository.getTimersByPage(page = page, updatedAt = syncTime)
                // The create, update and delete filters are independent of each other, so one
                // timer can match more than one of them, for example when it was both created and
                // updated after syncTime.
                response.items.filter { it.createdAt > syncTime && it.deletedAt == null }.map { it.toDomain() }
                    .takeIf { it.isNotEmpty() }?.also { timers ->
                        timerRepositoryK.createTimers(timers)
                    }
                response.items.filter { it.updatedAt != null && it.deletedAt == null && it.updatedAt!! > syncTime }
                    .map { it.toDomain() }.takeIf { it.isNotEmpty() }?.also { timers ->
                        timerRepositoryK.updateTimers(timers)
                        // Only timers in the updated list have their segments fetched, using the
                        // same syncTime as the lower bound.
                        timers.forEach { timer ->
                            getSegmentsByTimerId(timerId = timer.uuid, updatedAt = syncTime)
                        }
                    }
                response.items.filter { it.deletedAt != null && it.deletedAt!! > syncTime }.map { it.toDomain() }
                    .takeIf { it.isNotEmpty() }?.also { timers ->
                        timerRepositoryK.markAsDeletedTimers(timers)
                    }
                if (response.meta.lastPage == response.meta.currentPage) break@syncLoop
            }
        }.onSuccess {
            // The baseline is advanced only on success. After a failure, the next run filters
            // again from the old time.
            applicationStateRepository.setSyncTimeTimer(System.currentTimeMillis())
            applicationStateRepository.setLastTimeUpdate(System.currentTimeMillis())
        }.onFailure {
            Timber.e(it, "Error while sync timer data")
        }.also {
            applicationStateRepository.setSyncStatus(false)
        }.getOrThrow()
    }

    /**
     * If the timer is not found locally, nothing is pushed, but the pull still runs.
     */
    override suspend fun createTimer(timerId: String) {
        timerRepositoryK.getTimerById(timerId)?.let { timerNtRepository.createTimer(it) }
        syncTimerData()
    }

    /**
     * Unlike createTimer, this method does not run a pull afterwards.
     */
    override suspend fun createTimerWithHabit(timerId: String) {
        timerRepositoryK.getTimerById(timerId)?.let { timerNtRepository.createTimer(it) }
    }

    override suspend fun updateTimers(timerIds: List<String>) {
        timerNtRepository.updateTimers(timerRepositoryK.fetchAllByIds(timerIds))
        syncTimerData()
    }

    override suspend fun deleteTimers(timerIds: List<String>) {
        timerNtRepository.deleteTimers(timerIds)
        syncTimerData()
    }

    override suspend fun createSegment(segmentId: String, ignoreTimer: Boolean) {
        timerRepositoryK.getSegmentById(segmentId)?.also {
            timerNtRepository.createSegment(it, ignoreTimer)
        }
        syncTimerData()
    }

    override suspend fun createSegments(segmentIds: List<String>, ignoreTimers: Boolean) {
        // An empty lookup skips the network call entirely.
        timerRepositoryK.getSegmentsByIds(segmentIds).takeIf { it.isNotEmpty() }
            ?.also { timerNtRepository.createSegments(it, ignoreTimers) }
        syncTimerData()
    }

    override suspend fun updateSegments(segmentIds: List<String>, ignoreTimers: Boolean) {
        timerNtRepository.updateSegments(timerRepositoryK.getSegmentsByIds(segmentIds), ignoreTimers)
        syncTimerData()
    }

    override suspend fun deleteSegments(segmentIds: List<String>) {
        timerNtRepository.deleteSegments(segmentIds)
        syncTimerData()
    }

    /**
     * The loop resumes from the saved page and stores each finished page, so an interrupted upload
     * continues from there. Example with a page size of 50 and 120 timers, starting from saved
     * page 0: pages 1, 2 and 3 are uploaded, because 0, 50 and 100 are each at most 120. The loop
     * stops at 150. With 100 timers, page 3 is also requested, comes back empty and is skipped.
     */
    override suspend fun createAllTimers() {
        val timers = timerRepositoryK.fetchAll()
        var currentPage = applicationStateRepository.getSyncTimerPage()
        val total = timers.size
        while (currentPage * SIZE_PAGE <= total) {
            // Without this check, a total of 0 would pass the 0 <= 0 test and enter the loop.
            if (total == 0) break
            timerRepositoryK.getTimersByPage(page = currentPage + 1, pageSize = SIZE_PAGE).takeIf { it.isNotEmpty() }
                ?.also { timerNtRepository.createTimers(it) }
            applicationStateRepository.setSyncTimerPage(++currentPage)
        }
        createAllSegments()
    }

    /**
     * This loop has no zero check. With no segments it runs once, requests page 1, skips the empty
     * result and saves page 1.
     */
    override suspend fun createAllSegments() {
        val totalCount = timerRepositoryK.getSegmentsCount()
        var currentPage = applicationStateRepository.getSyncSegmentPage()
        while (currentPage * SIZE_PAGE <= totalCount) {
            timerRepositoryK.getSegmentsByPage(page = currentPage + 1, pageSize = SIZE_PAGE).takeIf { it.isNotEmpty() }
                ?.also { timerNtRepository.createSegments(it) }
            applicationStateRepository.setSyncSegmentPage(++currentPage)
        }
    }

    override suspend fun getSegmentsByTimerId(timerId: String, updatedAt: Long) {
        for (page in 1..Int.MAX_VALUE) {
            val response = timerNtRepository.getSegmentsByPage(timerId = timerId, page = page, updatedAt = updatedAt)
            // A segment with no endTime is treated as running. Its id is passed to the local
            // repository so that other active segments are stopped.
            val runningSegment = response.items.firstOrNull { it.endTime == null }
            if (runningSegment != null) {
                timerRepositoryK.stopAllActiveSegmentsExcept(exceptTimerId = runningSegment.id)
            }
            // Each segment is stamped with the requested timerId before mapping. Its focus
            // intervals are then pulled one segment at a time.
            response.items.filter { it.deletedAt == null }.map { it.copy(timerId = timerId).toDomain() }
                .takeIf { it.isNotEmpty() }?.also {
                    timerRepositoryK.updateSegments(it)
                    it.forEach { segment ->
                        syncFocus(segment.uuid)
                    }
                }
            response.items.filter { it.deletedAt != null }.map { it.copy(timerId = timerId).toDomain() }
                .takeIf { it.isNotEmpty() }?.also {
                    timerRepositoryK.deleteSegments(it)
                }
            // The loop ends on the same last-page test as the timer loop.
            if (response.meta.lastPage == response.meta.currentPage) break
        }
    }

    override suspend fun syncFocus(segmentUuid: String) {
        // This reads the stored sync time, which syncTimerData changes only after a successful
        // run. During a sync it therefore still holds the previous baseline.
        val timeUpdate = applicationStateRepository.getSyncTimeTimer().millisToSeconds()
        for (page in 1..Int.MAX_VALUE) {
            val response = focusNetworkRepository.getIntervals(
                id = segmentUuid, page = page, since = timeUpdate
            )
            // An interval counts as new when its startTime is after the baseline. The update
            // filter below can match the same interval as well.
            response.items.filter { it.deletedAt == null && it.startTime > timeUpdate }
                .map { it.toDomain(segmentUuid) }.takeIf { it.isNotEmpty() }?.also { items ->
                    timerRepositoryK.addFocusSegments(items)
                }

            response.items.filter { it.deletedAt != null && it.deletedAt!! > timeUpdate }
                .map { it.toDomain(segmentUuid) }.takeIf { it.isNotEmpty() }?.also { items ->
                    timerRepositoryK.deleteFocusSegments(items)
                }

            response.items.filter { it.updatedAt != null && it.updatedAt!! > timeUpdate }
                .map { it.toDomain(segmentUuid) }.takeIf { it.isNotEmpty() }?.also { items ->
                    timerRepositoryK.updateFocusSegments(items)
                }

            // An open interval whose updatedAt equals its startTime supplies its time as the default
            // focus duration. Only the first such interval on a page is used.
            response.items.filter { it.updatedAt != null && it.updatedAt == it.startTime && it.endTime == null }
                .map { it.toDomain(segmentUuid) }.takeIf { it.isNotEmpty() }?.also { items ->
                    items.firstOrNull()?.time?.let { time ->
                        focusSettingsRepository.defaultFocusDuration = time
                    }
                }
            // The loop ends once the server reports the last page.
            if (response.meta.lastPage == response.meta.currentPage) break
        }
    }

    override suspend fun createAllIntervals() {
        // Every local focus segment is sent in a single call, with no paging.
        val intervals = timerRepositoryK.getAllFocusSegments()
        focusNetworkRepository.createIntervals(intervals)
        syncTimerData()
    }

    override suspend fun createInterval(timerSegmentId: String) {
        // Only the first focus segment that belongs to the timer segment is pushed. If there is
        // none, only the pull runs.
        timerRepositoryK.getFocusSegmentByTimerSegment(timerSegmentId = timerSegmentId).firstOrNull()?.also {
            focusNetworkRepository.createInterval(it)
        }
        syncTimerData()
    }

    override suspend fun updateInterval(timerSegmentId: String) {
        timerRepositoryK.getFocusSegmentByTimerSegment(timerSegmentId = timerSegmentId).firstOrNull()?.also {
            focusNetworkRepository.updateInterval(it)
        }
        syncTimerData()
    }

    /**
     * The ids are sent as given, without a local lookup.
     */
    override suspend fun deleteIntervals(intervalIds: List<String>) {
        focusNetworkRepository.deleteIntervals(intervalIds)
        syncTimerData()
    }

    override suspend fun deleteInterval(intervalId: String) {
        focusNetworkRepository.deleteInterval(intervalId)
        syncTimerData()
    }
}
