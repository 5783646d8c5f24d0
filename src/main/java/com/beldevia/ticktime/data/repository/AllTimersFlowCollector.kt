package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.model.TimerData
import kotlinx.coroutines.flow.FlowCollector

class AllTimersFlowCollector<T>(
    private val downstream: FlowCollector<List<TimerData>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted list is mapped in full, keeping element order and size.
        downstream.emit((value as List<TimerDataDb>).map { it.toDomain() })
    }
}
