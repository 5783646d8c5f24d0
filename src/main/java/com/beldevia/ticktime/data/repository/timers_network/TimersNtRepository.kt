/*
 * Adapts ITimerNtRepository onto ApplicationApi. Each call converts domain objects with toNetwork,
 * wraps lists in SegmentsDataNt or TimersDataNt, and forwards them. Segment writes return the
 * API's response directly. Timer writes and every delete pass the API result to awaitEmpty and
 * return Unit. The class holds no state beyond the api reference.
 */
package com.beldevia.ticktime.data.repository.timers_network

import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.segments_network.SegmentsDataNt
import com.beldevia.ticktime.data.model.segments_network.SegmentsResponse
import com.beldevia.ticktime.data.model.timers_network.TimersDataNt
import com.beldevia.ticktime.data.model.timers_network.TimersResponse
import com.beldevia.ticktime.data.repository.toDomain
import com.beldevia.ticktime.data.repository.toNetwork
import com.beldevia.ticktime.data.utils.awaitEmpty
import com.beldevia.ticktime.domain.segment.SegmentsData

class TimersNtRepository(private val api: ApplicationApi) : ITimerNtRepository {
    /**
     * The flag travels inside the single converted segment, whereas createSegments sets it once on
     * the list wrapper.
     */
    override suspend fun createSegment(data: SegmentsData, isLastIteration: Boolean) = api.createSegment(data.toNetwork(isLastIteration))

    /**
     * Each item is converted without the flag, and isLastIteration is carried only by the
     * SegmentsDataNt wrapper, so an empty list still sends it.
     */
    override suspend fun createSegments(list: List<SegmentsData>, isLastIteration: Boolean) = api.createSegments(SegmentsDataNt(list.map { it.toNetwork() }, isLastIteration))

    override suspend fun createTimer(data: TimerData) {
        api.createTimer(data.toNetwork()).awaitEmpty()
    }

    override suspend fun createTimers(list: List<TimerData>) {
        api.createTimers(TimersDataNt(list.map { it.toNetwork() })).awaitEmpty()
    }

    override suspend fun deleteSegment(id: String) {
        api.deleteSegment(id).awaitEmpty()
    }

    override suspend fun deleteSegments(ids: List<String>) {
        api.deleteSegments(ids).awaitEmpty()
    }

    override suspend fun deleteTimer(id: String) {
        api.deleteTimer(id).awaitEmpty()
    }

    override suspend fun deleteTimers(ids: List<String>) {
        api.deleteTimers(ids).awaitEmpty()
    }

    override suspend fun getSegmentsByPage(
        timerId: String,
        page: Int,
        size: Int,
        updatedAt: Long?
    ): SegmentsResponse {
        // The API takes updatedAt before page and size, so the arguments are reordered here. Page
        // and size are both Int, so swapping them would still compile but send the wrong values.
        return api.getSegmentsByTimerId(timerId, updatedAt, page, size)
    }

    override suspend fun getTimers(page: Int, size: Int, updatedAt: Long?): List<TimerData> {
        // Sends the same request as getTimersByPage but keeps only items, each mapped to
        // TimerData, so anything else in TimersResponse is dropped.
        return api.getTimers(page, size, updatedAt).items.map { it.toDomain() }
    }

    override suspend fun getTimersByPage(page: Int, size: Int, updatedAt: Long?): TimersResponse {
        return api.getTimers(page, size, updatedAt)
    }

    override suspend fun updateSegment(data: SegmentsData)  = api.updateSegment(data.toNetwork())

    override suspend fun updateSegments(list: List<SegmentsData>, isLastIteration: Boolean) = api.updateSegments(SegmentsDataNt(list.map { it.toNetwork() }, isLastIteration))

    override suspend fun updateTimer(data: TimerData) {
        api.updateTimer(data.toNetwork()).awaitEmpty()
    }

    override suspend fun updateTimers(list: List<TimerData>) {
        api.updateTimers(TimersDataNt(list.map { it.toNetwork() })).awaitEmpty()
    }
}
