/*
 * Drives the timeline screen. It loads one day's timer segments and habit repeats, turns them into
 * sorted timeline rows with totals, and handles adding, editing and deleting segments. The public
 * onWeekDayClick subscribes to a combined segment and habit stream, and each emission runs the
 * private onWeekDayClick. That method splits the segments and caches them in segmentsByDays,
 * segmentsWithFocus and focusSegments. It then builds timelines, and setupTimers and
 * getSelectedTimelines push the results to the view. Edits reuse those caches: onSaveClick builds
 * a sorted segment list and saveData splits the changes into updates and deletions. Each
 * successful write signals segmentsEdited and, when sync is on, enqueues a TimerNetworkWorker
 * request.
 */
package com.beldevia.ticktime.phone.screens.timeline

import android.graphics.Color
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.dto.DateInterval
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.PremiumFeature
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.getYesterdayStart
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.base.BasePresenter
import com.beldevia.ticktime.phone.model.system.SchedulersProvider
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import com.beldevia.ticktime.phone.model.timeline.TimelineFocusData
import com.beldevia.ticktime.phone.model.timeline.TimelineItem
import com.beldevia.ticktime.phone.navigation.AuthDialogScreen
import com.beldevia.ticktime.phone.navigation.PremiumBannerScreen
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.ticktime.phone.util.setClock
import com.beldevia.ticktime.phone.util.getTimelineAltStopTime
import com.beldevia.ticktime.phone.util.splitSegmentsWithFocus
import com.beldevia.ticktime.phone.util.mergeHabitsWithSegments
import com.beldevia.ticktime.phone.util.groupHabit
import com.beldevia.ticktime.phone.util.millisToSeconds
import moxy.InjectViewState
import io.reactivex.Completable
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@InjectViewState
class TimelinePresenter(
    private val schedulers: SchedulersProvider,
    private val timerRepository: ITimerRepository,
    private val navigator: ScopedNavigator,
    private val stateRepository: IApplicationStateRepository,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val habitRepository: IHabitRepository,
    private val workManager: WorkManager,
    private val authRepository: IAuthorizationRepository,
) : BasePresenter<TimelineView>() {

    companion object {
        /**
         * Days subtracted from the earliest recorded day when the week-day strip is built, so the
         * strip begins two weeks before that day.
         */
        private const val HISTORY_DAYS_VALUE = 14L
    }

    /**
     * Start of the day being shown, in epoch millis; set in onFirstViewAttach and on every
     * week-day click.
     */
    private var selectedDay: Long = 0L
    /**
     * Start of the earliest day with segments. It stays null until the first-segment query
     * succeeds or a loaded day has segments, and a loaded day only sets it while it is still null.
     */
    private var startDay: Long? = null
    /**
     * Split segments of the last loaded day. Used to find a segment to delete and as the base list
     * when saving or checking neighbours; null before the first load.
     */
    private var segmentsByDays: List<SegmentsData>? = null

    private var timelines: List<TimelineItem> = emptyList()
    private var timerList: List<TimerData> = emptyList()
    /**
     * UUID of the timer filter; an empty string means all timers are shown.
     */
    private var selectedTimer: String = ""
    private var focusSegments: List<FocusData> = emptyList()
    private var segmentsWithFocus: List<TimerSegmentWithFocusAndToDo> = emptyList()

    /**
     * Holds only the day-loading subscription, which is cleared on each day click so results for a
     * previous day stop arriving; other subscriptions use untilDestroy.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    init {
        // Keeps timerList current on every timer emission; segment rows are built only once this
        // list is non-empty.
        val disposableTimer = timerRepository.observeAll()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { list ->
                    timerList = list
                },
                {
                }
            )

        disposableTimer.untilDestroy()
    }

    /**
     * Builds a timeline row from a segment and its timer; the focus sub-items take the timer's
     * icon colour.
     */
    private fun createTimeline(
        segment: SegmentsData,
        timer: TimerData,
        focusSegments: List<FocusData>,
        habits: List<HabitRepeatWithHabitData>,
    ): TimelineItem =
        TimelineItem(
            timerUUID = timer.uuid,
            timerName = timer.name,
            timerIcon = timer.iconId,
            parentType = timer.parentType,
            color = timer.iconColor,
            segmentUUID = segment.uuid,
            segmentStart = segment.segmentStart,
            segmentStop = segment.segmentStop,
            mood = segment.mood,
            comment = segment.note,
            focusSegments = mapSegments(
                focusSegments,
                timer.iconColor
            ),
            habits = habits,
        )

    /**
     * Builds a standalone row for a habit repeat that is not attached to any segment. Start and
     * stop are both the repeat date, so the row has zero length, and its segment UUID is empty.
     */
    private fun createTimelineFromHabit(habit: HabitRepeatWithHabitData): TimelineItem =
        TimelineItem(
            timerUUID = habit.habit.id,
            timerName = habit.habit.name,
            timerIcon = habit.habit.iconId,
            parentType = TimerParentType.HABIT,
            color = Color.parseColor(habit.habit.color),
            segmentUUID = "",
            segmentStart = habit.repeat.date,
            segmentStop = habit.repeat.date,
            focusSegments = emptyList(),
            habits = emptyList(),
            habitType = habit.habit.goalType,
            habitCount = habit.repeat.repeats,
        )

    private fun deleteSegmentById(segment: SegmentsData) {
        // Looks for the cached segment matching on all four fields; the delete then targets its
        // parent UUID, or its own UUID when it has no parent.
        val segmentData = segmentsByDays?.firstOrNull {
            it.uuid == segment.uuid && it.timerUUID == segment.timerUUID && it.segmentStart == segment.segmentStart && it.segmentStop == segment.segmentStop
        }
        // остальные части того же родительского сегмента сохраняются заново
        val segmentsToRestore = segmentsWithFocus.filter {
            // A part qualifies only if it shares a non-null parent UUID with the deleted part and
            // differs from it in both start and stop. For example, with parts A and B of parent P,
            // deleting A removes P and then saves B again.
            it.segment.parentUUID != null
                && it.segment.parentUUID == segmentData?.parentUUID
                && segmentData?.segmentStart != it.segment.segmentStart
                && segmentData?.segmentStop != it.segment.segmentStop
        }
        // If no cached segment matches, nothing is deleted.
        if (segmentData != null) {
            val disposableDeleteSegment =
                timerRepository.deleteSegmentById(segmentData.parentUUID ?: segmentData.uuid)
                    .flatMap {
                        timerRepository.deleteFocusSegmentsById(segmentData.parentUUID ?: segmentData.uuid)
                    }
                    .flatMapCompletable {
                        if (segmentsToRestore.isNotEmpty()) {
                            timerRepository.addSegmentsWithFocus(segmentsToRestore)
                        } else {
                            Completable.complete()
                        }
                    }
                    .subscribeOn(schedulers.io())
                    .subscribe(
                        {
                            // Only once the whole chain succeeds is the edit signalled and, with
                            // sync on, a deletion of the parent id queued.
                            stateRepository.segmentsEdited()
                            if (stateRepository.isSynchronizationEnabled()) {
                                val workRequest = TimerNetworkWorker.request(
                                    TimerNetworkWorker.NetworkAction.DELETE_SEGMENTS,
                                    listOf(segmentData.parentUUID ?: segmentData.uuid),
                                )
                                workManager.enqueue(workRequest)
                            }
                        },
                        {
                            Timber.e(it)
                        }
                    )
            disposableDeleteSegment.untilDestroy()
        }
    }

    /**
     * Deletes the given focus segments, then all focus segments of the given segment ids, then the
     * segments themselves, in that order on the io scheduler.
     */
    private fun deleteSegments(
        segments: List<SegmentsData>,
        focusSegments: List<FocusData>,
    ) {
        val segmentsUuids = segments.map { it.uuid }
        val disposableDeleteSegment = timerRepository.deleteFocusSegments(focusSegments).ignoreElement()
            .andThen(timerRepository.deleteFocusSegmentsByIds(segmentsUuids).ignoreElement())
            .andThen(timerRepository.deleteSegments(segments).toObservable())
            .subscribeOn(schedulers.io())
            .subscribe(
                { },
                {
                    Timber.e(it)
                },
                {
                    // The network delete is queued on completion and only for a non-empty segment
                    // list; segmentsEdited is signalled even when the list is empty.
                    if (stateRepository.isSynchronizationEnabled() && segments.isNotEmpty()) {
                        val workRequest = TimerNetworkWorker.request(
                            action = TimerNetworkWorker.NetworkAction.DELETE_SEGMENTS,
                            uuids = segmentsUuids
                        )
                        workManager.enqueue(workRequest)
                    }
                    stateRepository.segmentsEdited()
                }
            )
        disposableDeleteSegment.untilDestroy()
    }

    private fun getSelectedTimelines() {
        // An empty selectedTimer keeps every row; otherwise only rows of that timer count toward
        // the totals.
        val isAllTimers = selectedTimer.isEmpty()
        val list =
            if (isAllTimers) timelines else timelines.filter { it.timerUUID == selectedTimer }
        val totalTime =
            list.sumOf { ((it.segmentStop ?: System.currentTimeMillis()) - it.segmentStart).millisToSeconds().toLong() }
        // The mood average takes segment moods and focus-segment moods alike and skips null or
        // non-positive values. For example, moods 4, 0 and 2 give 6 / 2 = 3.
        var totalMood = 0.0
        var moodCount = 0
        var totalFocus = 0L
        list.forEach { timeline ->
            if ((timeline.mood ?: 0) > 0) {
                totalMood += (timeline.mood ?: 0).toDouble()
                moodCount++
            }
            timeline.focusSegments.forEach { data ->
                if ((data.mood ?: 0) > 0) {
                    totalMood += (data.mood ?: 0).toDouble()
                    moodCount++
                }
                // Focus time adds up every focus segment of the shown rows, with open ones counted
                // up to now.
                totalFocus += (
                    (data.segmentStop ?: System.currentTimeMillis()) - data.segmentStart
                ).millisToSeconds().toLong()
            }
        }

        viewState.setMonth(selectedDay)
        // With no mood values the mean is 0, because moodCount itself is passed on.
        val meanMood = if (moodCount != 0) (totalMood / moodCount).roundToInt() else moodCount
        // Days starting before getYesterdayStart() are read-only unless the full-history premium
        // feature is enabled.
        val isReadOnly =
            selectedDay < getYesterdayStart() && !isFullTimelineEnabled()
        viewState.bindTimeline(
            totalTime,
            totalFocus,
            meanMood,
            list,
            isAllTimers,
            isReadOnly
        )
    }

    private fun isFullTimelineEnabled(): Boolean {
        return subscriptionsRepository.isFeatureEnabled(PremiumFeature.FULL_HISTORY)
    }

    /**
     * Maps each focus segment to a view item in the timer colour. A paused focus also adds a pause
     * marker starting at its stop time, or at 0 when stop is null, so two focus entries with one
     * paused give three items.
     */
    private fun mapSegments(
        focusSegments: List<FocusData>,
        color: Int,
    ): List<TimelineFocusData> {
        val list: MutableList<TimelineFocusData> = mutableListOf()
        focusSegments.forEach { focus ->
            list.add(
                TimelineFocusData(
                    timerColor = color,
                    segmentStart = focus.segmentStart,
                    segmentStop = focus.segmentStop,
                    mood = focus.mood,
                    note = focus.note,
                    isPauseItem = false,
                    state = focus.state
                )
            )
            if (focus.state == FocusState.PAUSED) {
                list.add(
                    TimelineFocusData(
                        timerColor = color,
                        segmentStart = focus.segmentStop ?: 0L,
                        isPauseItem = true
                    )
                )
            }
        }
        return list
    }

    /**
     * Runs on every combined emission for the loaded day; a new emission from either stream
     * rebuilds all caches and rows.
     */
    private fun onWeekDayClick(
        date: DateInterval,
        segments: Pair<List<TimerSegmentWithFocusAndToDo>, List<HabitRepeatWithHabitData>>,
    ) {
        val (allSegments, allHabitRepeats) = segments
        val splitSegments = allSegments.splitSegmentsWithFocus()
        this.segmentsWithFocus = splitSegments
        // Flattens the focus segments of every split segment into one list; saveData reads it
        // later.
        this.focusSegments = listOf(*splitSegments.map { it.focusSegments }.flatten().toTypedArray())
        this.segmentsByDays = splitSegments.map { it.segment }.toList()

        // Keeps only segments whose start lies inside the day interval, since coerceIn leaves
        // in-range values unchanged. They are ordered by start, then stop.
        val daySegments = splitSegments
            .filter { it.segment.segmentStart.coerceIn(date.start, date.end) == it.segment.segmentStart }
            .sortedWith(compareBy<TimerSegmentWithFocusAndToDo>(
                { it.segment.segmentStart },
                { it.segment.segmentStop }
            ))

        Timber.d("TEST =* $daySegments")

        val firstDaySegment = daySegments.firstOrNull()
        // startDay is taken from the first segment of a loaded day only if getWeekDays has not
        // already set it.
        if (firstDaySegment != null && startDay == null) {
            startDay = firstDaySegment.segment.segmentStart.getDay().start
        }

        // Habit repeats are sorted by date and attached to the day segments. Any repeat whose id
        // does not appear in the merged result becomes its own habit row.
        val combinedHabits = allHabitRepeats.sortedBy { it.repeat.date }.mergeHabitsWithSegments(daySegments)

        val unattachedHabitRepeats = allHabitRepeats.filter { habit ->
            combinedHabits.map { segment ->
                segment.habits.map { it.repeat.id }
            }.flatten().contains(habit.repeat.id).not()
        }
        val habitTimelines = unattachedHabitRepeats.groupHabit().map {
            createTimelineFromHabit(it)
        }

        // While timerList is empty no segment rows are built. Otherwise each segment's timer is
        // looked up by UUID, and first throws if none matches.
        val timersWithTimes = daySegments
            .takeIf { timerList.isNotEmpty() }
            ?.map {
                val focus = it.focusSegments
                val habits = it.habits
                with(it.segment) {
                    createTimeline(
                        this,
                        timerList.first { timer -> timer.uuid == timerUUID },
                        focus,
                        habits
                    )
                }
            } ?: emptyList()

        // Rows sort by start, then by stop, with open segments treated as ending now. Each row
        // then receives its neighbours' start and stop; the first and last rows get null on their
        // outer side.
        val sortedTimelines = (timersWithTimes + habitTimelines)
            .sortedWith(compareBy<TimelineItem>(
                { it.segmentStart },
                { it.segmentStop ?: System.currentTimeMillis() }
            ))
        sortedTimelines.forEachIndexed { index, element ->
            element.nextSegmentStart = sortedTimelines.getOrNull(index + 1)?.segmentStart
            element.prevSegmentStop = sortedTimelines.getOrNull(index - 1)?.segmentStop
        }
        this.timelines = sortedTimelines

        // setupTimers resets the filter to all timers before the totals are computed, so every
        // reload shows all timers.
        setupTimers(allSegments)
        getSelectedTimelines()
    }

    private fun saveData(
        editItem: TimelineEditItem,
        segments: MutableList<SegmentsData>?,
    ) {
        // Splits the edit into segment and focus changes against the cached focus segments; the
        // updates are saved and the deletions removed further down.
        val changedSegments = getChangedSegments(
            editItem,
            segments,
            this.focusSegments
        )
        val updateSegments = changedSegments.updateSegments

        // Сегменты короче 1 секунды удаляются, остальные обновляются
        val allParentUUIDs =
            updateSegments.map { it.parentUUID }.filterNotNull().distinct()

        // Every cached segment sharing a parent with an updated segment is saved too, so sibling
        // parts are written together; distinct drops entries present in both lists.
        val mergedParentSegments = (segments?.filter {
            allParentUUIDs.contains(
                it.parentUUID
            )
        }?.toMutableList()
            ?: emptyList())

        val allSaveSegments = mergedParentSegments.let {
            (updateSegments + mergedParentSegments).distinct()
        }

        // Closed segments shorter than one second go to the delete list. For example, a start of
        // 1000 and a stop of 1800 differ by 800 ms and are deleted; open segments are always kept.
        val deleteSegmentShortDuration = allSaveSegments.filter {
            it.segmentStop != null && (it.segmentStop ?: 0L) - it.segmentStart < TimeUnit.SECONDS.toMillis(
                1
            )
        }

        // One fresh UUID per save. Any kept segment with an empty UUID, meaning a new one, takes
        // it, and it is passed to updateSegments for the sync request.
        val newSegmentParentUUID = UUID.randomUUID().toString()

        val mergedSegments = allSaveSegments.filter {
            !deleteSegmentShortDuration.map { segment -> segment.uuid }
                .contains(it.uuid)
        }
            .map { it ->
                if (it.uuid.isEmpty()) {
                    it.copy(uuid = newSegmentParentUUID)
                } else {
                    it
                }
            }

        // Updates and deletions each subscribe on the io scheduler independently, so their
        // completion order is not fixed.
        this.updateSegments(
            mergedSegments,
            changedSegments.updateFocusSegments,
            newSegmentParentUUID
        )
        deleteSegments(
            changedSegments.deleteSegments + deleteSegmentShortDuration,
            changedSegments.deleteFocusSegments
        )
    }

    /**
     * Offers only timers that have segments in the loaded data. When that list is non-empty, an
     * empty-UUID entry at position 0 stands for all timers.
     */
    private fun setupTimers(segments: List<TimerSegmentWithFocusAndToDo>) {
        val list: MutableList<TimerLine> = timerList
            .filter { timer ->
                segments.any { segment ->
                    segment.segment.timerUUID == timer.uuid
                }
            }
            .map { TimerLine(it.uuid, it.name) }
            .toMutableList()

        if (list.isNotEmpty()) {
            list.add(0, TimerLine(""))
        }
        viewState.bindTimers(list)
        // Resets the filter and selects the first entry, matching the all-timers entry.
        selectedTimer = ""
        viewState.selectTimers(0)
    }

    private fun setupWeekDays() {
        // The strip starts HISTORY_DAYS_VALUE days before startDay, or before today when startDay
        // is null; for example, today's start minus 14 × 86,400,000 ms.
        val startDate = (startDay ?: getDay().start) - TimeUnit.DAYS.toMillis(HISTORY_DAYS_VALUE)
        val list = getWeeks(startDate)
        var selectedPosition = -1
        // Searches from the end for the entry equal to selectedDay; when none matches, -1 goes to
        // the view.
        for (i in list.indices.reversed()) {
            if (list[i].timeInMillis == selectedDay) {
                selectedPosition = i
                break
            }
        }
        viewState.bindWeekDays(list, selectedPosition)
    }

    private fun updateSegments(
        segments: List<SegmentsData>,
        focusSegments: List<FocusData>,
        newSegmentParentUUID: String,
    ) {
        // Collects UUIDs of segments whose parent UUID is set and differs from their own.
        // newSegments is every other segment except the one carrying newSegmentParentUUID.
        val allParentUUIDs = segments.filter { segment ->
            val segmentParentUUID = segment.parentUUID
            if (segmentParentUUID == segment.uuid || segmentParentUUID == null) false else true
        }.map { it.uuid }
        val newSegments = segments.filter {
            it.uuid != newSegmentParentUUID && !allParentUUIDs.contains(it.uuid)
        }

        // Focus segments are written only after the segment update emits; an error in either write
        // is only logged.
        val disposableUpdateSegment = timerRepository.updateSegments(segments).ignoreElement()
            .andThen(timerRepository.updateFocusSegments(focusSegments).toObservable())
            .subscribeOn(schedulers.io())
            .subscribe(
                { },
                {
                    Timber.e(it)
                },
                {
                    // With sync on and segments present, the worker gets the newSegments ids
                    // together with the child ids plus the fresh parent UUID.
                    if (stateRepository.isSynchronizationEnabled() && segments.isNotEmpty()) {
                        val workRequest = TimerNetworkWorker.request(
                            TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                            newSegments.map { it.uuid },
                            allParentUUIDs + newSegmentParentUUID,
                            true
                        )
                        workManager.enqueue(workRequest)
                    }
                    stateRepository.segmentsEdited()
                }
            )
        disposableUpdateSegment.untilDestroy()
    }

    /**
     * Opens the editor for a new segment starting at the selected day's start. It ends now when
     * the selected day is today, and otherwise at that day's end.
     */
    fun addFirstSegment() {
        val day = getDay().start
        val dayStart = selectedDay.getDay().start
        val stopTime =
            if (day == selectedDay) System.currentTimeMillis() else selectedDay.getDay().end
        val item =
            TimelineEditItem(
                timerUUID = null,
                color = null,
                segmentUUID = "",
                segmentStart = dayStart,
                segmentStop = stopTime
            )
        viewState.bindEdit(item, 1, timerList, true, true)
    }

    fun checkNeighborSegments(item: TimelineEditItem) { // проверка на пересечение времени нового созданного сегмента и соседние по времени
        // Works on a sorted copy of the cached segments; the list is null when no day is loaded,
        // and then nothing is added.
        val allSegments = this.segmentsByDays?.let {
            val allDaySegments = it
                .sortedWith(compareBy<SegmentsData>(
                    { segment -> segment.segmentStart },
                    { segment -> segment.segmentStop }
                ))
                .toList()
            allDaySegments.toMutableList()
        }

        // A new item has an empty UUID and is inserted as an unsaved segment so the border check
        // sees it among its neighbours.
        if (item.segmentUUID.isEmpty()) {
            allSegments?.add(
                SegmentsData(
                    "",
                    item.segmentStart,
                    item.segmentStop,
                    item.timerUUID ?: ""
                )
            )
        }

        // The view is told only when isChangedSegmentsBorder reports a changed border.
        if (isChangedSegmentsBorder(item, allSegments)) {
            viewState.notifySegmentsBorderChanged()
        }
    }

    fun getWeekDays() {
        // Loads the earliest segment. On success startDay is set from it before the strip is
        // built; when none exists the strip is built from today. On error no strip is built.
        val disposableFirstDate = timerRepository.firstTimerSegment
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSuccess { firstDateValue ->
                startDay = firstDateValue.segmentStart.getDay().start
                setupWeekDays()
            }
            .doOnComplete { setupWeekDays() }
            .subscribe(
                { },
                { }
            )
        disposableFirstDate.untilDestroy()
    }

    /**
     * For selectedIndex 1, the new segment starts at the selected day's start and ends at
     * segmentStop, which may be null. Otherwise it uses the given times, falling back to now and
     * to the selected day's alternative stop time.
     */
    fun onAddTimelineClick(segmentStop: Long?, segmentStart: Long?, selectedIndex: Int) {
        val visibleCount = 1
        val start =
            if (selectedIndex == visibleCount) selectedDay.getDay().start.setClock(true) else {
                segmentStart ?: System.currentTimeMillis().setClock(true)
            }
        val end =
            if (selectedIndex == visibleCount) segmentStop?.setClock(false) else {
                segmentStop ?: selectedDay.getTimelineAltStopTime().setClock(false)
            }
        val item =
            TimelineEditItem(
                timerUUID = null,
                color = null,
                segmentUUID = "",
                segmentStart = start,
                segmentStop = end
            )
        viewState.bindEdit(item, selectedIndex, timerList, true, false)
    }

    fun onDeleteClick(segment: SegmentsData) {
        // Deletion runs only after the user confirms; the dialog cannot be cancelled by tapping
        // outside it.
        navigator.showDialog(
            title = TextContainer.ResContainer(R.string.titleAttention),
            message = TextContainer.ResContainer(R.string.timeline_delete_segment),
            positiveButtonText = TextContainer.ResContainer(R.string.yes),
            negativeButtonText = TextContainer.ResContainer(R.string.no),
            positiveListener = { dialog, _ ->
                deleteSegmentById(segment)
                dialog.cancel()
            },
            negativeListener = { dialog, _ -> dialog.cancel() },
            cancelable = false,
        )
    }

    /**
     * Starts on today with no timer filter; no data loads until onWeekDayClick is called.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        selectedTimer = ""
        selectedDay = getDay().start
    }

    fun onSaveClick(editItem: TimelineEditItem) {
        // Builds the same sorted copy and new-segment placeholder as checkNeighborSegments, then
        // hands it to saveData.
        val allSegments = segmentsByDays?.let {
            val allDaySegments = it
                .sortedWith(compareBy<SegmentsData>(
                    { segment -> segment.segmentStart },
                    { segment -> segment.segmentStop }
                ))
                .toList()
            allDaySegments.toMutableList()
        }
        if (editItem.segmentUUID.isEmpty()) {
            allSegments?.add(
                SegmentsData(
                    "",
                    editItem.segmentStart,
                    editItem.segmentStop,
                    editItem.timerUUID ?: ""
                )
            )
        }
        saveData(
            editItem,
            allSegments
        )
    }

    fun onTimelineItemClick(timeline: TimelineItem, selectedIndex: Int) {
        // Editing opens only while all timers are shown; with a timer filter active, clicks do
        // nothing.
        if (selectedTimer.isEmpty()) {
            val item = TimelineEditItem(
                timerUUID = timeline.timerUUID,
                color = timeline.color,
                segmentUUID = timeline.segmentUUID,
                segmentStart = timeline.segmentStart,
                segmentStop = timeline.segmentStop,
                mood = timeline.mood,
                comment = timeline.comment,
            )
            viewState.bindEdit(item, selectedIndex, timerList, false, false)
        }
    }

    fun onTimerClick(line: TimerLine?) {
        // A null line means all timers.
        selectedTimer = line?.uuid ?: ""
        getSelectedTimelines()
    }

    fun onWeekDayClick(day: WeekDay?) {
        // A null day loads today. Clearing disposable cancels the previous day's streams before
        // the new range is subscribed.
        val date = day?.timeInMillis?.getDay() ?: getDay()
        selectedDay = date.start
        disposable.clear()
        val disposableTimelines = Flowables.combineLatest(
            timerRepository.getTimerSegmentsWithFocus(date.start, date.end),
            habitRepository.getHabitRepeatsInRangeRx(date.start, date.end)
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { onWeekDayClick(date, it) },
                { Timber.e(it) }
            )
        disposable.add(disposableTimelines)
    }

    fun openSubscription() {
        // Signed-in users see the premium banner; everyone else gets the sign-in dialog instead.
        if (authRepository.isAuthorizationState) {
            navigator.showDialogFragment(PremiumBannerScreen(PremiumBannerFragment::class.java.simpleName))
        } else {
            navigator.showDialogFragment(AuthDialogScreen(AuthDialogFragment::class.java.simpleName))
        }
    }

    fun onBackPressed() {
        navigator.popScreen()
    }

    fun onSettingsClicked() {
        navigator.openDrawer()
    }

    fun syncData() {
        stateRepository.synchronizationTrigger()
    }
}
