package com.beldevia.ticktime.data.repository.habit

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.habits.Habit

import kotlinx.coroutines.flow.FlowCollector

class HabitFlowCollector(
    private val downstream: FlowCollector<Habit>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null emission means the habit no longer exists and is not passed downstream.
        if (value == null) return
        val result = (value as HabitDb).toDomain()
        downstream.emit(result)
    }
}
