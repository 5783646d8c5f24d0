/*
 * Keeps a focus screen in step with the active timer and its focus countdown. It copies the
 * interactor's active-timer flow and active-focus flow into LiveData, and runs one shared
 * half-second ticker that republishes the timer and recomputes the countdown. It turns user
 * actions into segment state writes, WorkManager requests and dialog navigation. Dialog results
 * come back through resultsBuffer under the companion tags. The active-focus flow is collected
 * only between onScreenResumed and onScreenPaused, so focus updates and comment prompts depend on
 * that call order.
 */
package com.beldevia.ticktime.phone.screens.focus

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import com.beldevia.datacore.coroutines.SerialJob
import com.beldevia.datacore.extensions.into
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.IFocusSettingsRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.PremiumFeature
import com.beldevia.ticktime.data.service.FocusNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.phone.model.focus.MusicData
import com.beldevia.ticktime.phone.navigation.AuthDialogScreen
import com.beldevia.ticktime.phone.navigation.CommentMoodScreen
import com.beldevia.ticktime.phone.navigation.FocusTimersScreen
import com.beldevia.ticktime.phone.navigation.PremiumBannerScreen
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.commentmood.CommentResult
import com.beldevia.ticktime.phone.screens.commentmood.CommentType
import com.beldevia.ticktime.phone.screens.focus.dto.FocusTimerState
import com.beldevia.ticktime.phone.screens.mainactivity.getUnblockedTimerIds
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.ticktime.phone.util.getIconRes
import com.beldevia.uicore.Event
import com.beldevia.uicore.onEachEvent
import com.beldevia.uicore.setEvent

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor takes the interactor, repositories, navigator, results buffer and WorkManager;
 * every screen action is routed through these.
 */
