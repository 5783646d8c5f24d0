/*
 * Adapts a flow of entity-layer SegmentsData lists into domain SegmentsData lists; the entity type
 * is fully qualified because both types share one simple name.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSegmentsFlow(
    private val source: Flow<List<com.beldevia.ticktime.data.entity.segment.SegmentsData>>
) : Flow<List<SegmentsData>> {
    override suspend fun collect(collector: FlowCollector<List<SegmentsData>>) {
        source.collect(AllSegmentsFlowCollector<List<com.beldevia.ticktime.data.entity.segment.SegmentsData>>(collector))
    }
}
