/*
 * Adapts a flow of entity SegmentsData lists into domain SegmentsData lists through a
 * SegmentsInRangeFlowCollector; it filters nothing itself, so every element the source emits is
 * passed on.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SegmentsInRangeFlow(
    private val source: Flow<List<com.beldevia.ticktime.data.entity.segment.SegmentsData>>
) : Flow<List<SegmentsData>> {

    override suspend fun collect(collector: FlowCollector<List<SegmentsData>>) {
        source.collect(SegmentsInRangeFlowCollector<List<com.beldevia.ticktime.data.entity.segment.SegmentsData>>(collector))
    }
}
