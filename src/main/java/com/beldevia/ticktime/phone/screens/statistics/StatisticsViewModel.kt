/*
 * Builds the statistics screen's list of period cards and handles its share, hint and navigation
 * actions. adapterData combines the chosen splitter, all segments from the repository and the
 * view-active flag; it groups segments by day, week, month or year and turns each group into
 * per-timer totals, an optional gray no-data share and an average mood, latest period first. Share
 * requests go out through the navigator to a dialog and come back through ScreenResultsBuffer
 * under TAG_SHARE. CSV needs the DATA_EXPORT feature; otherwise an auth or premium dialog opens.
 * Files are written to a shared subfolder and then announced through shareEvent.
 */
package com.beldevia.ticktime.phone.screens.statistics

import android.graphics.Bitmap
import android.graphics.Color

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.beldevia.datacore.utils.GenericTrigger
import com.beldevia.datacore.utils.Trigger
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.ticktime.data.dto.DateInterval
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.PremiumFeature
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.getMonth
import com.beldevia.ticktime.data.utils.getWeek
import com.beldevia.ticktime.data.utils.getYear
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.domain.timer_statistics.DateString
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.navigation.AuthDialogScreen
import com.beldevia.ticktime.phone.navigation.HintScreens
import com.beldevia.ticktime.phone.navigation.PremiumBannerScreen
import com.beldevia.ticktime.phone.navigation.ShareDialogScreen
import com.beldevia.ticktime.phone.navigation.TimerStatisticScreen
import com.beldevia.ticktime.phone.screens.HintType
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentStatisticData
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentsForStats
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentsStatisticData
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentsStatsWithDate
import com.beldevia.ticktime.phone.screens.statistics.dto.StatisticsSegment
import com.beldevia.ticktime.phone.screens.statistics.dto.toStatsSegment
import com.beldevia.ticktime.phone.util.DAY
import com.beldevia.ticktime.phone.util.FormatType
import com.beldevia.ticktime.phone.util.formatDateTime
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.getByDays
import com.beldevia.ticktime.phone.util.getByMonths
import com.beldevia.ticktime.phone.util.getByWeeks
import com.beldevia.ticktime.phone.util.getByYears
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.uicore.Event
import com.beldevia.uicore.onEachEvent

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class StatisticsViewModel(
    private val timerRepository: ITimerRepositoryK,
    private val navigator: ScopedNavigator,
    private val resultsBuffer: ScreenResultsBuffer,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val appStateRepository: IApplicationStateRepository,
    private val preferences: IAppPreferences,
    private val authorizationRepository: IAuthorizationRepository
) : ViewModel() {

    // <editor-fold desc="Private properties">
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
    }
    /**
     * Set after a file has been written, with the type that was saved; it is null until the first
     * share.
     */
    private val _shareEvent = MutableStateFlow<Event<ShareType>?>(null)
    /**
     * Receives the share type the user picked once it passes the export check in init; PNG always
     * passes, CSV only with DATA_EXPORT enabled.
     */
    private val _clickEvent = MutableStateFlow<Event<ShareType>?>(null)
    /**
     * One of the three inputs of adapterData; while its value is false, new emissions are filtered
     * out and the list keeps its last value.
     */
    private val viewActiveFlow = MutableStateFlow(GenericTrigger(true))
    /**
     * Chooses how segments are grouped and which FormatType labels them. It starts with days; each
     * on...Requested method replaces it, which recomputes adapterData. onCsvShareClick also reads
     * its current value.
     */
    private val splitterFlow = MutableStateFlow<SegmentsSplitter>(SegmentsSplitter.DaysSplitter)
    // </editor-fold>

    // <editor-fold desc="Public properties">
    val adapterData: StateFlow<List<SegmentStatisticData>> = combine(
        splitterFlow,
        timerRepository.allSegmentsFlow(),
        viewActiveFlow.map { it.value }
    ) { splitter, timers, isActive ->
        SegmentsStatisticData(splitter, timers, isActive)
    }
        .filter { it.viewIsActive }
        .map { mapSegmentsToData2(it.splitter, it.timers, preferences.unusedTime()) }
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )
    val shareEvent: StateFlow<Event<ShareType>?> = _shareEvent
    val clickEvent: StateFlow<Event<ShareType>?> = _clickEvent
    /**
     * Set to Trigger each time the hint dialog reports back under TAG_HINT.
     */
    private val _showHint = MutableStateFlow<Trigger?>(null)
    val showHint: StateFlow<Trigger?> = _showHint
    // </editor-fold>

    init {

        // The share dialog opened by onShareClick reports the chosen type here under TAG_SHARE;
        // this collector lives as long as viewModelScope.
        resultsBuffer.getResultLD<ShareType>(TAG_SHARE)
            .asFlow()
            .onEachEvent { shareType ->
                if (!isDataExportEnabled() && shareType == ShareType.CSV) {
                    // Without the export feature the CSV request is dropped: signed-in users get
                    // the premium offer and others get the sign-in dialog.
                    if (authorizationRepository.isAuthorizationState) {
                        navigator.showDialogFragment(PremiumBannerScreen(PremiumBannerFragment::class.java.simpleName))
                    } else {
                        navigator.showDialogFragment(AuthDialogScreen(AuthDialogFragment::class.java.simpleName))
                    }
                } else {
                    _clickEvent.value = Event(shareType)
                }
            }
            .launchIn(viewModelScope)

        // Any Boolean result from the hint dialog, true or false, raises the hint trigger.
        resultsBuffer.getResultLD<Boolean>(TAG_HINT)
            .asFlow()
            .onEachEvent { _showHint.value = Trigger }
            .launchIn(viewModelScope)
    }

