package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.timeline.TimerSegmentWithFocusDb
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerSegmentsWithToDoFlow(
    private val upstream: Flow<List<TimerSegmentWithFocusDb>>
) : Flow<List<TimerSegmentWithFocusAndToDo>> {
    override suspend fun collect(collector: FlowCollector<List<TimerSegmentWithFocusAndToDo>>) {
        // Nothing is filtered or merged, so the output has one element per upstream row, in the
        // same order.
        upstream.collect { value ->
            collector.emit(value.map { it.toDomain() })
        }
    }
}