class FocusViewModel(
    private val timerInteractor: ITimerRunnerInteractor,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val appStateRepository: IApplicationStateRepository,
    private val focusSettingsRepository: IFocusSettingsRepository,
    private val navigator: ScopedNavigator,
    private val resultsBuffer: ScreenResultsBuffer,
    private val workManager: WorkManager,
    private val authorizationRepository: IAuthorizationRepository
) : ViewModel() {

    /**
     * Used with the one-shot launches below, so an uncaught exception in them only prints its
     * stack trace. The flow collectors started with launchIn do not carry this handler.
     */
    private val coroutineErrorHandler =
        CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    /**
     * Holds the focus record together with the active timer's icon color. Each of the two flows
     * rebuilds it with its own half and copies the other half from the previous value.
     */
    private val _currentFocus: MutableLiveData<FocusTimerState> = MutableLiveData()
    val currentFocus: LiveData<FocusTimerState> = _currentFocus

    /**
     * Holds the running timer, or null. It is set from activeTimerFlow, and several actions clear
     * it locally before that flow reports the change.
     */
    private val _activeTimerWithGoal: MutableLiveData<Timer?> = MutableLiveData()
    val activeTimerWithGoal: LiveData<Timer?> = _activeTimerWithGoal

    private val _events: MutableLiveData<Event<FocusScreenEvent>> = MutableLiveData()
    val events: LiveData<Event<FocusScreenEvent>> = _events

    /**
     * Set only by onFocusTimeChanged on a paused focus. onToggleFocusClicked reads it to decide
     * whether the resumed duration also becomes the default, then resets it.
     */
    private var timeChangedWhenPaused: Boolean = false

    private val _timerTick: MutableLiveData<Timer?> = MutableLiveData()
    val timerTick: LiveData<Timer?> = _timerTick

    private val _focusTick: MutableLiveData<FocusTickerData> = MutableLiveData()
    val focusTick: LiveData<FocusTickerData> = _focusTick

    /**
     * These two flags record which consumers need the shared ticker. The stop methods cancel the
     * ticker only when both flags are false.
     */
    private var focusTicking = false
    private var timerTicking = false
    private val tickerJob = SerialJob()
    /**
     * Holds the active-focus collection, which lives from onScreenResumed until onScreenPaused
     * cancels it.
     */
    private var job: Job? = null

    private val _focusScreenState = MutableLiveData<FocusScreenState>()
    val focusScreenState = _focusScreenState as LiveData<FocusScreenState>

    /**
     * Holds the coroutine started by onFocusTimeChanged.
     */
    private val saveFocusTimeJob = SerialJob()

    /**
     * reloadFocus sets this for a paused focus. The next PAUSED emission then takes the reset
     * branch instead of applying the remaining time, and that branch clears the flag.
     */
    private var timerFocusReloaded = false
    /**
     * openTimerListDialog fills this list; startTimer lets these ids start without the premium
     * feature.
     */
    private var unblockedTimerIds: List<String> = emptyList()

    /**
     * Results observers are registered before the data observers, so dialog results are listened
     * for from construction.
     */
    init {
        initResultsObserving()
        initObservers()
    }

    /**
     * Reads the active timer synchronously, then writes the state to that timer's last segment off
     * the caller's stack. It does nothing if no timer is active or the last segment has no uuid.
     */
    private fun changeFocusSegmentState(
        state: FocusState,
        mood: Int? = null,
        note: String? = null
    ) {
        val timer = _activeTimerWithGoal.value ?: return
        viewModelScope.launch(coroutineErrorHandler) {
            timer.lastSegment?.uuid?.let { segmentId ->
                timerInteractor.updateFocusSegmentState(
                    segmentUuid = segmentId,
                    state = state,
                    mood = mood,
                    note = note
                )
            }
        }
    }

    /**
     * Each call subscribes anew and replaces job. A RUNNING focus starts the focus tick and closes
     * any open focus comment dialog; any other state stops the focus tick and may prompt for a
     * comment.
     */
    private fun initCommentScreenObserves() {
        job = timerInteractor
            .activeFocusFlow()
            .onEach { focusData ->
                if (focusData?.state == FocusState.RUNNING) {
                    startFocusTick()
                    dismissDialogFragment(TAG_COMMENT_FOCUS)
                } else {
                    Timber.d("TEST =* comment $focusData")
                    stopFocusTick()
                    // The comparison uses _currentFocus before the update below, so it sees the
                    // previous state. For example, RUNNING to FINISHED with no note opens the
                    // dialog, but a repeated FINISHED emission does not. PAUSED never prompts.
                    if (focusData?.state != _currentFocus.value?.focus?.state && focusData?.state != FocusState.PAUSED && focusData?.note == null) {
                        _activeTimerWithGoal
                            .value
                            ?.takeIf { focusData?.segmentUUID == it.lastSegment?.uuid }
                            ?.let {
                                // The prompt appears only if the focus belongs to the active
                                // timer's last segment.
                                runCommentScreen(
                                    timer = it,
                                    tag = TAG_COMMENT_FOCUS,
                                    commentType = CommentType.FOCUS
                                )
                            }
                    }
                }
                // The color is kept from the previous value because activeTimerFlow supplies it.
                _currentFocus.value =
                    FocusTimerState(focus = focusData, color = _currentFocus.value?.color)
                // && binds tighter than ||, so this reads as RUNNING, or PAUSED while not
                // reloaded. A null state counts as STOPPED and goes to the reset branch.
                if (focusData?.state == FocusState.RUNNING || (focusData?.state ?: FocusState.STOPPED) == FocusState.PAUSED && !timerFocusReloaded) {
                    if (focusData?.state == FocusState.PAUSED) {
                        if (focusData != null) {
                            // Remaining time is the planned time minus the time spent in the
                            // segment. For example, with time 1,500,000 ms, segmentStart 1,000 and
                            // segmentStop 601,000, the result is 900,000 ms. Without a
                            // segmentStop, the current time is used.
                            val focusDuration =
                                (focusData.time ?: 0L) - ((focusData.segmentStop
                                    ?: System.currentTimeMillis()) - focusData.segmentStart)

                            _events.setEvent(
                                FocusScreenEvent.ApplyTime(
                                    focusDuration,
                                    focusSettingsRepository.defaultFocusDuration
                                )
                            )
                        }
                    }
                } else {
                    // Finished, stopped, null, or a paused focus after a reload all reset the
                    // display to the default duration.
                    timerFocusReloaded = false
                    val defaultFocusDuration = focusSettingsRepository.defaultFocusDuration
                    _focusTick.value = FocusTickerData(
                        left = defaultFocusDuration,
                        maxValue = defaultFocusDuration
                    )
                    _events.setEvent(FocusScreenEvent.RestoreDefaultTime(defaultFocusDuration))
                }
            }
            .launchIn(this.viewModelScope)
    }

    private fun initObservers() {
        appStateRepository
            .activeTimerChangedFlow()
            .onEach { timerId ->
                if (_activeTimerWithGoal.value?.timer?.uuid?.let { activeId -> timerId != activeId } == true) {
                    _activeTimerWithGoal.value = null
                }
            }
            .launchIn(viewModelScope)

        timerInteractor
            .activeTimerFlow()
            .onEach { timer ->
                // A finished focus of the latest segment without mood and note still needs its comment screen
                val focusData = _currentFocus.value?.focus
                val needsFocusComment = focusData?.state == FocusState.FINISHED &&
                        focusData.segmentUUID == timer?.lastSegment?.uuid &&
                        focusData.mood == null &&
                        focusData.note == null
                if (timer != null && needsFocusComment) {
                    runCommentScreen(timer, TAG_COMMENT_FOCUS, CommentType.FOCUS)
                }

                _activeTimerWithGoal.value = timer

                // The focus is kept and only the color is replaced; a null timer clears the color.
                _currentFocus.value = FocusTimerState(
                    focus = _currentFocus.value?.focus,
                    color = timer?.timer?.iconColor
                )
                // A non-null timer starts the timer tick; null stops it, and the ticker ends only
                // if no focus tick remains.
                if (timer != null) {
                    startTick()
                } else {
                    stopTick()
                }
            }
            .launchIn(viewModelScope)

        // The sound is null when the saved soundId matches no entry in MusicData.MUSIC_LIST.
        focusSettingsRepository.focusSettings()
            .onEach { focusSettings ->
                _focusScreenState.value = FocusScreenState(
                    sound = MusicData.MUSIC_LIST.find { musicData -> musicData.id == focusSettings.soundId },
                    defaultFocusDuration = focusSettings.defaultDuration
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Each result is read under the same tag that the dialog was opened with. The two comment
     * handlers run on Dispatchers.Default through flowOn.
     */
    private fun initResultsObserving() {
        resultsBuffer.getResultLD<CommentResult>(TAG_COMMENT_TIMER)
            .asFlow()
            .onEachEvent { result ->
                timerInteractor.updateCommentForSegment(
                    note = result.comment,
                    mood = result.mood,
                    segmentUuid = result.segmentUUID
                )
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        resultsBuffer.getResultLD<CommentResult>(TAG_COMMENT_FOCUS)
            .asFlow()
            .onEachEvent { result ->
                timerInteractor.updateCommentForFocusSegment(
                    note = result.comment,
                    mood = result.mood,
                    segmentUuid = result.segmentUUID
                )
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        resultsBuffer.getResultLD<TimersDialogResult>(TAG_TIMERS)
            .asFlow()
            .onEachEvent {
                // Choosing the already active timer does nothing. Any other timer is started with
                // the focus time carried in the result.
                if (it.timer.uuid != _activeTimerWithGoal.value?.timer?.uuid) {
                    startTimer(it.timer, it.time)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun runCommentScreen(timer: Timer, tag: String, commentType: CommentType) {
        // A focus comment targets the current focus record's own uuid. A timer comment targets the
        // last segment's parent, or the segment itself when it has no parent. If no id is found,
        // no dialog opens.
        val segmentId = if (tag == TAG_COMMENT_FOCUS) {
            _currentFocus.value?.focus?.uuid
        } else {
            timer.lastSegment?.parentUUID ?: timer.lastSegment?.uuid
        } ?: return
        navigator.showDialogFragment(
            CommentMoodScreen(
                tag = tag,
                iconColor = timer.timer.iconColor,
                iconRes = timer.timer.getIconRes() ?: 0,
                timerName = timer.timer.name,
                segmentUUID = segmentId,
                type = commentType,
                isAllowComment = timer.timer.isAllowComment,
                isAllowMood = timer.timer.isAllowMood,
                isAllowEditTime = timer.timer.isAllowEditTime
            )
        )
    }

    private fun startFocusTick() {
        focusTicking = true
        startTicker()
    }

    private fun startFocusWithLatestSegment(time: Long, withChangeSettings: Boolean) {
        _activeTimerWithGoal.value?.lastSegment?.uuid?.let {
            viewModelScope.launch(coroutineErrorHandler) {
                startFocusTimer(
                    time = time,
                    segmentUUID = it,
                    withChangeSettings = withChangeSettings
                )
            }
        }
    }

    private fun startTick() {
        timerTicking = true
        startTicker()
    }

    /**
     * Emits every 500 ms after a first 50 ms delay and is collected in viewModelScope, so the
     * LiveData writes happen on the main thread. Each tick republishes the active timer for
     * elapsed-time redraws. While focusTicking is set, it recomputes the countdown: for example,
     * time 1,500,000 ms started 600,000 ms ago leaves 900,000 ms.
     */
    private fun startTicker() {
        ticker(delayMillis = 500, initialDelayMillis = 50)
            .consumeAsFlow()
            .onEach {
                _activeTimerWithGoal.value?.let {
                    _timerTick.value = it
                }

                if (focusTicking) {
                    _currentFocus.value?.focus?.let { focus ->
                        val timeLeft =
                            (focus.time ?: 0L) - (System.currentTimeMillis() - focus.segmentStart)
                        Timber.d("TESTING on focus tick left time $timeLeft")
                        if (timeLeft <= 0L) {
                            // Because focusTicking stays set, FINISHED is written on each tick
                            // until activeFocusFlow emits a non-RUNNING state and stops the focus
                            // tick.
                            changeFocusSegmentState(FocusState.FINISHED)
                            val defaultFocusDuration = focusSettingsRepository.defaultFocusDuration
                            _focusTick.value =
                                FocusTickerData(
                                    left = defaultFocusDuration,
                                    maxValue = defaultFocusDuration
                                )
                        } else {
                            _focusTick.value = FocusTickerData(
                                left = timeLeft,
                                maxValue = focus.time ?: 0L
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
            .into(tickerJob)
    }

    /**
     * A timer may start if its id was unblocked in the last list snapshot or the INFINITE_TIMERS
     * feature is enabled. Otherwise, signed-in users get the premium banner and everyone else gets
     * the sign-in dialog.
     */
    private fun startTimer(data: TimerData, time: Long? = null) {
        if (unblockedTimerIds.contains(data.uuid) || subscriptionsRepository.isFeatureEnabled(
                PremiumFeature.INFINITE_TIMERS
            )
        ) {
            // The previously active timer first gets its comment dialog and is cleared locally.
            _activeTimerWithGoal.value?.let {
                runCommentScreen(it, TAG_COMMENT_TIMER, CommentType.TIMER)
                _activeTimerWithGoal.value = null
            }
            viewModelScope.launch(Dispatchers.IO + coroutineErrorHandler) {
                // A focus time starts the timer together with a focus; without one, the timer is
                // only toggled.
                time?.let { timerInteractor.startTimerAndFocus(data, it) } ?: timerInteractor.toggleTimer(data.uuid)
            }
        } else {
            if (authorizationRepository.isAuthorizationState) {
                navigator.showDialogFragment(
                    PremiumBannerScreen(
                        PremiumBannerFragment::class.java.simpleName
                    )
                )
            } else {
                navigator.showDialogFragment(
                    AuthDialogScreen(
                        AuthDialogFragment::class.java.simpleName
                    )
                )
            }
        }
    }

    /**
     * Cancels the ticker only if the timer tick is also off.
     */
    private fun stopFocusTick() {
        focusTicking = false
        if (timerTicking != true) {
            tickerJob.cancel()
        }
    }

    /**
     * Cancels the ticker only if the focus tick is also off.
     */
    private fun stopTick() {
        timerTicking = false
        if (focusTicking != true) {
            tickerJob.cancel()
        }
    }

    private fun updateFocusInterval(segmentId: String) {
        val request = FocusNetworkWorker.request(
            FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
            listOf(segmentId)
        )
        // From Android 12 (API 31), an expedited FocusNetworkWorker request with no input runs
        // first, and the update runs after it succeeds. If the expedited quota is exhausted, it
        // runs as normal work. Older versions enqueue the update alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val expeditedRequest = OneTimeWorkRequestBuilder<FocusNetworkWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            workManager
                .beginWith(expeditedRequest)
                .then(request)
                .enqueue()
        } else {
            workManager.enqueue(request)
        }
    }

    private fun dismissDialogFragment(tag: String) {
        navigator.dismissDialogFragment(tag)
    }

    /**
     * Takes one snapshot of timersFlow on the IO dispatcher, refreshes unblockedTimerIds from it
     * as a side effect, and offers only the idle timers. timeFocus is null when the dialog is
     * opened from openTimers.
     */
    private fun openTimerListDialog(timeFocus: Long?) {
        viewModelScope.launch(coroutineErrorHandler) {
            val timers: List<Timer> = withContext(Dispatchers.IO) {
                timerInteractor.timersFlow().first().also { unblockedTimerIds = getUnblockedTimerIds(it) }.idleTimers
            }
            navigator.showDialogFragment(FocusTimersScreen(Companion.TAG_TIMERS, timers, timeFocus))
        }
    }

    /**
     * The pause is written with an empty note and mood 0, and the interval is then synced through
     * an UPDATE_INTERVAL request.
     */
    private fun pauseFocus() {
        viewModelScope.launch(Dispatchers.IO + coroutineErrorHandler) {
            _activeTimerWithGoal.value
                ?.lastSegment
                ?.let { segment ->
                    timerInteractor.updateFocusSegmentState(
                        segmentUuid = segment.uuid,
                        state = FocusState.PAUSED,
                        note = "",
                        mood = 0
                    )
                    workManager.enqueue(
                        FocusNetworkWorker.request(
                            FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
                            listOf(segment.uuid)
                        )
                    )
                }
        }
    }

    /**
     * Creates a RUNNING focus that starts now with the given duration on the segment, then queues
     * CREATE_INTERVAL. When asked, it also saves the duration as the new default.
     */
    private suspend fun startFocusTimer(
        time: Long,
        segmentUUID: String,
        withChangeSettings: Boolean
    ) {
        withContext(Dispatchers.IO) {
            val focus = FocusData(
                segmentStart = System.currentTimeMillis(),
                time = time,
                segmentUUID = segmentUUID,
                state = FocusState.RUNNING
            )
            timerInteractor.addFocusSegment(focus)
            workManager.enqueue(
                FocusNetworkWorker.request(
                    FocusNetworkWorker.NetworkFocusAction.CREATE_INTERVAL,
                    listOf(segmentUUID)
                )
            )
            if (withChangeSettings) focusSettingsRepository.defaultFocusDuration = time
        }
    }

    fun onFocusTimeChanged(focusTime: Long, focusDefaultTime: Long) {
        _activeTimerWithGoal.value?.lastSegment?.uuid?.let { segmentUUID: String ->
            viewModelScope
                .launch(Dispatchers.IO + coroutineErrorHandler) {
                    // The countdown stops here; it resumes only when activeFocusFlow next emits
                    // RUNNING.
                    stopFocusTick()
                    val focus = _currentFocus.value?.focus ?: return@launch
                    if (!(focus.state == FocusState.RUNNING || focus.state == FocusState.PAUSED)) return@launch
                    // For a running focus, the elapsed time is added so that the remaining time
                    // equals focusTime: started 5 min ago with 20 min chosen gives time 25 min and
                    // 20 min left. For a paused focus, the difference from the default is added:
                    // 30 + 40 − 25 gives 45 min.
                    val newFocusTime = if (focus.state == FocusState.RUNNING) {
                        val runningTime = System.currentTimeMillis() - focus.segmentStart
                        runningTime + focusTime
                    } else {
                        (focus.time ?: 0L) + focusTime - focusDefaultTime
                    }
                    if (focus.state == FocusState.PAUSED) timeChangedWhenPaused = true
                    timerInteractor.updateFocusSegmentState(
                        segmentUuid = segmentUUID,
                        state = null,
                        time = newFocusTime
                    )
                    updateFocusInterval(segmentUUID)
                }
                .into(saveFocusTimeJob)
        }
    }

    /**
     * Stops focus observation; the ticking flags and ticker are left as they are.
     */
    fun onScreenPaused() {
        appStateRepository.setFocusScreenActive(false)
        job?.cancel()
    }

    /**
     * Must pair with onScreenPaused, because each resume starts a new subscription.
     */
    fun onScreenResumed() {
        initCommentScreenObserves()
        appStateRepository.setFocusScreenActive(true)
        appStateRepository.synchronizationTrigger()
    }

    fun onSettingsClicked() {
        navigator.openDrawer()
    }

    /**
     * The focus is stopped with its existing mood and note (0 and an empty string when absent)
     * before the active timer is cleared. The toggle runs on the IO dispatcher, and the second
     * element of its result lists the segments sent for sync.
     */
    fun onStopTimerClicked() {
        val timer = _activeTimerWithGoal.value ?: return
        val mood = _currentFocus.value?.focus?.mood ?: 0
        val note = _currentFocus.value?.focus?.note.orEmpty()
        stopFocus(mood = mood, note = note)
        _activeTimerWithGoal.value = null
        viewModelScope.launch(coroutineErrorHandler) {
            val affectedSegmentIds = withContext(Dispatchers.IO) {
                timerInteractor.toggleTimer(timer.timer.uuid)
            }
            runCommentScreen(timer, TAG_COMMENT_TIMER, CommentType.TIMER)
            changeFocusSegmentState(FocusState.STOPPED)

            // Segments are synced only when the user is signed in and synchronization is enabled.
            if (authorizationRepository.isAuthorizationState) {
                if (appStateRepository.isSynchronizationEnabled()) {
                    workManager.enqueue(
                        TimerNetworkWorker.request(
                            TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                            affectedSegmentIds.second
                        )
                    )
                }
            }
        }
    }

    /**
     * If timer is null open timer list dialog, if timer already running then pause it.
     *
     * @param timeFocus user's last time to focus
     */
    fun onToggleFocusClicked(timeFocus: Long) {
        val timer = activeTimerWithGoal.value?.timer
        val state = currentFocus.value

        if (timer == null) {
            openTimerListDialog(timeFocus)
        } else {
            // PAUSED starts a new focus on the last segment and saves the duration as the default
            // only if it was changed while paused. RUNNING pauses. Any other state, including
            // null, starts a fresh focus and saves its duration as the default.
            when (state?.focus?.state) {
                FocusState.PAUSED -> {
                    startFocusWithLatestSegment(timeFocus, timeChangedWhenPaused)
                    timeChangedWhenPaused = false
                }
                FocusState.RUNNING -> pauseFocus()
                else -> startFocusWithLatestSegment(timeFocus, true)
            }
        }
    }

    fun reloadFocus() {
        val currentFocus = _currentFocus.value?.focus
        if (currentFocus?.state == FocusState.RUNNING) {
            // Extends the running focus so that the remaining time equals the default: 7 min
            // elapsed with a 25 min default gives time 32 min.
            val newTime = (System.currentTimeMillis() - currentFocus.segmentStart) + focusSettingsRepository.defaultFocusDuration
            stopFocusTick()
            viewModelScope.launch(coroutineErrorHandler) {
                withContext(Dispatchers.IO) {
                    timerInteractor
                        .updateFocusSegmentState(
                            segmentUuid = currentFocus.segmentUUID,
                            state = FocusState.RUNNING,
                            time = newTime,
                        )

                    val workRequest = FocusNetworkWorker.request(
                        FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
                        listOf(currentFocus.segmentUUID)
                    )
                    workManager.enqueue(workRequest)
                }
            }
            return
        } else if (currentFocus?.state == FocusState.PAUSED) {

            viewModelScope.launch(Dispatchers.IO + coroutineErrorHandler) {
                val newTime = focusSettingsRepository.defaultFocusDuration
                timerInteractor
                    .updateFocusSegmentState(
                        segmentUuid = currentFocus.segmentUUID,
                        time = newTime,
                    )

                // The flag is set on the main thread, where the focus collector reads it. The
                // following PAUSED emission then resets the display instead of applying time.
                withContext(Dispatchers.Main) {
                    timerFocusReloaded = true
                    val workRequest = FocusNetworkWorker.request(
                        FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
                        listOf(currentFocus.segmentUUID)
                    )
                    workManager.enqueue(workRequest)
                }
            }
            return
        }

        // Any other state: an existing focus is stopped and the display returns to the
        // default duration.
        viewModelScope.launch(coroutineErrorHandler) {
            // A focus in any other state is marked STOPPED; with no focus, only the display is
            // reset.
            currentFocus?.let {
                changeFocusSegmentState(FocusState.STOPPED)
            }
            val defaultFocusDuration = focusSettingsRepository.defaultFocusDuration
            _focusTick.value =
                FocusTickerData(left = defaultFocusDuration, maxValue = defaultFocusDuration)

        }
    }

    /**
     * Uses the TIMER_RUNNING type but the timer tag, so the result is saved through
     * updateCommentForSegment.
     */
    fun runCommentRequest() {
        val timer = _activeTimerWithGoal.value ?: return
        runCommentScreen(timer, TAG_COMMENT_TIMER, CommentType.TIMER_RUNNING)
    }

    /**
     * Writes STOPPED with the given mood and note, and resets the display at once without waiting
     * for the focus flow.
     */
    fun stopFocus(mood: Int? = null, note: String? = null) {
        changeFocusSegmentState(FocusState.STOPPED, mood, note)
        val defaultFocusDuration = focusSettingsRepository.defaultFocusDuration
        _focusTick.value =
            FocusTickerData(left = defaultFocusDuration, maxValue = defaultFocusDuration)
    }

    fun openTimers() {
        openTimerListDialog(null)
    }

    /**
     * The screen state updates when focusSettings emits the new sound id.
     */
    fun updateSoundId(music: MusicData) {
        focusSettingsRepository.soundId = music.id
    }

    /**
     * The companion tags serve both as dialog tags and as result keys; TAG_COMMENT_FOCUS is also
     * used to dismiss the focus comment dialog.
     */
    companion object {
        private const val TAG_COMMENT_FOCUS = "FocusPresenter:comment_focus"
        private const val TAG_COMMENT_TIMER = "FocusPresenter:comment_timer"
        private const val TAG_TIMERS = "FocusPresenter:timers"
    }
}
