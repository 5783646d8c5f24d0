package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.model.habits.Habit

import unnamed.c31
import unnamed.d31

/**
 * Each collect call collects source anew through a fresh converting collector.
 */
class AllHabitsFlow(
    private val source: c31<List<HabitDb>>
) : c31<List<Habit>> {
    override suspend fun collect(collector: d31<List<Habit>>) {
        source.collect(AllHabitsCollector(collector))
    }
}
