package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.model.habits.Habit

import unnamed.c31
import unnamed.d31

class HabitFlow(
    private val source: c31<HabitDb>
) : c31<Habit> {
    /**
     * Each entity is converted on its own; collecting again restarts source with a fresh
     * collector.
     */
    override suspend fun collect(collector: d31<Habit>) {
        source.collect(HabitFlowCollector(collector))
    }
}
