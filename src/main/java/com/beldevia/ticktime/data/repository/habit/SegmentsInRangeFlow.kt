package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.domain.segment.SegmentsData as DomainSegmentsData

import unnamed.c31
import unnamed.d31

/**
 * Converts entity SegmentsData lists to the domain type of the same name, imported under an alias
 * to avoid the clash.
 */
class SegmentsInRangeFlow(
    private val source: c31<List<SegmentsData>>
) : c31<List<DomainSegmentsData>> {
    override suspend fun collect(collector: d31<List<DomainSegmentsData>>) {
        source.collect(SegmentsInRangeCollector(collector))
    }
}
