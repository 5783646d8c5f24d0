/*
 * Adapts a flow of nullable TimerDataDb values into nullable TimerData by routing every collection
 * of the source through an ActiveTimerFlowCollector.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.model.TimerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveTimerFlow(
    private val source: Flow<TimerDataDb?>
) : Flow<TimerData?> {
    override suspend fun collect(collector: FlowCollector<TimerData?>) {
        source.collect(ActiveTimerFlowCollector<TimerDataDb?>(collector))
    }
}
