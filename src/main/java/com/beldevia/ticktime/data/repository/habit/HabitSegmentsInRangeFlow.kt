package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.domain.segment.SegmentsData as DomainSegmentsData

import unnamed.c31
import unnamed.d31

/**
 * Carries one habit's segments; each collect call restarts source with its own converting
 * collector.
 */
class HabitSegmentsInRangeFlow(
    private val source: c31<List<SegmentsData>>
) : c31<List<DomainSegmentsData>> {
    override suspend fun collect(collector: d31<List<DomainSegmentsData>>) {
        source.collect(HabitSegmentsInRangeCollector(collector))
    }
}
