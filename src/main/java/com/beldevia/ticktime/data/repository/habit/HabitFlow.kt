/*
 * Turns a single habit's row flow into domain habits through HabitFlowCollector; null rows are
 * dropped, so nothing is emitted while the habit is missing.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.model.habits.Habit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HabitFlow(
    private val source: Flow<HabitDb?>
) : Flow<Habit> {
    override suspend fun collect(collector: FlowCollector<Habit>) {
        source.collect(HabitFlowCollector(collector))
    }
}
