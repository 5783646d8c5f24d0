/*
 * Drives the main timer screen: each significant time update restarts the interactor's timer
 * stream, which is combined with the INFINITE_TIMERS premium flag so idle timers outside the
 * unblocked list are marked blocked, and the result is published through LiveData. Clicks toggle,
 * stop, create, reorder or edit timers through the interactor and navigator. When the user is
 * authorized and synchronization is enabled, the changed segments or timers are queued for upload
 * with TimerNetworkWorker. The cached unblockedTimerIds and the active timer value are written by
 * the observer in init and read by the click handlers, so their answers depend on the latest
 * emission.
 */
package com.beldevia.ticktime.phone.screens.mainactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.ticktime.data.dto.TimersWithGoalsData
import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.configs.ConfigsRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.PremiumFeature
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker.NetworkAction
import com.beldevia.ticktime.phone.model.subscription.SkuDetailsUseCase
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.navigation.AuthDialogScreen
import com.beldevia.ticktime.phone.navigation.CommentMoodScreen
import com.beldevia.ticktime.phone.navigation.HintScreens
import com.beldevia.ticktime.phone.navigation.PayWithSimDialogScreen
import com.beldevia.ticktime.phone.navigation.PremiumBannerScreen
import com.beldevia.ticktime.phone.navigation.TimerCreationScreen
import com.beldevia.ticktime.phone.screens.HintType
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.commentmood.CommentResult
import com.beldevia.ticktime.phone.screens.commentmood.CommentType
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo
import com.beldevia.ticktime.phone.util.getIconRes
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainViewModel(
    internal val timerInteractor: ITimerRunnerInteractor,
    private val skuDetailsUseCase: SkuDetailsUseCase,
    private val subscriptionsRepository: ISubscriptionsRepository,
    internal val appStateRepository: IApplicationStateRepository,
    private val resultsBuffer: ScreenResultsBuffer,
    internal val navigator: ScopedNavigator,
    private val configsRepository: ConfigsRepository,
    internal val workManager: WorkManager,
    internal val authorizationRepository: IAuthorizationRepository,
    private val appPreferences: IAppPreferences,
    private val habitRepository: IHabitRepository,
) : ViewModel() {

    /**
     * Attached to each launched coroutine so that a failing interactor or use-case call is logged,
     * any progress dialog is dismissed and the error reaches the navigator instead of crashing the
     * scope.
     */
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        navigator.dismissDialogFragment(TAG_PROGRESS)
        navigator.handleErrorOnMain(throwable)
    }

    private val _timersData =
        MutableLiveData<TimersWithGoalsData>()
    val timerData: LiveData<TimersWithGoalsData> = _timersData

    private val _screenEvents = MutableLiveData<Event<MainScreenEvents>>()
    val screenEvents: LiveData<Event<MainScreenEvents>> = _screenEvents


    /**
     * Holds null when no timer is running; set by the observer and onTimerClicked, and cleared by
     * onDroppedClicked before the stream reports the stop.
     */
    private val _activeTimerWithGoal = MutableLiveData<Timer?>()
    val activeTimerWithGoal: LiveData<Timer?> = _activeTimerWithGoal

    /**
     * Carries the same Timer object as the active timer, re-emitted on every tick, so observers
     * can redraw elapsed time without treating each tick as an active-timer change.
     */
    private val _timerTick = MutableLiveData<Timer>()
    val timerTick: LiveData<Timer> = _timerTick

    private val _subscriptionsInfo =
        MutableLiveData<SubscriptionsInfo>()
    val subscriptionsInfo: LiveData<SubscriptionsInfo> = _subscriptionsInfo

    val habit: Flow<List<Habit>> = habitRepository.allHabits()

    /**
     * Starts empty, so until the first emission every click is sent to the subscription flow
     * unless the premium feature is enabled.
     */
    private var unblockedTimerIds: List<String> = emptyList()

    init {
        observeTimer()

        // Re-emit the active timer periodically so the UI can refresh its elapsed time
        ticker(500).consumeAsFlow().onEach {
            // The ticker fires every 500 ms, which is two refreshes per second; ticks are skipped
            // while no timer is active.
            _activeTimerWithGoal.value?.let {
                _timerTick.value = it
            }
        }.launchIn(viewModelScope)

        // The key pair must match the TAG_COMMENT passed to CommentMoodScreen in runCommentScreen,
        // or results from the dialog are never seen here.
        resultsBuffer.getResultLD<CommentResult>(
            CommentResult::class.java.name,
            TAG_COMMENT
        ).asFlow().onEach { event ->
            event.content()?.let {
                timerInteractor.updateCommentForSegment(it.comment, it.mood, it.segmentUUID)
            }
        }.launchIn(viewModelScope)

        // Any Boolean result, true or false, triggers ShowHints, because only the presence of
        // content is checked.
        resultsBuffer.getResultLD<Boolean>(
            Boolean::class.javaObjectType.name,
            TAG_HINT
        ).asFlow().onEach { event ->
            event.content()?.let {
                _screenEvents.setEvent(MainScreenEvents.ShowHints)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * flatMapLatest drops the previous timersFlow collection on each time update, and combine
     * recomputes whenever either the timers or the feature flag changes. For example, with the
     * feature off and uuid "a" not among the unblocked ids, timer "a" gets isBlocked = true; with
     * the feature on, every idle timer gets false. Deleted idle timers are removed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeTimer() {
        appStateRepository.significantTimeUpdatesFlow()
            .flatMapLatest {
                timerInteractor.timersFlow()
            }.combine(
                subscriptionsRepository.observeFeatureEnabled(PremiumFeature.INFINITE_TIMERS)
            ) { timersWithGoalsData, featureEnabled ->
                val unblockedIds = getUnblockedTimerIds(timersWithGoalsData)
                val updatedIdlingTimers = timersWithGoalsData.idleTimers
                    .filter { timerWithGoal -> !timerWithGoal.timer.isDeleted }
                    .map { timerWithGoal ->
                        val timerNeedsFreezing = !unblockedIds.contains(timerWithGoal.timer.uuid) && !featureEnabled
                        timerWithGoal.copy(isBlocked = timerNeedsFreezing)
                    }
                timersWithGoalsData.copy(idleTimers = updatedIdlingTimers)
            }
            .catch { e ->
                navigator.handleErrorOnMain(e)
            }.onEach { timersWithGoals ->
                unblockedTimerIds = getUnblockedTimerIds(timersWithGoals)
                _timersData.value = timersWithGoals
                // The tick is also set here so the new active timer is drawn at once rather than
                // up to 500 ms later.
                timersWithGoals.activeTimer?.let { activeTimerWithGoal ->
                    _activeTimerWithGoal.value = activeTimerWithGoal
                    _timerTick.value = activeTimerWithGoal
                } ?: run {
                    _activeTimerWithGoal.value = null
                }
            }.launchIn(viewModelScope)
    }

    private fun runCommentScreen(
        timer: Timer,
        type: CommentType,
    ) {
        // Uses the last segment's parent UUID when present and falls back to its own UUID. With no
        // last segment nothing is shown, and nothing is shown either when mood, comment and time
        // editing are all disallowed. A missing icon resource is passed as 0.
        val segmentID = timer.lastSegment?.parentUUID ?: timer.lastSegment?.uuid
        if (segmentID != null && (timer.timer.isAllowMood || timer.timer.isAllowComment || timer.timer.isAllowEditTime)) {
            navigator.showDialogFragment(
                CommentMoodScreen(
                    TAG_COMMENT,
                    timer.timer.iconColor,
                    timer.timer.getIconRes() ?: 0,
                    timer.timer.name,
                    segmentID,
                    type,
                    timer.timer.isAllowComment,
                    timer.timer.isAllowMood,
                    timer.timer.isAllowEditTime
                )
            )
        }
    }

    fun isInfiniteTimersAvailable(): Boolean {
        return subscriptionsRepository.isFeatureEnabled(PremiumFeature.INFINITE_TIMERS)
    }

    /**
     * Stops the focus segment before toggling the active timer off, both on Default. It then
     * clears the active timer, opens the comment dialog for the stopped timer and queues the
     * segments from the second element of the toggle result.
     */
    fun onDroppedClicked() {
        _activeTimerWithGoal.value?.let { timer ->
            viewModelScope.launch(coroutineErrorHandler) {
                val useCaseResult = withContext(Dispatchers.Default) {
                    timerInteractor.stopFocusSegment()
                    timerInteractor.toggleTimer(timer.timer.uuid)
                }
                _activeTimerWithGoal.value = null

                runCommentScreen(timer, CommentType.TIMER)

                if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()) {
                    val request =
                        TimerNetworkWorker.request(
                            NetworkAction.UPDATE_SEGMENTS,
                            useCaseResult.second
                        )
                    workManager.enqueue(request)
                }
            }
        }
    }

    /**
     * Uses the same blocked test as the observer. The comment dialog for the previously active
     * timer opens before the clicked timer is toggled. The toggle result's first element is sent
     * only when non-null. Afterward the clicked timer becomes active, the drop animation is
     * requested and the repository is told which timer is active.
     */
    fun onTimerClicked(data: TimerClickData) {
        if (!unblockedTimerIds.contains(data.timer.timer.uuid) && !isInfiniteTimersAvailable()) {
            openSubscription()
        } else {
            viewModelScope.launch(coroutineErrorHandler) {
                activeTimerWithGoal.value?.let { timer ->
                    runCommentScreen(timer, CommentType.TIMER)
                }
                val useCaseResult = withContext(Dispatchers.Default) {
                    timerInteractor.toggleTimer(
                        data.timer.timer.uuid,
                    )
                }

                if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()) {
                    useCaseResult.first?.let {
                        workManager.enqueue(
                            TimerNetworkWorker.request(
                                NetworkAction.UPDATE_SEGMENTS,
                                useCaseResult.second,
                                listOf(it)
                            )
                        )
                    }
                }
                _activeTimerWithGoal.value = data.timer
                _screenEvents.setEvent(
                    MainScreenEvents.DropAnimation(
                        data.view,
                        data.timer
                    )
                )
                appStateRepository.activeTimerChanged(data.timer.timer.uuid)
            }
        }
    }

    /**
     * Unauthorized users get the auth dialog instead of the premium banner.
     */
    fun openSubscription() {
        if (authorizationRepository.isAuthorizationState) {
            navigator.showDialogFragment(
                PremiumBannerScreen(
                    PremiumBannerFragment::class.java.simpleName,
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

    fun runCommentRequest() {
        activeTimerWithGoal.value?.let { timer ->
            runCommentScreen(timer, CommentType.TIMER_RUNNING)
        }
    }

    /**
     * The flag is saved right after the dialog is shown, so it appears at most once per stored
     * preference.
     */
    fun showPayWithSimDialogIfRequired() {
        if (!appPreferences.getPayWithSimInfoShown()){
            navigator.showDialogFragment(PayWithSimDialogScreen(TAG_PAY_WITH_SIM_DIALOG))
            appPreferences.setPayWithSimInfoShown(true)
        }
    }

    fun checkHints() {
    }

    /**
     * Loads all SKU details into subscriptionsInfo; failures go to coroutineErrorHandler and leave
     * the previous value.
     */
    fun contentAction() {
        viewModelScope.launch(coroutineErrorHandler) {
            _subscriptionsInfo.value = skuDetailsUseCase.getAllSkuDetails()
        }
    }

    fun onCreationClicked() {
        viewModelScope.launch(coroutineErrorHandler) {
            val timersCount = withContext(Dispatchers.Default) {
                timerInteractor.getMainTimersCount()
            }

            // With 5 main timers the creation screen opens for a sixth; with 6 or more and no
            // INFINITE_TIMERS feature, the subscription flow opens instead.
            if (timersCount >= 6 && !isInfiniteTimersAvailable()) {
                openSubscription()
            } else {
                navigator.parentNavigateTo(TimerCreationScreen())
            }
        }
    }

    fun onSettingsClicked() {
        navigator.openDrawer()
    }

    /**
     * Editing reuses the creation screen, identified by the timer's uuid.
     */
    fun openTimerEditScreen(timer: TimerData) {
        navigator.parentNavigateTo(TimerCreationScreen(timer.uuid))
    }

    fun showHint(
        type: HintType,
        gravity: Int,
        x: Int,
        y: Int,
        titleRes: Int,
        messageRes: Int
    ) {
        navigator.showDialogFragment(
            HintScreens(TAG_HINT, type, gravity, x, y, titleRes, messageRes)
        )
    }

    /**
     * The whole body runs on Default. The index of each TimerData passed in is overwritten with
     * its list position, so [b, a] gives b index 0 and a index 1. Every uuid is then queued for
     * UPDATE_TIMERS.
     */
    fun updateTimers(timers: List<TimerData>) {
        viewModelScope.launch(Dispatchers.Default + coroutineErrorHandler) {
            val updatedTimers = timers.mapIndexed { index, timerData ->
                timerData.index = index.toLong()
                timerData
            }
            timerInteractor.updateTimers(
                updatedTimers
            )

            if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()) {
                workManager.enqueue(
                    TimerNetworkWorker.request(
                        NetworkAction.UPDATE_TIMERS,
                        updatedTimers.map { it.uuid })
                )
            }
        }
    }

    val isRemoteConfigLoadingFlow =
        configsRepository.isRemoteConfigLoadingFlow.toLiveData(viewModelScope.coroutineContext)

    /**
     * TAG_COMMENT and TAG_HINT both name the dialog and key its result in the buffer, so each must
     * stay identical in both uses.
     */
    companion object {
        private const val TAG_COMMENT = "MainViewModel:comment"
        private const val TAG_PROGRESS = "MainViewModel:progress"
        private const val TAG_HINT = "MainViewModel:hint"
        private const val TAG_PAY_WITH_SIM_DIALOG = "MainViewModel:paywithsimdialog"
    }
}
