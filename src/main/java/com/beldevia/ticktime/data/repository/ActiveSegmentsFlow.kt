package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.domain.segment.SegmentsData as SegmentsDataDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveSegmentsFlow(
    private val upstream: Flow<List<SegmentsData>>
) : Flow<List<SegmentsDataDomain>> {
    override suspend fun collect(collector: FlowCollector<List<SegmentsDataDomain>>) {
        // Every collect call starts its own upstream collection. Each emitted list is mapped
        // whole, so order and size stay the same and an empty list stays empty.
        upstream.collect { value ->
            collector.emit(value.map { it.toDomain() })
        }

    }
}
