package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.focus.FocusDataDb
import com.beldevia.ticktime.data.model.FocusData
import kotlinx.coroutines.flow.FlowCollector

class ActiveFocusSegmentFlowCollector<T>(
    private val downstream: FlowCollector<FocusData?>
) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // A null row passes downstream as null; any other non-FocusDataDb value throws
        // ClassCastException.
        val data = (value as FocusDataDb?)?.let { it.toDomain() }
        downstream.emit(data)
    }
}
