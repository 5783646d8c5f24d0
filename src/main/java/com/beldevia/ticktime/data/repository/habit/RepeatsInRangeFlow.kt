/*
 * Lazily wraps a repeat-row flow: nothing is converted until collect is called, then every source
 * list goes through RepeatsInRangeCollector.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepeatsInRangeFlow(
    private val source: Flow<List<HabitRepeatDb>>
) : Flow<List<HabitRepeat>> {
    override suspend fun collect(collector: FlowCollector<List<HabitRepeat>>) {
        source.collect(RepeatsInRangeCollector(collector))
    }
}
