/*
 * Wraps a repeat-row flow so each collection feeds it through RepeatsRangeCollector;
 * HabitRepository returns it from getRepeatsRange.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepeatsRangeFlow(
    private val source: Flow<List<HabitRepeatDb>>
) : Flow<List<HabitRepeat>> {
    override suspend fun collect(collector: FlowCollector<List<HabitRepeat>>) {
        source.collect(RepeatsRangeCollector(collector))
    }
}
