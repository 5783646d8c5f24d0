/*
 * Adapts a flow of nullable FocusDataDb into a flow of nullable FocusData by collecting the source
 * through an ActiveFocusSegmentFlowCollector on each collect call.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.entity.focus.FocusDataDb
import com.beldevia.ticktime.data.model.FocusData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveFocusSegmentFlow(
    private val source: Flow<FocusDataDb?>
) : Flow<FocusData?>{
    override suspend fun collect(collector: FlowCollector<FocusData?>) {
        source.collect(ActiveFocusSegmentFlowCollector<FocusDataDb?>(collector))
    }
}
