package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.flow.FlowCollector

class SegmentsInRangeFlowCollector<T>(
    private val downstream: FlowCollector<List<SegmentsData>>
): FlowCollector<T>{
    override suspend fun emit(value: T) {
        // Entity SegmentsData is fully qualified because the imported domain SegmentsData shares
        // its simple name.
        downstream.emit((value as List<com.beldevia.ticktime.data.entity.segment.SegmentsData>).map {
            it.toDomain()
        })
    }
}
