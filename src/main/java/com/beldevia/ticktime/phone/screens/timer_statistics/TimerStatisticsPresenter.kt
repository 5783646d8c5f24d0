/*
 * Loads one timer and its segments, groups the segments into week, month or year periods, and
 * works out per-period statistics such as time per day, total, mood average and segment durations.
 * The view shows these one period at a time. A tab click sets formatStat and calls
 * getNewStatistics, which fetches on IO, builds the list with processData, reverses it and then,
 * on Main, binds the selected period and sets the chart axis. currentIndex and currentStatistic
 * are shared with nextData and previousData, which rebind from the cached list without reloading.
 * timerId must be set through setTimerId before onFirstViewAttach starts the first load.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics

import androidx.lifecycle.MutableLiveData
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.data.utils.getMonth
import com.beldevia.ticktime.data.utils.getWeek
import com.beldevia.ticktime.data.utils.getYear
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.domain.timer_statistics.DayStatistic
import com.beldevia.ticktime.domain.timer_statistics.TimerStatistics
import com.beldevia.ticktime.phone.base.BasePresenter
import com.beldevia.ticktime.phone.di.MetricEvent
import com.beldevia.ticktime.phone.di.MetricScreens
import com.beldevia.ticktime.phone.model.timer_statistics.TimerStatisticsData
import com.beldevia.ticktime.phone.util.FormatType
import com.beldevia.ticktime.phone.util.getByDays
import com.beldevia.ticktime.phone.util.getByMonths
import com.beldevia.ticktime.phone.util.getByWeeks
import com.beldevia.ticktime.phone.util.getByYears
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.ticktime.phone.util.analytics.IAnalyticsManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import moxy.InjectViewState

import timber.log.Timber

@InjectViewState
class TimerStatisticsPresenter(
    private val timerRepository: ITimerRepository,
    private val analytics: IAnalyticsManager,
    private val navigator: ApplicationNavigator,
    private val appStateRepository: IApplicationStateRepository
) : BasePresenter<TimerStatisticsView>() {

    /**
     * Last data bound for the week tab. It keeps its old value while month or year is shown, and
     * becomes null if a week load finds no periods.
     */
    var statisticData: TimerStatisticsData? = null

    /**
     * Period keys from the latest processData run, in reverse of the map's iteration order.
     */
    private var days: List<Long> = listOf()
    private var currentTimer: TimerData? = null
    private var timerId: String = ""
    private var currentStatistic: List<TimerStatistics> = listOf()
    /**
     * Zero-based index of today inside the current week, month or year. It is recomputed on every
     * load.
     */
    private var numberOfCurrentDay = 0
    private var formatStat: FormatType = FormatType.WEEK
    /**
     * Index into currentStatistic: 0 is the newest period and higher values are older ones.
     */
    val currentIndex = MutableLiveData<Int>()
    /**
     * Number of periods. It stays null until a load finishes successfully, and onResume relies on
     * that.
     */
    var countStatistics = MutableLiveData<Int>()

    /**
     * SupervisorJob, so one failed load does not cancel the scope for later loads.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        private const val DAYS_IN_WEEK = 7
        // Second values used by getValues as range bounds and as tick positions on the chart axis.
        private const val SIX_HOURS_IN_SECONDS = 3600 * 6
        private const val TWELVE_HOURS_IN_SECONDS = 3600 * 12
        private const val EIGHTEEN_HOURS_IN_SECONDS = 3600 * 18
        private const val THIRTY_MINUTES_IN_SECONDS = 1800
        private const val HOUR_IN_SECONDS = 3600
        private const val TWO_HOURS_IN_SECONDS = 3600 * 2
        private const val HOUR_HALF_IN_SECONDS = 3600 + 1800
        private const val FOUR_HOURS_IN_SECONDS = 3600 * 4
        private const val EIGHT_HOURS_IN_SECONDS = 3600 * 8
        private const val MIDNIGHT_IN_SECONDS = 3600 * 24
        private const val NINE_HOURS_IN_SECONDS = 3600 * 9
        private const val SIXTEEN_HOURS_IN_SECONDS = 3600 * 16
        private const val THREE_HOURS_IN_SECONDS = 3600 * 3
        // Tab positions that onResume maps to the tab handlers.
        const val TAB_WEEK = 0
        const val TAB_MONTH = 1
        const val TAB_YEAR = 2
    }

    override fun onFirstViewAttach() {
        // Starts on the newest period before the first load, which is always the week tab.
        currentIndex.value = 0
        analytics.screen(MetricScreens.TIMER_STATISTICS, MetricEvent.OPEN)
        onWeekTabClick()
    }

    fun onWeekTabClick() {
        formatStat = FormatType.WEEK
        getNewStatistics({ it.getByWeeks() }, FormatType.WEEK)
    }

    fun onMonthTabClick() {
        formatStat = FormatType.MONTH
        getNewStatistics({ it.getByMonths() }, FormatType.MONTH)
    }

    fun onYearTabClick() {
        formatStat = FormatType.YEAR
        getNewStatistics({ it.getByYears() }, FormatType.YEAR)
    }

    fun onBackPressed() {
        navigator.popScreen()
    }

    fun setTimerId(uuid: String) {
        timerId = uuid
    }

    /**
     * Rebinds from the cached list. index must be within currentStatistic.indices. The third
     * argument marks whether this is the newest period.
     */
    private fun updateData(index: Int) {
        val stat = currentStatistic[index]
        val data = TimerStatisticsData(stat, numberOfCurrentDay, index == 0, currentTimer)

        viewState.bind(data)
    }

    /**
     * splitData decides how segments are grouped into periods and formatType decides how periods
     * are labelled and sized. Every tab click and resume goes through here.
     */
    private fun getNewStatistics(
        splitData: (List<SegmentsData>) -> Map<Long, List<SegmentsData>>,
        formatType: FormatType
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                // The repository returns Rx sources. Both are created in parallel, and the real
                // waiting happens in the rx2 await calls below.
                val timerDeferred = async {
                    timerRepository.getTimerById(timerId)
                }

                val segmentsDeferred = async {
                    timerRepository.getSegmentsWithFocusByTimer(timerId)
                }

                val timer = timerDeferred.await()
                val segments = segmentsDeferred.await()

                // Timer styling is applied on Main before the statistics are computed, so the view
                // is styled even if processing later throws.
                timer.await().let {
                    withContext(Dispatchers.Main) {
                        currentTimer = it
                        viewState.setupTimerStyle(it)
                    }
                }
                // Heavy grouping and summing stays on the IO dispatcher.
                val newStatistics = processData(
                    splitData = splitData,
                    type = formatType,
                    timer.await(),
                    segments.await()
                )

                // State and LiveData are written on Main, because LiveData.value may only be set
                // on the main thread.
                withContext(Dispatchers.Main) {
                    // Newest period first, so index 0 is the current one
                    currentStatistic = newStatistics.reversed()
                    countStatistics.value = currentStatistic.size

                    // Keeps the period that was selected before. If the new tab has fewer periods,
                    // the newest period is selected instead.
                    val index = (currentIndex.value ?: 0).takeIf { it in currentStatistic.indices } ?: 0
                    currentIndex.value = index

                    // Must run before TimerStatisticsData is built, since that data captures
                    // numberOfCurrentDay.
                    getNumberOfCurrentDay(formatType)

                    // getOrNull covers a timer with no segments: nothing is bound and the axis is
                    // left unchanged.
                    val stat = currentStatistic.getOrNull(index)
                    val data = stat?.let {
                        TimerStatisticsData(
                            it,
                            numberOfCurrentDay,
                            index == 0,
                            currentTimer
                        )
                    }

                    // Only week data is kept here.
                    if (formatStat == FormatType.WEEK) {
                        statisticData = data
                    }
                    data?.let { viewState.bind(it) }

                    // The axis top is the longest day in the selected period, in seconds, raised
                    // to the goal in seconds. For example, a longest day of 5400 s with a
                    // 120-minute goal gives max(5400, 7200) = 7200, which gives the 0.5 to 2 hour
                    // labels.
                    stat?.days?.maxByOrNull { time -> time.time }?.time?.let {
                        currentTimer?.let { timer ->
                            max(it, (timer.goalMinuteIndex * 60).toLong())
                        } ?: it
                    }?.let { value ->
                        viewState.setAxisLeft(getValues(value.toInt()))
                    }
                }
            } catch (e: Exception) {
                // Errors are only logged. If the first load fails, countStatistics stays null and
                // onResume will not reload.
                Timber.e(e)
            }
        }
    }

    /**
     * Builds one TimerStatistics per period, in the split map's iteration order. Day times are in
     * seconds, but segment durations stay in milliseconds.
     */
    private fun processData(
        splitData: (List<SegmentsData>) -> Map<Long, List<SegmentsData>>,
        type: FormatType,
        timer: TimerData,
        segmentsWithFocus: List<TimerSegmentWithFocusAndToDo>
    ): List<TimerStatistics> {
        // Each key is a timestamp that setDate and initDayStatisticsList turn into that period's
        // label and day list.
        val segmentsMap = splitData(segmentsWithFocus.map { it.segment })
        days = segmentsMap.keys.toSet().reversed()
        val timerStatisticsList = mutableListOf<TimerStatistics>()

        segmentsMap.forEach { segment ->
            val date = setDate(type, segment.key)
            // Splits the period's segments into days. Each key is a timestamp that picks the day
            // slot below.
            val dayStatisticMap: Map<Long, List<SegmentsData>> = segment.value.getByDays()
            // part sums the mood values and newCount counts them across the whole period, not per
            // day.
            var part = 0.0
            var newCount = 0

            // One zero-time entry for every calendar day of the period, so days without segments
            // still appear.
            val statisticDays = initDayStatisticsList(segment.key, type)

            // Slot index: Monday-based day for a week, day of month minus one for a month, and day
            // of year minus one for a year.
            dayStatisticMap.forEach { day ->
                val dayStatistics = statisticDays[
                        when (type) {
                            FormatType.WEEK -> getDayOfWeek(day.key)
                            FormatType.YEAR -> getDayOfYear(day.key)
                            else -> getDayOfMonth(day.key)
                        }
                ]

                // A running segment (no stop) is measured up to now. For example, a 45-minute
                // segment adds 2700 s.
                dayStatistics.time = day.value.sumOf {
                    ((it.segmentStop ?: Calendar.getInstance().timeInMillis) - it.segmentStart).millisToSeconds()
                }

                // Finds the wrapper records for this day's segments by uuid, because the moods
                // live on those records.
                val segments = segmentsWithFocus.filter {
                    day.value.map { it.uuid }.contains(it.segment.uuid)
                }

                // Only moods above 0 count, so null and 0 are ignored. Example: segment mood 4
                // plus focus moods 0 and 5 adds 9 to part and 2 to the count, giving an average of
                // 4.5, which roundToInt makes 5.
                segments.forEach { segment ->
                    if ((segment.segment.mood ?: 0) > 0) {
                        part += segment.segment.mood ?: 0
                        newCount++
                    }
                    segment.focusSegments.map { it.mood }
                        .filterNotNull()
                        .filter { s -> s > 0 }
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            part += it.sum()
                            newCount += it.size
                        }
                }
            }
            // This counts segments in the period.
            val countSegments = dayStatisticMap.map { it.value }.flatten().size
            // Max, min and average come back in milliseconds, measured over every segment in the
            // period.
            val segmentDurations = calculateAverage(dayStatisticMap)
            val totalTime = statisticDays.sumOf { it.time }
            val moodAverageTotal = if (newCount != 0) {
                (part / newCount).roundToInt()
            } else {
                0
            }

            timerStatisticsList += TimerStatistics(
                period = date,
                days = statisticDays,
                total = totalTime,
                mood = moodAverageTotal,
                avgDaily = statisticDays.map { it.time }.filter { it > 0 }.average()
                    .toLong(),
                goal = timer.goalMinuteIndex.toLong() * 60,
                countSegments = countSegments,
                maxSegment = segmentDurations.first,
                minSegment = segmentDurations.second,
                avgSegment = segmentDurations.third.toLong()
            )
        }
        return timerStatisticsList
    }

    /**
     * Week gives a start - end range, month gives the standalone month name and year, year gives
     * the year, and day gives the full date.
     */
    private fun setDate(type: FormatType, time: Long): String {
        return when (type) {
            FormatType.WEEK -> {
                val week = time.getWeek()
                SimpleDateFormat("d.MM.yy", Locale.getDefault()).format(week.start) + " - " + SimpleDateFormat(
                    "d.MM.yy",
                    Locale.getDefault()
                ).format(week.end)
            }
            FormatType.MONTH -> {
                SimpleDateFormat("LLLL y", Locale.getDefault()).format(time)
                    .replaceFirstChar {
                        // Capitalises the first letter, because some locales return month names in
                        // lowercase.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
            }
            FormatType.YEAR -> {
                SimpleDateFormat("yyyy", Locale.getDefault()).format(time)
            }
            FormatType.DAY -> {
                SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(time)
            }
        }
    }

    // Returns the longest segment duration, the shortest one and the average duration
    private fun calculateAverage(
        map: Map<Long, List<SegmentsData>>
    ): Triple<Long, Long, Double> {
        // Open segments are measured up to now. An empty period gives 0 for min and max and NaN
        // for the average, which the caller's toLong() turns into 0.
        val flattenedList = map.map { it.value }.flatten()
        val min = flattenedList.minByOrNull {
            (it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart
        }?.let {
            (it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart
        } ?: 0L

        val max = flattenedList.maxByOrNull {
            (it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart
        }?.let {
            (it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart
        } ?: 0L

        val average = flattenedList.map {
            val end = it.segmentStop ?: System.currentTimeMillis()
            end - it.segmentStart
        }.average()
        return Triple(max, min, average)
    }

    /**
     * Picks the first band whose upper bound covers max and returns four tick positions in seconds
     * with comma-decimal hour labels. For example, 18000 s (5 h) falls in the 4 to 8 hour band,
     * giving 2, 4, 6 and 8. Zero and negative values use the first band, and anything above 24 h
     * gets an empty map.
     */
    fun getValues(max: Int): Map<Int, String> {
        return when (max) {
            in Int.MIN_VALUE..HOUR_IN_SECONDS * 2 -> {
                mapOf(
                    THIRTY_MINUTES_IN_SECONDS to "0,5",
                    HOUR_IN_SECONDS to "1",
                    HOUR_HALF_IN_SECONDS to "1,5",
                    TWO_HOURS_IN_SECONDS to "2"
                )
            }
            in HOUR_IN_SECONDS * 2 + 1..HOUR_IN_SECONDS * 4 -> {
                mapOf(
                    HOUR_IN_SECONDS to "1",
                    TWO_HOURS_IN_SECONDS to "2",
                    THREE_HOURS_IN_SECONDS to "3",
                    FOUR_HOURS_IN_SECONDS to "4"
                )
            }
            in HOUR_IN_SECONDS * 4 + 1..EIGHT_HOURS_IN_SECONDS -> {
                mapOf(
                    TWO_HOURS_IN_SECONDS to "2",
                    FOUR_HOURS_IN_SECONDS to "4",
                    SIX_HOURS_IN_SECONDS to "6",
                    EIGHT_HOURS_IN_SECONDS to "8"
                )
            }
            in EIGHT_HOURS_IN_SECONDS + 1..TWELVE_HOURS_IN_SECONDS -> {
                mapOf(
                    THREE_HOURS_IN_SECONDS to "3",
                    SIX_HOURS_IN_SECONDS to "6",
                    NINE_HOURS_IN_SECONDS to "9",
                    TWELVE_HOURS_IN_SECONDS to "12"
                )
            }
            in TWELVE_HOURS_IN_SECONDS + 1..SIXTEEN_HOURS_IN_SECONDS -> {
                mapOf(
                    FOUR_HOURS_IN_SECONDS to "4",
                    EIGHT_HOURS_IN_SECONDS to "8",
                    TWELVE_HOURS_IN_SECONDS to "12",
                    SIXTEEN_HOURS_IN_SECONDS to "16"
                )
            }
            in SIXTEEN_HOURS_IN_SECONDS + 1..MIDNIGHT_IN_SECONDS -> {
                mapOf(
                    SIX_HOURS_IN_SECONDS to "6",
                    TWELVE_HOURS_IN_SECONDS to "12",
                    EIGHTEEN_HOURS_IN_SECONDS to "18",
                    MIDNIGHT_IN_SECONDS to "24"
                )
            }
            else -> mapOf()
        }
    }

    /**
     * Starts at the period's first day and sizes the list with the calendar's real length, so a
     * 30-day month gets 30 entries. Any other format gives an empty list.
     */
    private fun initDayStatisticsList(time: Long, format: FormatType): List<DayStatistic> {
        val calendar = Calendar.getInstance()
        val periodLength: Int
        when (format) {
            FormatType.WEEK -> {
                calendar.time = Date(time.getWeek().start)
                periodLength = DAYS_IN_WEEK
            }
            FormatType.MONTH -> {
                calendar.time = Date(time.getMonth().start)
                periodLength = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
            FormatType.YEAR -> {
                calendar.time = Date(time.getYear().start)
                periodLength = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            }
            else -> {
                periodLength = 0
            }
        }
        return List(size = periodLength) {
            // The fields are read before the calendar advances, so the first entry is the period's
            // start. Adding a day rolls across month ends, so a week spanning two months is
            // labelled correctly.
            val dayInt = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault())
            val day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT_FORMAT, Locale.getDefault())
            // Label has the form "day month, weekday" in the default locale, with its time
            // starting at 0.
            val statistic = DayStatistic("$dayInt $month, $day", 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            statistic
        }
    }

    /**
     * Lets the view request axis labels for a maximum of its own choosing.
     */
    fun getAxisLeftValues(max: Int) {
        viewState.setAxisLeft(getValues(max))
    }

    /**
     * Moves toward newer periods by lowering the index. currentIndex must already be set and the
     * result must stay within range for updateData.
     */
    fun nextData() {
        val newValue = currentIndex.value!!.minus(1)
        currentIndex.value = newValue
        updateData(newValue)
    }

    /**
     * Moves toward older periods by raising the index. The same range rule applies.
     */
    fun previousData() {
        val newValue = currentIndex.value!!.plus(1)
        currentIndex.value = newValue
        updateData(newValue)
    }

    fun onResume(position: Int) {
        // Reloads only after the first load has finished. Synchronization is triggered on
        // every resume.
        if (countStatistics.value != null) {
            // Other positions trigger no reload.
            when (position) {
                TAB_WEEK -> onWeekTabClick()
                TAB_MONTH -> onMonthTabClick()
                TAB_YEAR -> onYearTabClick()
            }
        }
        appStateRepository.synchronizationTrigger()
    }

    // Monday-based index: Monday is 0, Sunday is 6
    private fun getDayOfWeek(time: Long): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.time = Date(time)
        // Calendar numbers Sunday as 1 and Monday as 2, so subtracting 2 gives Monday 0 through
        // Saturday 5. Sunday is mapped to 6 separately.
        return if (mCalendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            6
        } else {
            mCalendar[Calendar.DAY_OF_WEEK] - 2
        }
    }

    private fun getDayOfYear(time: Long): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.time = Date(time)
        // Calendar day fields start at 1, and the minus one turns them into list indexes.
        return mCalendar[Calendar.DAY_OF_YEAR] - 1
    }

    private fun getDayOfMonth(time: Long): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.time = Date(time)
        return mCalendar[Calendar.DAY_OF_MONTH] - 1
    }

    private fun getNumberOfCurrentDay(formatType: FormatType) {
        // Today in the default time zone, placed with the same index rules used to fill the day
        // slots.
        val calendar = Calendar.getInstance()
        numberOfCurrentDay = when (formatType) {
            FormatType.WEEK -> {
                getDayOfWeek(calendar.timeInMillis)
            }
            FormatType.MONTH -> {
                getDayOfMonth(calendar.timeInMillis)
            }
            FormatType.YEAR -> {
                getDayOfYear(calendar.timeInMillis)
            }
            else -> 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any load still running so it does not reach the view after destroy.
        job.cancel()
    }
}
