package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.flow.FlowCollector

class AllSegmentsFlowCollector<T>(
    private val downstream: FlowCollector<List<SegmentsData>>
): FlowCollector<T>{
    override suspend fun emit(value: T) {
        // An empty list emits an empty list; the cast itself checks only that value is a List.
        downstream.emit((value as List<com.beldevia.ticktime.data.entity.segment.SegmentsData>).map {
            it.toDomain()
        })
    }
}
