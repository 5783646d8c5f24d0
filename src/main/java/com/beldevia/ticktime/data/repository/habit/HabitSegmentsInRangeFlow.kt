/*
 * Wraps a flow of segment rows so each collection runs the source through
 * HabitSegmentsInRangeCollector; HabitRepository returns it for one habit's segments in a time
 * range.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.domain.segment.SegmentsData as DomainSegmentsData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HabitSegmentsInRangeFlow(
    private val source: Flow<List<SegmentsData>>
) : Flow<List<DomainSegmentsData>> {
    override suspend fun collect(collector: FlowCollector<List<DomainSegmentsData>>) {
        source.collect(HabitSegmentsInRangeCollector(collector))
    }
}
