/*
 * Wraps a flow of habit rows so that every collection routes it through AllHabitsCollector,
 * yielding domain habit lists in the same order.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.model.habits.Habit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllHabitsFlow(
    private val source: Flow<List<HabitDb>>
) : Flow<List<Habit>> {
    override suspend fun collect(collector: FlowCollector<List<Habit>>) {
        source.collect(AllHabitsCollector(collector))
    }
}
