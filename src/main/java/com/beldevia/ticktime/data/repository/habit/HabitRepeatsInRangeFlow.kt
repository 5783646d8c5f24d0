/*
 * Wraps a flow of repeat rows; collecting it starts the source and feeds each list through
 * HabitRepeatsInRangeCollector, so conversion happens lazily on every collection.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HabitRepeatsInRangeFlow(
    private val source: Flow<List<HabitRepeatDb>>
) : Flow<List<HabitRepeat>> {
    override suspend fun collect(collector: FlowCollector<List<HabitRepeat>>) {
        source.collect(HabitRepeatsInRangeCollector(collector))
    }
}
