/*
 * Converts each emitted list of repeat rows into domain repeats and passes the new list
 * downstream, one output per input, suspending until the downstream collector returns.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import kotlinx.coroutines.flow.FlowCollector

class HabitRepeatsInRangeCollector(
    private val downstream: FlowCollector<List<HabitRepeat>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as List<HabitRepeatDb>).map { it.toDomain() }
        downstream.emit(result)
    }
}
