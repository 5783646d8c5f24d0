/*
 * Declares the suspending network operations for focus intervals: a paged read by id with an
 * optional since value, plus single and batch writes.
 */
package com.beldevia.ticktime.data.repository.focus_network

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalsResponse

interface FocusNetworkRepository {

    /**
     * Defaults request page 1 with up to 100 intervals and no since filter.
     */
    suspend fun getIntervals(id: String, page: Int = 1, size: Int = 100, since: Long? = null): FocusIntervalsResponse
    suspend fun createIntervals(list: List<FocusData>)
    suspend fun updateIntervals(list: List<FocusData>)
    suspend fun createInterval(interval: FocusData)
    suspend fun deleteInterval(intervalId: String)
    suspend fun deleteIntervals(ids: List<String>)
    suspend fun updateInterval(data: FocusData)
}
