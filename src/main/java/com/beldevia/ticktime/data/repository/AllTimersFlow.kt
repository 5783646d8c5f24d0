/*
 * Adapts a flow of TimerDataDb lists into TimerData lists by collecting the source through an
 * AllTimersFlowCollector, one new collector per collect call.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.model.TimerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllTimersFlow(
    private val source: Flow<List<TimerDataDb>>
) : Flow<List<TimerData>> {

    override suspend fun collect(collector: FlowCollector<List<TimerData>>) {
        source.collect(AllTimersFlowCollector<List<TimerDataDb>>(collector))
    }
}
