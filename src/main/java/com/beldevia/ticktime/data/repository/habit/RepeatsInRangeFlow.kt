package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import unnamed.c31
import unnamed.d31

/**
 * Serves the range query across habits; each collect restarts source with a fresh collector.
 */
class RepeatsInRangeFlow(
    private val source: c31<List<HabitRepeatDb>>
) : c31<List<HabitRepeat>> {
    override suspend fun collect(collector: d31<List<HabitRepeat>>) {
        source.collect(RepeatsInRangeCollector(collector))
    }
}