// <editor-fold desc="Private methods">

    private fun getGroupDuration(formatType: FormatType, dateKey: Long): DateInterval {
        // Maps a group key to the full period that contains it; getSegmentsGroupStatistic uses its
        // length for unused time.
        return when (formatType) {
            FormatType.DAY -> dateKey.getDay()
            FormatType.WEEK -> dateKey.getWeek()
            FormatType.MONTH -> dateKey.getMonth()
            FormatType.YEAR -> dateKey.getYear()
        }
    }


    /**
     * Writes the PNG to pathname/shared/fileName on the IO dispatcher and replaces any existing
     * file; PNG is lossless, so the quality argument has no effect.
     */
    private suspend fun saveImage(bitmap: Bitmap, pathname: File, fileName: String) {
        withContext(Dispatchers.IO) {
            val dir = File(pathname, "shared")
            // mkdir creates only the last folder and its result is ignored; if the stream below
            // throws, errorHandler in the launching coroutine receives the exception.
            dir.mkdir()

            FileOutputStream("$dir/$fileName").use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /**
     * Queried from the repository on every call rather than cached in this class.
     */
    private fun isDataExportEnabled() =
        subscriptionsRepository.isFeatureEnabled(PremiumFeature.DATA_EXPORT)

    /**
     * Builds one entry per known timer, in the order of timers, including timers with no segments
     * in the group (counter 0); the caller drops those. The cost grows with timers times segments.
     */
    private fun getTimersStatsBySegments(
        timers: List<TimerData>,
        segments: List<SegmentsData>
    ): List<SegmentsForStats> {

        val timersStats = timers.map { timerData ->
            val timerSegments = segments.filter { it.timerUUID == timerData.uuid }
                .map { it.toStatsSegment() }
            SegmentsForStats(
                getSegmentsTotalTime(timerSegments),
                timerData.iconColor,
                timerData.name,
                timerData.uuid
            )
        }
        return timersStats
    }

    private fun getSegmentsTotalTime(segments: List<StatisticsSegment>): Long {
        // Example: segments of 0–60,000 ms and 120,000–150,000 ms contribute 60,000 and 30,000 ms,
        // each converted by millisToSeconds before summing.
        return segments.sumOf {
            // A segment without a stop time is still running, so it counts up to the current
            // moment and its total grows on each recompute.
            val endTime = it.segmentStop ?: System.currentTimeMillis()
            (endTime - it.segmentStart).millisToSeconds()
        }
    }

    /**
     * Turns one group (key is the period timestamp, value is its segments) into card data:
     * per-timer totals sorted largest first, tracked time, time of the linked focus segments, the
     * segment count and the mean mood.
     */
    private suspend fun getSegmentsGroupStatistic(
        segmentsEntry: Map.Entry<Long, List<SegmentsData>>,
        formatType: FormatType,
        allTimers: List<TimerData>,
        duration: DateInterval,
        enabledUnusedTime: Boolean
    ): SegmentsStatsWithDate {
        val segments = segmentsEntry.value
        val uuids = segments.map { it.uuid }
        // Suspends on the repository, which returns the focus segments linked to this group's
        // segment uuids.
        val focuses = timerRepository.getFocusSegmentsByTimerSegments(uuids)
        val dateString = formatDate(formatType, segmentsEntry.key, duration)
        val segmentsStats = getTimersStatsBySegments(allTimers, segments)
            .filter { it.counter > 0 }
            .sortedByDescending { it.counter }
            .toMutableList()

        // Only timers returned by fetchAll contribute, because segments whose timer is unknown
        // produce no entry in getTimersStatsBySegments.
        val segmentsTotalDuration = segmentsStats.sumOf { it.counter }
        val focusTotalDuration = getSegmentsTotalTime(focuses.map { it.toStatsSegment() })
        // The number of segments in the group, which ends up as countIntervals.
        val totalFocusCounter = segments.size

        // The mood average covers both the focus segments and the regular segments.
        val totalMood = focuses.map { it.toStatsSegment() }
            .plus(segments.map { it.toStatsSegment() })
            .getSegmentsGroupMood()

        val groupDuration = getGroupDuration(formatType, segmentsEntry.key)

        if (enabledUnusedTime) {
            // Example: a day of 86,400,000 ms gives 86,400 s; with 80,000 s tracked, unused =
            // 86,400 − 80,000 + 1 = 6,401, which exceeds 1, so a gray entry is added. A fully
            // tracked day gives 1, and no entry is added.
            val unusedTime =
                TimeUnit.MILLISECONDS.toSeconds(groupDuration.durationInMs) - segmentsTotalDuration + TimeUnit.SECONDS.toSeconds(
                    1
                )
            if (unusedTime > TimeUnit.SECONDS.toSeconds(1)) {
                // Appended after sorting, so the no-data share is always last; its uuid equals
                // NO_INFO_TIME_KEY, which the list rows and the chart check to style it.
                segmentsStats.add(SegmentsForStats(unusedTime, Color.GRAY, "Нет данных", "NO_INFO_TIMER_KEY"))
            }
        }

        return SegmentsStatsWithDate(
            segmentsStats,
            dateString,
            segmentsTotalDuration,
            focusTotalDuration,
            totalFocusCounter,
            totalMood
        )
    }

    /**
     * duration is the interval treated as today. A DAY key inside it becomes TODAY, a key inside
     * it shifted back by DAY becomes YESTERDAY, and any other key becomes d.MM.yyyy text; the
     * other format types always give RESULT text.
     */
    private fun formatDate(
        formatType: FormatType,
        dateKey: Long,
        duration: DateInterval?
    ): DateString {
        return when (formatType) {
            FormatType.DAY -> {
                // coerceIn leaves the key unchanged only when it lies within [start, end]; a null
                // bound is not enforced.
                val isToday = dateKey == dateKey.coerceIn(duration?.start, duration?.end)
                val isYesterday = dateKey == dateKey.coerceIn(
                    duration?.start?.minus(DAY),
                    duration?.end?.minus(DAY)
                )
                if (isToday) {
                    DateString(
                        type = DateString.TypeResult.TODAY,
                        startTimestamp = dateKey
                    )
                } else if (isYesterday) {
                    DateString(
                        type = DateString.TypeResult.YESTERDAY,
                        startTimestamp = dateKey
                    )
                } else {
                    val dateFormatted = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(dateKey)
                    DateString(
                        dateFormatted,
                        type = DateString.TypeResult.RESULT,
                        startTimestamp = dateKey
                    )
                }
            }
            FormatType.WEEK -> {
                // Both ends come from getWeek on the key and are joined with " - ".
                val weekFormatted = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(dateKey.getWeek().start) + " - " + SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(dateKey.getWeek().end)
                DateString(weekFormatted, type = DateString.TypeResult.RESULT, startTimestamp = dateKey)
            }
            FormatType.MONTH -> {
                // LLLL is the standalone month name; uppercasing its first letter capitalizes it
                // even in locales that write month names in lowercase.
                val monthFormatted = SimpleDateFormat("LLLL y", Locale.getDefault())
                    .format(dateKey)
                    .replaceFirstChar(Char::uppercase)
                DateString(monthFormatted, type = DateString.TypeResult.RESULT, startTimestamp = dateKey)
            }
            FormatType.YEAR -> {
                val yearFormatted =
                    SimpleDateFormat("yyyy", Locale.getDefault()).format(dateKey)
                DateString(yearFormatted, type = DateString.TypeResult.RESULT, startTimestamp = dateKey)
            }
        }
    }

    companion object {
        private const val TAG_HINT = "StatisticsViewModel:hint"
        private const val TAG_SHARE = "StatisticsViewModel:share"
    }

    /**
     * Example: moods 3, null, 0 and 5 keep only 3 and 5, giving 4.0 and therefore 4. With no
     * positive mood the average is NaN, and the result is 0.
     */
    private fun List<StatisticsSegment>.getSegmentsGroupMood(): Int {
        val mood = map { it.mood }.filterNotNull().filter { it > 0 }.average()
        return if (mood.isNaN()) 0 else mood.roundToInt()
    }
// </editor-fold>

// <editor-fold desc="Public methods">

    suspend fun mapSegmentsToData2(
        splitter: SegmentsSplitter,
        timers: List<SegmentsData>,
        canShowUnused: Boolean
    ): List<SegmentStatisticData> {
        // Fetched once per recomputation; formatDate uses this interval to decide which group is
        // today or yesterday.
        val duration = getDay()
        val allTimers = timerRepository.fetchAll()

        val mappedTimer = timers.map { it.copy() }

        // Groups are sorted by key ascending and then reversed, so the latest period comes first;
        // for example, keys 100, 300, 200 become 300, 200, 100. Groups are processed one after
        // another, and each suspends on the repository.
        return splitter.split(mappedTimer)
            .toSortedMap()
            .map { getSegmentsGroupStatistic(it, splitter.formatType, allTimers, duration, canShowUnused) }
            .reversed()
            .map {
                SegmentStatisticData(
                    segments = it.segmentStats,
                    date = it.dateString,
                    formatType = splitter.formatType,
                    totalTime = it.totalTime,
                    focusTime = it.focusTime,
                    countIntervals = it.countIntervals,
                    avgMood = it.avgMood
                )
            }
    }

    fun checkHints() {
    }

    /**
     * date must be one of the group keys under the current splitter; otherwise the CSV holds only
     * its header row.
     */
    fun onCsvShareClick(date: Long, pathname: File, fileName: String) {
        // Any exception in this coroutine goes to errorHandler, which passes it to
        // navigator.handleErrorOnMain.
        viewModelScope.launch(errorHandler) {
            // Takes a single snapshot of the segments instead of observing later changes.
            val segments = timerRepository.allSegmentsFlow().first()
                .map { it.copy() }
            val groups = splitterFlow.value.split(segments).toMutableMap()
            val today = getDay()
            if (splitterFlow.value.formatType == FormatType.DAY &&
                !groups.keys.any { it == today.start }
            ) {
                // the current day is always present in the day split, even without segments
                groups[today.start] = mutableListOf()
            }
            // groups[date] is null for an unknown key, and createCSV then writes only the header.
            val csv = createCSV(timerRepository.fetchAll(), groups[date])
            saveCSV(csv, pathname, fileName)
            // The event is set on Main only after the file has been fully written.
            withContext(Dispatchers.Main) { _shareEvent.value = Event(ShareType.CSV) }
        }
    }

    /**
     * Builds semicolon-separated text with one row per segment, sorted by start, in the columns
     * start, end, duration, timer, comment and mood.
     */
    private fun createCSV(timers: List<TimerData>, segments: List<SegmentsData>?): String {
        val buf = StringBuilder("start;end;duration;timer;comment;mood\n")
        segments?.sortedBy { it.segmentStart }?.forEach { segment ->
            val timerName = timers
                .firstOrNull { it.uuid == segment.timerUUID }
                ?.name
            val duration =
                (segment.segmentStop ?: System.currentTimeMillis()) - segment.segmentStart
            // A segment whose timer is missing from timers gets an empty timer column.
            buf.append(formatDateTime(segment.segmentStart)).append(";")
                .append(segment.segmentStop?.let { formatDateTime(it) } ?: "").append(";")
                .append((duration / 1000).formatTime()).append(";")
                .append(timerName ?: "").append(";")
                .append('"').append((segment.note ?: "").replace("\"", "\"\"")).append('"').append(";")
                .append(segment.mood ?: 0).append("\n")
        }
        return buf.toString()
    }

    /**
     * Writes the text as UTF-8 to pathname/shared/fileName on IO, following the same folder rule
     * as saveImage.
     */
    private suspend fun saveCSV(content: String, pathname: File, fileName: String) {
        withContext(Dispatchers.IO) {
            val dir = File(pathname, "shared")
            dir.mkdir()

            FileOutputStream("$dir/$fileName").use {
                it.write(content.toByteArray(Charsets.UTF_8))
            }
        }
    }

    fun onDayStatisticsRequested() {
        splitterFlow.value = SegmentsSplitter.DaysSplitter
    }

    fun onImageShareClick(bitmap: Bitmap, pathname: File, fileName: String) {
        viewModelScope.launch(errorHandler) {
            saveImage(bitmap, pathname, fileName)
            // Runs only after saveImage returns, so subscribers see the event once the PNG exists.
            _shareEvent.value = Event(ShareType.PNG)
        }
    }

    fun onMonthStatisticsRequested() {
        splitterFlow.value = SegmentsSplitter.MonthSplitter
    }

    fun onSettingsClicked() {
        navigator.openDrawer()
    }

    fun onShareClick() {
        // The dialog receives TAG_SHARE and whether export is enabled; its answer comes back to
        // the collector in init.
        navigator.showDialogFragment(ShareDialogScreen(TAG_SHARE, isDataExportEnabled()))
    }

    fun onTimerClicked(uuid: String) {
        navigator.parentNavigateTo(TimerStatisticScreen(uuid))
    }

    fun onViewActive(isActive: Boolean) {
        // Every call, active or not, also asks the app state repository to synchronize.
        viewActiveFlow.value = GenericTrigger(isActive)
        appStateRepository.synchronizationTrigger()
    }

    fun onWeekStatisticsRequested() {
        splitterFlow.value = SegmentsSplitter.WeeksSplitter
    }

    fun onYearStatisticsRequested() {
        splitterFlow.value = SegmentsSplitter.YearSplitter
    }

    fun showHint(
        type: HintType,
        gravity: Int,
        x: Int,
        y: Int,
        titleRes: Int,
        messageRes: Int
    ) {
        // TAG_HINT routes the hint dialog's result back to the showHint trigger set up in init.
        with(navigator) {
            showDialogFragment(
                HintScreens(
                    TAG_HINT,
                    type,
                    gravity,
                    x,
                    y,
                    titleRes,
                    messageRes
                )
            )
        }
    }
// </editor-fold>

// <editor-fold desc="Types">
    sealed class SegmentsSplitter {
        /**
         * Decides which DateString label formatDate produces and which period length
         * getGroupDuration uses for every group.
         */
        abstract val formatType: FormatType
        /**
         * Returns groups keyed by a period timestamp; these keys serve as dateKey in formatDate
         * and getGroupDuration and are the values onCsvShareClick looks up by date.
         */
        abstract fun split(segments: List<SegmentsData>): Map<Long, List<SegmentsData>>

        object DaysSplitter : SegmentsSplitter() {
            override fun split(segments: List<SegmentsData>): Map<Long, List<SegmentsData>> {
                return segments.getByDays()
            }

            override val formatType: FormatType = FormatType.DAY
        }

        object WeeksSplitter : SegmentsSplitter() {
            override fun split(segments: List<SegmentsData>): Map<Long, List<SegmentsData>> {
                return segments.getByWeeks()
            }

            override val formatType: FormatType = FormatType.WEEK
        }

        object MonthSplitter : SegmentsSplitter() {
            override fun split(segments: List<SegmentsData>): Map<Long, List<SegmentsData>> {
                return segments.getByMonths()
            }
            override val formatType: FormatType = FormatType.MONTH
        }

        object YearSplitter : SegmentsSplitter() {
            override fun split(segments: List<SegmentsData>): Map<Long, List<SegmentsData>> {
                return segments.getByYears()
            }

            override val formatType: FormatType = FormatType.YEAR

        }
    }
// </editor-fold>
}

/**
 * Holds the same value as the uuid literal given to the no-data entry; ItemStatisticSegment
 * compares against this constant.
 */
const val NO_INFO_TIME_KEY = "NO_INFO_TIMER_KEY"
