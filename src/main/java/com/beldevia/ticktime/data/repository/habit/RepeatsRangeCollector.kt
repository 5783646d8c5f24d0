/*
 * Converts each incoming list of HabitRepeatDb rows into HabitRepeat domain objects and emits that
 * list downstream, one output for every input list.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import kotlinx.coroutines.flow.FlowCollector

class RepeatsRangeCollector(
    private val downstream: FlowCollector<List<HabitRepeat>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as List<HabitRepeatDb>).map { it.toDomain() }
        downstream.emit(result)
    }
}
