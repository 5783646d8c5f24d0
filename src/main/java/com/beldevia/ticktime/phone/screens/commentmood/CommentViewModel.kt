/*
 * Backs an edit screen for one segment: it loads either a timer segment or a focus interval by
 * segmentID, depending on CommentType, and exposes it as LiveData together with enable flags for
 * the start and stop step buttons and a dismiss flag. Start and stop edits are checked against the
 * other segments from the day range given by getDay(). If an edit would move a neighbour's border,
 * a confirmation dialog applies it instead. Saving writes the result through the repositories,
 * enqueues a WorkManager sync job and then raises dismiss. The segment load and the day load start
 * together from init and finish in either order.
 */
package com.beldevia.ticktime.phone.screens.commentmood

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.service.FocusNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import com.beldevia.ticktime.phone.screens.timeline.getChangedSegments
import com.beldevia.ticktime.phone.screens.timeline.isChangedSegmentsBorder
import com.beldevia.ticktime.phone.service.FocusTimerPushService
import com.beldevia.ticktime.phone.util.getTimeWithoutSecond
import com.beldevia.ticktime.phone.util.setFiveMinutes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import timber.log.Timber

/**
 * type chooses between the timer path (TIMER, TIMER_RUNNING) and the focus path for loading and
 * saving; segmentID is the id for both a timer segment and a focus interval.
 */
