/*
 * Builds a seven-day progress list for one habit, covering the week that contains a chosen date.
 * query stores the goal type and pushes the habit id and date into two state flows. dataFlow
 * combines them, waits until both are set, then switches to a repository flow for that week.
 * Time-goal habits read timer segments and sum their durations in seconds, while other habits sum
 * recorded repeats. Each day's total is divided by the habit goal and capped at 1.
 */
package com.beldevia.ticktime.habits.interactors

import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.utils.getByDays
import com.beldevia.ticktime.data.utils.getWeek
import com.beldevia.ticktime.data.utils.setToEndOfDay
import com.beldevia.ticktime.data.utils.setToStartOfDay
import com.beldevia.ticktime.domain.segment.SegmentsData
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import timber.log.Timber

class HabitWeekStatsUseCase(
    private val habitRepository: IHabitRepository,
    private val timerRepository: ITimerRepositoryK,
){
    /**
     * An empty id and a zero date mean no query has been made yet, and the filter in dataFlow
     * holds back emissions until both are set.
     */
    private val habitIdFlow = MutableStateFlow("")
    private val dateFlow = MutableStateFlow(0L)
    /**
     * This is a plain field, not a flow, and getRepeats reads it only when a new id and date pair
     * arrives, so changing only the type does not rebuild the data.
     */
    private var habitType: HabitGoalType? = null

    /**
     * flatMapLatest cancels the previous week's repository flow whenever the id or the date
     * changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dataFlow = combine(habitIdFlow, dateFlow) { id, date ->
            id to date
        }
        .filter { (id, date) -> id.isNotEmpty() && date > 0 }
        .flatMapLatest { (id, date) ->
            getRepeats(id, date)
        }

    private suspend fun getRepeats(habitId: String, date: Long): Flow<List<HabitDayProgress>> {
        val week = date.getWeek()
        Timber.d("TESTING getRepeats $habitType")
        return if(habitType == HabitGoalType.TIME) {
            // A habit with no linked timer queries segments with an empty timer id.
            val timerId = timerRepository.getTimerIdByParent(habitId).orEmpty()
            timerRepository.getSegmentsInRangeFlow(week.start, week.end, timerId)
                .map { segments ->
                    mapSegmentsToDays(segments.getByDays().values.flatten(), date, habitId)
                }
        } else {
            habitRepository.getRepeatsRange(habitId, week.start, week.end)
                .map { repeats ->
                    mapRepeatsToDays(repeats, date, habitId)
                }
        }
    }

    private suspend fun mapRepeatsToDays(
        list: List<HabitRepeat>,
        date: Long,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        val calendar = Calendar.getInstance()
        calendar.time = Date(date)
        calendar.setToStartOfDay()
        // Moves back to the locale's first day of the week, so the loop walks that week's seven
        // days in order.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)

        return (0..6).map {
            calendar.setToStartOfDay()
            val start = calendar.time.time
            calendar.setToEndOfDay()
            val end = calendar.time.time

            val repeats = list.filter { it.date in start..end }
                .sumOf { it.repeats }
                .toFloat()

            // Start and end are already captured, so advancing now only prepares the next pass,
            // which resets to start of day.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // Days without progress stay at zero instead of dividing by the goal
            val progress = if (repeats == 0f) 0f else min(repeats / habit.goal, 1f)
            HabitDayProgress(start, progress)
        }
    }

    suspend fun mapSegmentsToDays(
        list: List<SegmentsData>,
        date: Long,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        Timber.d("TESTING $list" )
        val calendar = Calendar.getInstance()
        calendar.time = Date(date)
        calendar.setToStartOfDay()
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)

        return (0..6).map {
            calendar.setToStartOfDay()
            val start = calendar.time.time
            calendar.setToEndOfDay()
            val end = calendar.time.time

            // A segment counts toward the day it starts on, and one with no stop time runs until
            // now. For example, 90,000 ms becomes 90 seconds.
            val repeats = list.filter { it.segmentStart in start..end }
                .sumOf { (((it.segmentStop?: System.currentTimeMillis()) -  it.segmentStart).toInt()/1000) }
                .toFloat()

            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // Days without progress stay at zero instead of dividing by the goal
            val progress = if (repeats == 0f) 0f else min(repeats / habit.goal, 1f)
            HabitDayProgress(start, progress)
        }
    }


    /**
     * The state flows skip equal values, so calling again with the same id and date emits nothing
     * new.
     */
    fun query(habitId: String, habitType: HabitGoalType, date: Long) {
        this.habitType = habitType
        habitIdFlow.value = habitId
        dateFlow.value = date
    }

    fun dataFlow(): Flow<List<HabitDayProgress>> {
        return dataFlow
    }
}
