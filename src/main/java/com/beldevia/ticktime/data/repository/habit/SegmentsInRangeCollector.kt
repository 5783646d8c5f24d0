package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.data.repository.toDomain
import com.beldevia.ticktime.domain.segment.SegmentsData as DomainSegmentsData

import kotlinx.coroutines.flow.FlowCollector

class SegmentsInRangeCollector(
    private val downstream: FlowCollector<List<DomainSegmentsData>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as List<SegmentsData>).map { it.toDomain() }
        downstream.emit(result)
    }
}
