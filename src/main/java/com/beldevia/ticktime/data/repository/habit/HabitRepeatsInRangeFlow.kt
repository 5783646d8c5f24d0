package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import unnamed.c31
import unnamed.d31

/**
 * Wraps a single habit's repeats; each collect call restarts source with its own converting
 * collector.
 */
class HabitRepeatsInRangeFlow(
    private val source: c31<List<HabitRepeatDb>>
) : c31<List<HabitRepeat>> {
    override suspend fun collect(collector: d31<List<HabitRepeat>>) {
        source.collect(HabitRepeatsInRangeCollector(collector))
    }
}
