package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb
import com.beldevia.ticktime.data.model.ToDoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveToDoSegmentFlow(
    private val source: Flow<ToDoDataDb?>
) : Flow<ToDoData?>{
    override suspend fun collect(collector: FlowCollector<ToDoData?>) {
        // Source emissions reach collector one-to-one after conversion; nothing is filtered,
        // buffered or deduplicated.
        source.collect(ActiveToDoSegmentFlowCollector<ToDoDataDb?>(collector))
    }
}
