/*
 * Builds a live Flow of one habit's progress for the current day. TIME goals sum today's segment
 * durations in seconds and mark the habit as running if any segment is still open. Other goal
 * types sum today's repeat counts. Both variants combine the habit flow with a range query bounded
 * by getDay(), which is read once when the flow is built, and they recompute on every emission
 * from either source.
 */
package com.beldevia.ticktime.habits.interactors

import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.utils.getDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HabitTodayProgressUseCase(
    private val habitRepository: IHabitRepository
) {

    /**
     * Repeat-based progress never reports running, and it stamps updated with the emission time.
     */
    private fun getHabitWithProgressDetails(habitId: String): Flow<HabitWithProgress> {
        val today = getDay()
        return combine(
            habitRepository.getHabitFlow(habitId),
            habitRepository.getHabitRepeatsInRange(
                habitId,
                today.start,
                today.end
            )
        ) { habit, repeats ->
            HabitWithProgress(
                habit,
                repeats.sumOf { it.repeats },
                running = false,
                updated = System.currentTimeMillis()
            )
        }
    }

    private fun getHabitWithTimerDetailsProgress(habitId: String): Flow<HabitWithProgress> {
        val today = getDay()
        return combine(
            habitRepository.getHabitFlow(habitId),
            habitRepository.getHabitSegmentsInRange(habitId, today.start, today.end),
        ) { habit, segments ->
            // Seconds spent today; segments started before today count from the day start,
            // running segments count up to now.
            val totalTimePassed = segments.fold(0) { acc, segment ->
                val start = segment.segmentStart
                // Clamping example: a segment that starts one hour before today.start and stops 30
                // minutes after it contributes only 30 minutes, which is 1800 after the division
                // by 1000.
                val segmentStart = if (start < today.start) today.start else start
                // Open segments end at the emission time, so their share grows only when an
                // upstream flow emits again.
                val end = segment.segmentStop ?: System.currentTimeMillis()
                (end - segmentStart).toInt() + acc
            }.div(1000)
            HabitWithProgress(
                habit,
                totalTimePassed,
                running = segments.any { it.segmentStop == null },
                updated = System.currentTimeMillis()
            )
        }
    }

    fun getHabitWithTodayProgress(
        id: String,
        goalType: HabitGoalType
    ): Flow<HabitWithProgress> {
        // Only TIME reads segments; every other goal type is measured in repeats.
        return if (goalType == HabitGoalType.TIME) getHabitWithTimerDetailsProgress(id)
        else getHabitWithProgressDetails(id)
    }

}
