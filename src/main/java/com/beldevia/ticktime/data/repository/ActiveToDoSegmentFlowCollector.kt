package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb
import com.beldevia.ticktime.data.model.ToDoData
import kotlinx.coroutines.flow.FlowCollector

class ActiveToDoSegmentFlowCollector<T>(
    private val downstream: FlowCollector<ToDoData?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null is forwarded rather than filtered, so downstream receives every source emission,
        // including nulls.
        val data = (value as ToDoDataDb?)?.let { it.toDomain() }
        downstream.emit(data)
    }
}
