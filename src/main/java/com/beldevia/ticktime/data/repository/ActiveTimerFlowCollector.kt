package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.model.TimerData
import kotlinx.coroutines.flow.FlowCollector

class ActiveTimerFlowCollector<T>(
    private val downstream: FlowCollector<TimerData?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value is forwarded as null; a non-TimerDataDb value throws ClassCastException.
        val data = (value as TimerDataDb?)?.let { it.toDomain() }
        downstream.emit(data)
    }
}
