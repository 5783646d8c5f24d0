/*
 * Wraps the segment flow returned by HabitRepository.getHabitSegmentsInRange for all habits, so
 * each collection converts rows through SegmentsInRangeCollector before they reach the caller.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.domain.segment.SegmentsData as DomainSegmentsData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SegmentsInRangeFlow(
    private val source: Flow<List<SegmentsData>>
) : Flow<List<DomainSegmentsData>> {
    override suspend fun collect(collector: FlowCollector<List<DomainSegmentsData>>) {
        source.collect(SegmentsInRangeCollector(collector))
    }
}
