/*
 * Keeps local timers and segments in step with a server. syncData pages through server timers
 * changed since the stored sync time. It writes or deletes the local copies, pulls each kept
 * timer's segments through getSegmentsByTimerId, and then stores the newest updatedAt it saw. Each
 * push method sends local records to the server and then calls syncData, so every push is followed
 * by a pull. The bulk upload methods send pages of 100 and save the page counter after each page,
 * so an interrupted upload resumes from the last finished page.
 */
package com.beldevia.ticktime.data.interactors

import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.data.repository.toDomain

class SynchronizationInteractor(
    private val timerRepositoryK: ITimerRepositoryK,
    private val timerNtRepository: ITimerNtRepository,
    private val applicationStateRepository: IApplicationStateRepository,
) : ISynchronizationInteractor {


    override suspend fun syncData(withClean: Boolean) {
        val lastTimeOfUpdate = applicationStateRepository.getSyncTime()
        // stopTime only grows: stored 1000 and a page with updatedAt 1500 and 1200 gives 1500. A
        // null updatedAt counts as 0 when picking the maximum.
        var stopTime = lastTimeOfUpdate
        var page = 1
        // With withClean set, local timers are cleared once, on the first page that has items, so
        // an empty server result leaves local data untouched.
        var isCleaned = false

        // Постранично забираем таймеры с сервера
        do {
            // Every page is requested with the same lastTimeOfUpdate, not the growing stopTime, so
            // all pages share one filter.
            val pageData = timerNtRepository.getTimersByPage(page, timeStart = lastTimeOfUpdate)

            if (pageData.items.isNotEmpty() && withClean && !isCleaned) {
                timerRepositoryK.clearTimers()
                isCleaned = true
            }

            // Запоминаем самое позднее время обновления
            pageData.items.maxByOrNull { it.updatedAt ?: 0L }?.updatedAt?.let { updatedAt ->
                if (updatedAt > stopTime) stopTime = updatedAt
            }

            // Обновляем локальное хранилище с наши таймером
            val pageTimers = pageData.items.filter { it.deletedAt == null }
                .map { timerDtoK -> timerDtoK.toDomain() }
            if (pageTimers.isNotEmpty()) {
                timerRepositoryK.updateTimers(pageTimers)
            }

            // Segments are pulled only for non-deleted timers, after those timers are written
            // locally.
            pageTimers.forEach {timerDomain ->
                getSegmentsByTimerId(timerDomain.uuid) // сейчас обновляем сегменты у таймеров, которые уже есть
            }

            // Синко удаление которые удалены на сервере
            val deletedData = pageData.items.filter { it.deletedAt != null }
                .map { timerDtoK -> timerDtoK.toDomain() }
            deletedData.forEach { timerRepositoryK.deleteTimer(it) }

            // The loop stops on the server's meta, when currentPage equals lastPage, not on the
            // local counter.
            page += 1
        } while (pageData.meta.lastPage != pageData.meta.currentPage)

        // This runs only after every page succeeds. If a request throws, the stored time is kept
        // and the next sync repeats from the same point.
        applicationStateRepository.setSyncTime(stopTime)
        applicationStateRepository.setLastTimeUpdate(System.currentTimeMillis())
    }

    override suspend fun createAllTimers() {
        val allTimers = timerRepositoryK.fetchAll()
        val allTimersCount = allTimers.size
        var pageStartLoad = applicationStateRepository.getSyncTimerPage()
        // Runs while pageStartLoad*100 <= count and count is nonzero. Pages are 1-based: for 250
        // timers from saved 0, pages 1, 2 and 3 are sent, then 300 > 250 stops the loop.
        while (!((pageStartLoad * 100) > allTimersCount || allTimersCount == 0)) {
            val timers = timerRepositoryK.getTimersByPage((pageStartLoad + 1), 100)
            if (timers.isNotEmpty()) timerNtRepository.createTimers(timers)
            pageStartLoad++
            applicationStateRepository.setSyncTimerPage(pageStartLoad)
        }
    }

    override suspend fun createAllSegments() {
        val allSegmentsCount = timerRepositoryK.getSegmentsCount()
        var pageStartLoad = applicationStateRepository.getSyncSegmentPage()

        // There is no zero-count check here. With 0 segments and saved page 0, page 1 is requested
        // once, comes back empty and is skipped, and the counter becomes 1.
        while (!((pageStartLoad * 100) > allSegmentsCount)) {
            val segmentsDomain = timerRepositoryK.getSegmentsByPage(pageStartLoad + 1, 100)
            if (segmentsDomain.isNotEmpty()) timerNtRepository.createSegments(segmentsDomain)
            pageStartLoad++
            applicationStateRepository.setSyncSegmentPage(pageStartLoad)
        }
    }

    override suspend fun createTimer(timerId: String) {
        val timer = timerRepositoryK.getTimerById(timerId)
        timerNtRepository.createTimer(timer)
        syncData()
    }

    override suspend fun updateTimers(timerIds: List<String>) {
        val timers = timerRepositoryK.fetchAllByIds(timerIds)
        timerNtRepository.updateTimers(timers)
        syncData()
    }

    override suspend fun deleteTimers(timerIds: List<String>) {
        timerNtRepository.deleteTimers(timerIds)
        syncData()
    }

    override suspend fun createSegment(segmentId: String, withStopActive: Boolean) {
        // A segment that is not found locally is skipped, but syncData still runs.
        timerRepositoryK.getSegmentById(segmentId)?.let {
            timerNtRepository.createSegment(it, withStopActive)
        }
        syncData()
    }

    override suspend fun createSegments(ids: List<String>, withStopActive: Boolean) {
        val segments = timerRepositoryK.getSegmentsByIds(ids)
        if (segments.isNotEmpty()) {
            timerNtRepository.createSegments(segments, withStopActive)
        }
        syncData()
    }

    override suspend fun updateSegments(ids: List<String>, withDelete: Boolean) {
        val segments = timerRepositoryK.getSegmentsByIds(ids)
        timerNtRepository.updateSegments(segments, withDelete)
        syncData()
    }

    override suspend fun deleteSegments(ids: List<String>) {
        timerNtRepository.deleteSegments(ids)
        syncData()
    }

    override suspend fun getSegmentsByTimerId(timerId: String) {
        // When called from syncData, this is still the old sync time, because the new one is saved
        // only after all timer pages.
        val timeStart = applicationStateRepository.getSyncTime()

        // 1 страница
        var isLastPage: Boolean
        var pageNumber = 1

        do {
            val pageData = timerNtRepository.getSegmentsByPage(timerId, page = pageNumber, timeStart = timeStart)
            // This is computed before the page is handled, so the loop always runs at least once.
            isLastPage = pageData.meta.lastPage == pageData.meta.currentPage

            // остановка всех сегментов кроме пришедшего с сервера
            pageData.items.firstOrNull { it.endTime == null }?.let {
                // The first open segment on a page (null endTime) stops every other active local
                // segment. This check repeats on each page.
                timerRepositoryK.stopAllActiveSegmentsExcept(it.id)
            }

            // timerId is overwritten with the requested timer's id before mapping.
            val pageSegments = pageData.items
                .filter { it.deletedAt == null }
                .map { segmentDtoK -> segmentDtoK.copy(timerId = timerId).toDomain() }

            if (pageSegments.isNotEmpty()) {
                timerRepositoryK.updateSegments(pageSegments)
            }

            // удаляем сегменты, которые удалены на сервере
            val deletedSegments = pageData.items
                .filter { it.deletedAt != null }
                .map { segmentDtoK -> segmentDtoK.copy(timerId = timerId).toDomain() }
            if (deletedSegments.isNotEmpty()) {
                timerRepositoryK.deleteSegments(deletedSegments)
            }

            pageNumber += 1
        } while (!isLastPage)
    }
}
