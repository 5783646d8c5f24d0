/*
 * Adapts each emission of database habit rows into domain habits: the list is converted element by
 * element and forwarded once to the downstream collector.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.habits.Habit

import kotlinx.coroutines.flow.FlowCollector

class AllHabitsCollector(
    private val downstream: FlowCollector<List<Habit>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as List<HabitDb>).map { it.toDomain() }
        downstream.emit(result)
    }
}