class CommentViewModel(
    private val type: CommentType,
    val segmentID: String,
    val repository: ITimerRepositoryK, val navigator: ApplicationNavigator,
    val stateRepository: IApplicationStateRepository,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * Holds the copy being edited. Note and mood are changed in place on this object without
     * setting value again, so observers are not notified of those two fields, but onSaveClick
     * still reads them.
     */
    private val _segment = MutableLiveData<SegmentsData>()
    val segment: LiveData<SegmentsData> = _segment

    /**
     * The first flag allows stepping the start earlier and the second allows stepping it later, as
     * computed in checkEnableButton.
     */
    private val _startButtonEnable = MutableLiveData<Pair<Boolean, Boolean>>()
    val startButtonEnable: LiveData<Pair<Boolean, Boolean>> = _startButtonEnable

    /**
     * The first flag allows stepping the stop earlier and the second allows stepping it later.
     */
    private val _stopButtonEnable = MutableLiveData<Pair<Boolean, Boolean>>()
    val stopButtonEnable: LiveData<Pair<Boolean, Boolean>> = _stopButtonEnable

    private val _dismiss = MutableLiveData<Boolean>()
    val dismiss: LiveData<Boolean> = _dismiss

    /**
     * Every coroutine launched here uses this handler, so any uncaught failure in loading or
     * saving goes to navigator.handleErrorOnMain.
     */
    private val errorHandler = CoroutineExceptionHandler { _, ex ->
        navigator.handleErrorOnMain(ex)
    }

    /**
     * Only the dialog's positive action sets this, and nothing resets it. After one confirmation,
     * later border-moving edits are applied without asking again.
     */
    private val hasAgreement = MutableLiveData<Boolean>(false)

    /**
     * These stay empty until getSegmentsByCurrentDay finishes. Before that, neighbour checks and
     * saves see no other segments.
     */
    private var segments: List<SegmentsData> = listOf()

    private var focusSegments: List<FocusData> = listOf()

    init {
        loadSegment()
        getSegmentsByCurrentDay()
    }

    /**
     * A running segment has a null segmentStop, so the current time stands in as its end. Each
     * flag tests the value setFiveMinutes gives for a step of -1 or +1. The stop can step down
     * while the result stays at or after the start, and up while the result is neither past now
     * nor past the end of the start's day. The start can step down while it stays within its own
     * day, and up while it stays at or before the end. Nothing is posted while the segment is
     * still null.
     */
    private fun checkEnableButton() {
        _segment.value?.let { segment ->
            val currentTime = System.currentTimeMillis()
            val end = segment.segmentStop ?: currentTime
            val leftSide = setFiveMinutes(end, -1) >= segment.segmentStart
            val rightSide =
                setFiveMinutes(end, 1) <= currentTime && setFiveMinutes(
                    end,
                    1
                ) <= getDay(segment.segmentStart).end
            _stopButtonEnable.value = leftSide to rightSide
            val leftSideStart = setFiveMinutes(segment.segmentStart, -1) >= getDay(
                segment.segmentStart
            ).start
            val rightSideStart = setFiveMinutes(segment.segmentStart, 1) <= end
            _startButtonEnable.value = leftSideStart to rightSideStart
        }
    }

    /**
     * Wraps the proposed segment in a TimelineEditItem and sorts the day's segments by start, then
     * stop, before asking isChangedSegmentsBorder. When borders would move and no agreement exists
     * yet, it opens the dialog with the proposed times. The caller then skips applying them, and
     * the dialog applies them if confirmed. The result ignores agreement, so callers combine it
     * with hasAgreement.
     */
    private fun checkNeighborSegments(changedSegment: SegmentsData,startTime:Long,stopTime:Long): Boolean {
        val item = TimelineEditItem(
            changedSegment.timerUUID,
            null,
            segmentID, changedSegment.segmentStart,
            changedSegment.segmentStop,
            comment = changedSegment.note,
            mood = changedSegment.mood
        )
        val segmentsSorted = segments.sortedWith(compareBy({ it.segmentStart }, { it.segmentStop }))
            .toMutableList()
        val isChangeBorder = isChangedSegmentsBorder(item, segmentsSorted)
        Timber.d("TEST changed neighbor $isChangeBorder")
        if (isChangeBorder && hasAgreement.value != true)
            showAlertDialog(startTime,stopTime)
        return isChangeBorder
    }

    /**
     * Loads the day's segments with their focus data off the main thread. The focus entries of all
     * segments are flattened into one list for getChangedSegments.
     */
    private fun getSegmentsByCurrentDay() {
        val day = getDay()
        viewModelScope.launch(errorHandler) {
            val segmentsList = withContext(Dispatchers.IO) {
                repository.getTimerSegmentsWithFocus(day.start, day.end)
            }
            focusSegments = segmentsList.flatMap {
                it.focusSegments
            }
            segments = segmentsList.map { it.segment }.toMutableList()
        }
    }

    /**
     * The dialog cannot be cancelled. Yes records agreement and copies startTime and stopTime onto
     * the current segment. No only closes the dialog, so the segment stays as it was.
     */
    private fun showAlertDialog(startTime: Long,stopTime: Long) {
        navigator.showDialog(
            title = TextContainer.ResContainer(R.string.titleAttention),
            message = TextContainer.ResContainer(R.string.timeline_save_attention),
            positiveButton = TextContainer.ResContainer(R.string.yes),
            negativeButton = TextContainer.ResContainer(R.string.no),
            positiveAction = { _, _ ->
                hasAgreement.value = true
                _segment.value = _segment.value?.copy(segmentStart =startTime,segmentStop = stopTime)
            },
            negativeAction = { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            },
            cancelable = false
        )
    }

    /**
     * Stops any notification sound before recording the mood in place.
     */
    fun onMoodChanged(mood: Int) {
        stopSound()
        _segment.value?.mood =
            mood
    }

    /**
     * The parameter type, not the constructor's, picks the branch. On the timer path,
     * getChangedSegments returns segments and focus data to update or delete. Every day segment
     * that shares a parentUUID with an updated one is added so the whole group is saved. distinct
     * drops duplicates, and any entry with an empty uuid gets a random UUID. Updates run before
     * deletes, and sync and dismiss follow only after both. On the focus path, a null note is
     * stored as empty and a null mood as 0.
     */
    fun onSaveClick(type: CommentType) {
        val segment = _segment.value ?: return
        if (type == CommentType.TIMER || type == CommentType.TIMER_RUNNING) {
            val item = TimelineEditItem(
                segment.timerUUID,
                null,
                segmentID, segment.segmentStart, segment.segmentStop,
                comment = segment.note,
                mood = segment.mood
            )
            val changedSegments = getChangedSegments(item, segments, focusSegments)
            val changedIds = changedSegments.updateSegments.mapNotNull { it.parentUUID }.distinct()
            val appendedSegments = segments.filter { changedIds.contains(it.parentUUID) }
            val updateSegmentsList =
                (changedSegments.updateSegments + appendedSegments).distinct().map { updateSegment ->
                    if (updateSegment.uuid.isEmpty()) {
                        updateSegment.copy(uuid = UUID.randomUUID().toString())
                    } else {
                        updateSegment
                    }
                }
            viewModelScope.launch(errorHandler) {
                updateSegments(updateSegmentsList, changedSegments.updateFocusSegments)
                deleteSegments(changedSegments.deleteSegments, changedSegments.deleteFocusSegments)
                workManager.enqueue(
                    TimerNetworkWorker.request(
                        TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                        listOf(segmentID)
                    )
                )
                _dismiss.value = true
            }
        } else {
            viewModelScope.launch(errorHandler) {
                withContext(Dispatchers.IO) {
                    repository.updateCommentForFocusSegment(
                        comment = segment.note.orEmpty(),
                        position = segment.mood ?: 0,
                        id = segmentID
                    )
                }
                // The sync job is keyed by the interval's segmentUUID, not by segmentID, so the
                // interval is read back after the update.
                val focusSegment = repository.getFocusIntervalById(segmentID)
                workManager.enqueue(
                    FocusNetworkWorker.request(
                        action = FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
                        uuids = listOf(focusSegment.segmentUUID)
                    )
                )
                _dismiss.value = true
            }
        }
    }

    /**
     * Stepping down is allowed only while the new start stays at or after the start of its day.
     * Stepping up is allowed only while it stays at or before the stop, or the current time for a
     * running segment. Both directions then pass the neighbour check. The button flags are
     * recomputed even when nothing changed.
     */
    fun onStartTimeChanged(decrement: Boolean) {
        _segment.value?.let { segment ->
            if (decrement) {
                val startDay = getDay(segment.segmentStart).start
                val startTime = setFiveMinutes(segment.segmentStart, -1)
                val changedSegment = segment.copy(segmentStart = startTime)
                // True when the new start stays on or after the start of
                // its day.
                val isWithinDay = startTime >= startDay
                if (isWithinDay) {
                    val endTime = segment.segmentStop ?: System.currentTimeMillis()
                    if (!checkNeighborSegments(changedSegment,startTime,endTime) || hasAgreement.value == true) {
                        _segment.value = changedSegment
                    }
                }
            } else {
                val startTime = setFiveMinutes(segment.segmentStart, 1)
                val endTime = segment.segmentStop ?: System.currentTimeMillis()
                val changedSegment = segment.copy(segmentStart = startTime)
                val isBeforeEnd = startTime <= endTime
                if (isBeforeEnd) {
                    if (!checkNeighborSegments(changedSegment,startTime,segment.segmentStop ?: System.currentTimeMillis()) || hasAgreement.value == true) {
                        _segment.value = changedSegment
                    }
                }
            }
        }

        checkEnableButton()
    }

    /**
     * A running segment steps from the current time. The change is accepted in three cases: a step
     * down that stays at or after the start; on the same day as getDay(), a new stop not later
     * than now; on another day, a new stop not past that day's end. All three cases also require
     * the neighbour check to pass or agreement to exist.
     */
    fun onStopTimeChanged(decrement: Boolean) {
        _segment.value?.let { segment ->
            val stopTime = segment.segmentStop ?: System.currentTimeMillis()
            val newStopTime = if (decrement) {
                setFiveMinutes(stopTime, -1)
            } else {
                setFiveMinutes(stopTime, 1)
            }
            val storedDay = getDay(segment.segmentStart)
            val currentDay = getDay()
            val changedSegment = segment.copy(segmentStop = newStopTime)
            val hasNeighbors = checkNeighborSegments(changedSegment, segment.segmentStart, newStopTime)
            val canChange = !hasNeighbors || hasAgreement.value == true
            val isCorrectBottomBorder = decrement && newStopTime >= segment.segmentStart && canChange
            val isCorrectTopCurrentDayBorder =
                currentDay.start == storedDay.start && newStopTime <= System.currentTimeMillis() && canChange
            val isCorrectDayBorder =
                currentDay.start != storedDay.start && newStopTime <= storedDay.end && canChange
            if ((isCorrectBottomBorder || isCorrectDayBorder || isCorrectTopCurrentDayBorder)) {
                _segment.value = changedSegment
            }
        }
        checkEnableButton()
    }

    /**
     * Picked times are clamped to keep start at or before stop and passed through
     * getTimeWithoutSecond. For example, with a stop of 10:30 and a picked start of 10:45, the
     * start becomes 10:30. A picked stop earlier than the start becomes the start.
     */
    fun onTimeSelected(isStartChanged: Boolean, time: Long) {
        _segment.value?.let { segment ->
            if (isStartChanged) {
                val stopTime = segment.segmentStop ?: System.currentTimeMillis()
                val startTime = if (stopTime <= time) {
                    getTimeWithoutSecond(stopTime)
                } else {
                    getTimeWithoutSecond(time)
                }
                val changedSegment = segment.copy(segmentStart = startTime)
                if (!checkNeighborSegments(changedSegment, startTime, segment.segmentStop ?: System.currentTimeMillis()) || hasAgreement.value == true) {
                    _segment.value = changedSegment
                }
            } else {
                val newStopTime = if (time <= segment.segmentStart) {
                    getTimeWithoutSecond(segment.segmentStart)
                } else {
                    getTimeWithoutSecond(time)
                }
                val changedSegment = segment.copy(segmentStop = newStopTime)
                if (!checkNeighborSegments(changedSegment, segment.segmentStart, newStopTime) || hasAgreement.value == true) {
                    _segment.value = changedSegment
                }
            }
        }
        checkEnableButton()
    }

    /**
     * For focus types, a SegmentsData is built from the interval with the same id and its
     * segmentUUID as parentUUID. This lets the shared editing and button logic work on it.
     */
    private fun loadSegment() {
        viewModelScope.launch(errorHandler) {
            if (type == CommentType.TIMER || type == CommentType.TIMER_RUNNING) {
                _segment.value = withContext(Dispatchers.IO) {
                    repository.getSegmentById(segmentID)
                }
                checkEnableButton()
            } else {
                val focusSegment = repository.getFocusIntervalById(segmentID)
                val segment = SegmentsData(
                    segmentID,
                    focusSegment.segmentStart,
                    focusSegment.segmentStop,
                    "",
                    parentUUID = focusSegment.segmentUUID
                )

                _segment.value = segment
                checkEnableButton()
            }
        }
    }

    /**
     * Deletes the listed focus data first, then the focus data of the deleted segments by their
     * uuids, then the segments, and finally marks segments as edited.
     */
    private suspend fun deleteSegments(
        deleteSegments: List<SegmentsData>,
        deleteFocusSegments: List<FocusData>
    ) {
        withContext(Dispatchers.IO) {
            val ids = deleteSegments.map { it.uuid }
            repository.deleteFocusSegments(deleteFocusSegments)
            repository.deleteFocusSegmentsByIds(ids)
            repository.deleteSegments(deleteSegments)
            stateRepository.segmentsEdited()
        }

    }

    /**
     * Writes segments, then focus data, on the IO dispatcher, then marks segments as edited so
     * state observers can refresh.
     */
    private suspend fun updateSegments(
        updateSegmentsList: List<SegmentsData>,
        updateFocusSegments: List<FocusData>
    ) {
        withContext(Dispatchers.IO) {
            repository.updateSegments(updateSegmentsList)
            repository.updateFocusSegmentsK(updateFocusSegments)
            stateRepository.segmentsEdited()
        }
    }

    /**
     * Stored in place on the current segment, and read later by onSaveClick.
     */
    fun onCommentChanged(comment: String) {
        _segment.value?.note =
            comment
    }

    fun stopSound() {
        FocusTimerPushService.stopNotificationSound()
    }

    /**
     * Resets the focus interval's comment to empty and its mood position to 0, then syncs and
     * dismisses the same way the focus branch of onSaveClick does.
     */
    fun updateDefaultFocusSegment() {
        viewModelScope.launch(errorHandler) {
            withContext(Dispatchers.IO) {
                repository.updateCommentForFocusSegment(
                    comment = "",
                    position = 0,
                    id = segmentID
                )
            }
            val focusSegment = repository.getFocusIntervalById(segmentID)
            workManager.enqueue(
                FocusNetworkWorker.request(
                    action = FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
                    uuids = listOf(focusSegment.segmentUUID)
                )
            )
            _dismiss.value = true
        }
    }
}
