/*
 * Turns a habit's logged repeats, or for time-goal habits the segments of its linked timer, into
 * per-day progress lists for three views: one week, a 35-day month grid, and every day from the
 * habit's creation to today. A caller calls query with a habit id, goal type and date. Each public
 * flow combines the shared id flow with its own date flow, waits until both are set, and then
 * switches to a repository flow for the computed range. Every emitted list is split into day
 * slots, and each slot gets its total divided by the habit goal, capped at 1.
 */
package com.beldevia.ticktime.habits.interactors

import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.getMonth
import com.beldevia.ticktime.data.utils.getStartOfWeekWithFirstDayOfMonth
import com.beldevia.ticktime.data.utils.getByDays
import com.beldevia.ticktime.data.utils.getWeek
import com.beldevia.ticktime.data.utils.setToEndOfDay
import com.beldevia.ticktime.data.utils.setToStartOfDay
import com.beldevia.ticktime.data.utils.setToStartOfWeekWithFirstDayOfMonth
import com.beldevia.ticktime.domain.segment.SegmentsData
import java.util.Calendar
import java.util.Date
import kotlin.math.floor
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class HabitDaysStatsUseCase(
    private val habitRepository: IHabitRepository,
    private val timerRepository: ITimerRepositoryK
) {

    /**
     * Read inside getRepeats only when a flow restarts; it is not a flow itself, so a query that
     * changes only the type, with the same id and date, emits nothing new because state flows
     * ignore equal values.
     */
    private var habitType: HabitGoalType? = null
    /**
     * The empty id and the zero dates mean "not set yet"; the filters below hold each stream back
     * until both parts have real values.
     */
    private val habitIdFlow = MutableStateFlow("")

    private val dateFlowWeekDays = MutableStateFlow(0L)
    private val dateFlowAllDays = MutableStateFlow(0L)
    private val dateFlowMonthDays = MutableStateFlow(0L)

    /**
     * flatMapLatest cancels the previous repository subscription whenever the id or date changes,
     * so only the latest range keeps emitting.
     */
    val dataFlowWeekDays = combine(
        habitIdFlow,
        dateFlowWeekDays,
        ::Pair
    ).filter { (habitId, date) -> habitId.isNotEmpty() && date > 0 }
        .flatMapLatest {
            getRepeats(it.first, it.second, QueryMode.WEEK)
        }

    val dataFlowAllDays = combine(
        habitIdFlow,
        dateFlowAllDays,
        ::Pair
    ).filter { (habitId, date) -> habitId.isNotEmpty() && date > 0 }
        .flatMapLatest {
            getRepeats(it.first, it.second, QueryMode.ALL)
        }

    val dataFlowMonthDays = combine(
        habitIdFlow,
        dateFlowMonthDays,
        ::Pair
    ).filter { (habitId, date) -> habitId.isNotEmpty() && date > 0 }
        .flatMapLatest {
            getRepeats(it.first, it.second, QueryMode.MONTH)
        }

    private suspend fun getRepeats(
        habitId: String,
        date: Long,
        mode: QueryMode
    ): Flow<List<HabitDayProgress>> {

        // Builds an inclusive millisecond range to fetch; its first and second values go straight
        // to the repository query.
        val range = when (mode) {
            QueryMode.ALL -> date to getDay().end
            QueryMode.WEEK -> getWeek(date).let { it.start to it.end }
            QueryMode.MONTH -> getMonth(date).let {
                val calendar = Calendar.getInstance().apply {
                    time = Date(it.start)
                }
                val start = calendar.getStartOfWeekWithFirstDayOfMonth()
                // End is counted from the first day of the month, not from the grid start
                calendar.add(Calendar.DAY_OF_MONTH, 35)
                // Subtracting 1 ends the inclusive range on the last millisecond before the
                // boundary 35 days past the month's first day.
                val end = calendar.timeInMillis - 1
                start to end
            }
        }

        // Any type other than TIME, including null before the first query, is counted from repeat
        // records.
        if (habitType != HabitGoalType.TIME) {
            return habitRepository.getRepeatsRange(habitId, range.first, range.second).mapLatest { list ->
                when (mode) {
                    QueryMode.ALL -> mapRepeatsToAllDays(list, habitId)
                    QueryMode.WEEK -> mapRepeatsToWeekDays(list, date, habitId)
                    QueryMode.MONTH -> mapRepeatsToMonthDays(list, date, habitId)
                }
            }
        } else {
            // A null timer id is passed on as an empty string rather than skipping the segment
            // query.
            val habitTimer = habitRepository.getHabit(habitId).timerId
            return timerRepository.getSegmentsInRangeFlow(range.first, range.second, habitTimer ?: "")
                .mapLatest { list ->
                    when (mode) {
                        // Segments are grouped with getByDays and the groups are flattened back
                        // into one list before the day mapping.
                        QueryMode.ALL -> mapSegmentsToAllDays(list.getByDays().values.flatten(), habitId)
                        QueryMode.WEEK -> mapSegmentsToWeekDays(list.getByDays().values.flatten(), date, habitId)
                        QueryMode.MONTH -> mapSegmentsToMonthDays(list.getByDays().values.flatten(), date, habitId)
                    }
                }
        }
    }

    private suspend fun mapRepeatsToAllDays(
        list: List<HabitRepeat>,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        val start = getDay(habit.dateCreation).start
        val end = getDay(System.currentTimeMillis()).end
        // Counts whole 24-hour spans between the creation day's start and the end of today. For a
        // habit created today, the span is one millisecond short of a day, so it floors to 0 and
        // the list has 1 entry. For a habit created yesterday, the result is 1, giving 2 entries.
        val totalDays = floor(((end - start).toDouble()) / 24.hours.inWholeMilliseconds).toInt()

        return List(totalDays + 1) { dayIndex ->
            val dayStart = start + dayIndex.days.inWholeMilliseconds
            val dayEnd = start + (dayIndex + 1).days.inWholeMilliseconds - 1
            // A repeat counts toward the slot whose bounds contain its date, and all matching
            // repeat counts are summed.
            val repeats =
                list.filter { it.date in dayStart..dayEnd }.sumOf { it.repeats.times(1) }

            HabitDayProgress(
                date = dayStart,
                progress = progressData(repeats.toFloat(), habit)
            )
        }
    }

    private suspend fun mapSegmentsToAllDays(
        list: List<SegmentsData>,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        val start = getDay(habit.dateCreation).start
        val end = getDay(System.currentTimeMillis()).end
        val daysInRange =
            floor((end.toDouble() - start.toDouble()) / 24.hours.inWholeMilliseconds).toInt()
        return List(daysInRange + 1) { dayIterator ->
            val dayStart = start + dayIterator.days.inWholeMilliseconds
            val dayEnd = start + (dayIterator + 1).days.inWholeMilliseconds - 1
            // A segment belongs to the day its start falls in, even if it runs past midnight. A
            // segment with no stop time is measured up to now, and the total is in whole seconds.
            val items = list.filter { it.segmentStart in dayStart..dayEnd }
                .sumOf { ((it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart).toInt() / 1000 }
            HabitDayProgress(
                date = dayStart,
                progress = progressData(items.toFloat(), habit)
            )
        }
    }

    private suspend fun mapRepeatsToMonthDays(
        list: List<HabitRepeat>,
        date: Long,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        val month = getMonth(date)
        // The grid begins at the week start computed from the month's first day and runs for
        // exactly 35 consecutive days. The same calendar is advanced inside the list builder, so
        // the order of entries follows the iteration order.
        return Calendar.getInstance()
            .apply {
                time = Date(month.start)
                setToStartOfDay()
                setToStartOfWeekWithFirstDayOfMonth()
            }
            .let { calendar ->
                List(35) {
                    // Resets to midnight on each pass, because the previous pass left the calendar
                    // at the end of its day before adding one day.
                    calendar.setToStartOfDay()
                    val start = calendar.time.time
                    calendar.setToEndOfDay()
                    val end = calendar.time.time
                    val items = list.filter { it.date in start..end }.sumOf { it.repeats.times(1) }
                    // Advancing here, before building the entry, means the next index reads the
                    // following day while start and end are already captured.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    HabitDayProgress(
                        date = start,
                        progress = progressData(items.toFloat(), habit)
                    )
                }
            }
    }

    private suspend fun mapSegmentsToMonthDays(
        list: List<SegmentsData>,
        date: Long,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        return Calendar.getInstance()
            .apply {
                // The anchor is the raw date passed to query rather than getMonth(date).start, as
                // used by the repeat version.
                time = Date(date)
                setToStartOfDay()
                setToStartOfWeekWithFirstDayOfMonth()
            }.let { calendar ->
                List(35) {
                    calendar.setToStartOfDay()
                    val start = calendar.time.time
                    calendar.setToEndOfDay()
                    val end = calendar.time.time
                    val items = list.filter { it.segmentStart in start..end }
                        .sumOf { ((it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart).toInt() / 1000 }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    HabitDayProgress(
                        date = start,
                        progress = progressData(items.toFloat(), habit)
                    )
                }
            }
    }

    private suspend fun mapRepeatsToWeekDays(
        list: List<HabitRepeat>,
        date: Long,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        return date.let {
            Calendar.getInstance()
                .apply {
                    time = Date(it)
                    // After the day is truncated, the day-of-week is set to the calendar's
                    // firstDayOfWeek, so the seven slots start on that locale-dependent weekday.
                    setToStartOfDay()
                    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                }.let { calendar ->
                    List(7) {
                        calendar.setToStartOfDay()
                        val start = calendar.time.time
                        calendar.setToEndOfDay()
                        val end = calendar.time.time
                        // Same day bucketing as the month grid: repeats dated within a slot's
                        // start-to-end bounds are summed for that slot.
                        val items = list.filter { it.date in start..end }.sumOf { it.repeats.times(1) }
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        HabitDayProgress(
                            date = start,
                            progress = progressData(items.toFloat(), habit)
                        )
                    }
                }
        }
    }

    private suspend fun mapSegmentsToWeekDays(
        list: List<SegmentsData>,
        date: Long,
        habitId: String
    ): List<HabitDayProgress> {
        val habit = habitRepository.getHabit(habitId)
        return date.let {
            Calendar.getInstance()
                .apply {
                    time = Date(it)
                    setToStartOfDay()
                    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                }.let { calendar ->
                    List(7) {
                        calendar.setToStartOfDay()
                        val start = calendar.time.time
                        calendar.setToEndOfDay()
                        val end = calendar.time.time
                        // Open segments grow with the current time, so a re-emission of the same
                        // list can report a larger value for today.
                        val items = list.filter { it.segmentStart in start..end }
                            .sumOf { ((it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart).toInt() / 1000 }
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        HabitDayProgress(
                            date = start,
                            progress = progressData(items.toFloat(), habit)
                        )
                    }
                }
        }
    }

    /**
     * The type is stored before the id and date change, so a restarted flow reads the new type.
     * Only the date flow for the given mode is updated, and the other two keep their last date.
     * Because the id flow is shared, a new id also restarts every other view whose date is already
     * set.
     */
    fun query(habitId: String, habitType: HabitGoalType, date: Long, mode: QueryMode) {
        this.habitType = habitType
        habitIdFlow.value = habitId
        when (mode) {
            QueryMode.ALL -> dateFlowAllDays.value = date
            QueryMode.WEEK -> dateFlowWeekDays.value = date
            QueryMode.MONTH -> dateFlowMonthDays.value = date
        }
    }

    /**
     * A zero total returns 0 without dividing by the goal. Otherwise the ratio is capped at 1. For
     * example, 3 repeats with a goal of 5 give 0.6, and 7 give 1. For time habits, the total is in
     * seconds.
     */
    private fun progressData(days: Float, habit: Habit) = when (days) {
        0f -> 0f
        else -> (days / habit.goal).coerceAtMost(1f)
    }
}
