/*
 * Maps each emitted list of repeat rows to domain HabitRepeat objects and emits the resulting list
 * downstream, suspending until that emission completes.
 */
package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import kotlinx.coroutines.flow.FlowCollector

class RepeatsInRangeCollector(
    private val downstream: FlowCollector<List<HabitRepeat>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as List<HabitRepeatDb>).map { it.toDomain() }
        downstream.emit(result)
    }
}
