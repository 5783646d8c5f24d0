/*
 * Implements the focus interval repository by forwarding each call to ApplicationApi. Outgoing
 * FocusData is converted with toNetwork before it is sent, and every write call ends with
 * awaitEmpty. The read returns the API response unchanged.
 */
package com.beldevia.ticktime.data.repository.focus_network

import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalsRequest
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalsResponse
import com.beldevia.ticktime.data.repository.toNetwork
import com.beldevia.ticktime.data.utils.awaitEmpty

class FocusNetworkRepositoryImpl(private val api: ApplicationApi) : FocusNetworkRepository {

    /**
     * Overrides inherit the interface defaults: page 1, size 100 and a null since. The API takes
     * since before page and size, so the arguments are reordered here.
     */
    override suspend fun getIntervals(
        id: String,
        page: Int,
        size: Int,
        since: Long?
    ): FocusIntervalsResponse = api.getFocusIntervalsById(id, since, page, size)

    override suspend fun createIntervals(list: List<FocusData>) {
        // Batch writes wrap the whole converted list in a single FocusIntervalsRequest.
        api.createFocusIntervals(FocusIntervalsRequest(list.map { it.toNetwork() })).awaitEmpty()
    }

    override suspend fun updateIntervals(list: List<FocusData>) {
        api.updateFocusIntervals(FocusIntervalsRequest(list.map { it.toNetwork() })).awaitEmpty()
    }

    override suspend fun createInterval(interval: FocusData) {
        api.createFocusInterval(interval.toNetwork()).awaitEmpty()
    }

    override suspend fun deleteInterval(intervalId: String) {
        api.deleteFocusInterval(intervalId).awaitEmpty()
    }

    override suspend fun deleteIntervals(ids: List<String>) {
        api.deleteFocusIntervals(ids).awaitEmpty()
    }

    override suspend fun updateInterval(data: FocusData) {
        api.updateFocusInterval(data.toNetwork()).awaitEmpty()
    }

}
