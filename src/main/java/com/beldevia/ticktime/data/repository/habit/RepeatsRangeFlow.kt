package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import unnamed.c31
import unnamed.d31

/**
 * Same mapping as HabitRepeatsInRangeFlow; each collect call restarts source with a fresh
 * collector.
 */
class RepeatsRangeFlow(
    private val source: c31<List<HabitRepeatDb>>
) : c31<List<HabitRepeat>> {
    override suspend fun collect(collector: d31<List<HabitRepeat>>) {
        source.collect(RepeatsRangeCollector(collector))
    }
}
