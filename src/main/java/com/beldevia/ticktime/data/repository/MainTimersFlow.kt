package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.model.TimerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainTimersFlow(
    private val upstream: Flow<List<TimerDataDb>>
) : Flow<List<TimerData>> {
    override suspend fun collect(collector: FlowCollector<List<TimerData>>) {
        // The conversion runs inside the upstream collect, in the collector's coroutine, once per
        // emission.
        upstream.collect { value -> collector.emit(value.map { it.toDomain() }) }
    }
}
