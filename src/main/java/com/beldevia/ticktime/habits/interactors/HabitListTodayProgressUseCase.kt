/*
 * Produces a live list of every habit with today's progress: summed repeats for repeat habits and
 * tracked seconds for time habits. It combines three repository flows (all habits, today's repeats
 * and today's timer segments) and rebuilds the whole list whenever any of them emits.
 */
package com.beldevia.ticktime.habits.interactors

import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.utils.getDay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HabitListTodayProgressUseCase(
    private val habitRepository: IHabitRepository
) {
    fun habitsWithTodayProgress(): Flow<List<HabitWithProgress>> {
        // The day bounds are computed once when the flow is built, not on each emission.
        val today = getDay()
        // For each timer, every segment contributes the milliseconds from the later of its start
        // and the day start to its stop, or to now while it is still open. The milliseconds are
        // summed and then divided by 1000. For example, a segment from 23:00 yesterday to 00:30
        // today counts 1800 seconds. Timers that match no habit's timer id are dropped. Running is
        // true only for a time habit with an open segment on its timer. Habits with no records get
        // progress 0.
        return combine(
            habitRepository.allHabits(),
            habitRepository.getHabitRepeatsInRange(today.start, today.end),
            habitRepository.getHabitSegmentsInRange(today.start, today.end),
            transform = { habits, habitRepeats, habitSegments ->
                val habitRepeatsGroupedByHabitId = habitRepeats.groupBy { it.habitId }
                val habitIdAndRepeats = habitRepeatsGroupedByHabitId.mapValues {
                    // Repeat counts for a habit are summed over all its records in range; records
                    // of 2 and 3 give 5.
                    it.value.sumOf { habitRepeat -> habitRepeat.repeats }
                }

                val habitSegmentsGroupedByTimerId =
                    habitSegments.groupBy { it.timerUUID }
                // Segments started before today are counted from the start of the day
                val timerIdAndTotalDurationInSeconds =
                    habitSegmentsGroupedByTimerId.mapValues { it.value.map { data ->
                            (if (data.segmentStart < today.start) today.start else data.segmentStart).let{
                                ((data.segmentStop ?: System.currentTimeMillis()) - it).toInt()
                            }
                        }.sum() / 1000 }

                val endResultHabitIdAndTotalDuration =
                    timerIdAndTotalDurationInSeconds.mapKeys { (timerId, _) ->
                        habits.find { timerId == it.timerId }?.id
                    }
                        .filterKeys { habitId ->
                            return@filterKeys habitId != null
                        } as Map<String, Int>


                habits.map { habit ->
                    HabitWithProgress(
                        habit = habit,
                        progress = (if (habit.goalType == HabitGoalType.TIME) endResultHabitIdAndTotalDuration[habit.id] else habitIdAndRepeats[habit.id]) ?: 0,
                        running = habit.goalType == HabitGoalType.TIME && habitSegments.find { it.segmentStop == null && it.timerUUID == habit.timerId } != null,
                        updated = System.currentTimeMillis()
                    )
                }
            }
        )
    }
}
