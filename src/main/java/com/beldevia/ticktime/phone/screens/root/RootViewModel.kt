/*
 * Drives the app's root screen: it exposes flows for the last-update clock text, the subscription
 * banner and the account state, and reacts to authorization changes by starting or cancelling
 * background sync. Each sync choice reads stored sync markers and the remote item count, then
 * enqueues a sync, an upload of all local items, or a local wipe followed by a sync, always as
 * WorkManager requests. Email verification starts as true and becomes false only when a 403 reason
 * code reaches the shared exception handler. stoppedTime is written by onStopped and read by
 * notifyTimeIfRequired, so onStopped must run first for the later check to do anything.
 */
package com.beldevia.ticktime.phone.screens.root

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.await
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.datacore.extensions.isSameDay
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.screens.CustomSupportScreen
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.habits_network.IHabitNtRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.data.repository.user.IUserRepository
import com.beldevia.ticktime.data.service.FocusNetworkWorker
import com.beldevia.ticktime.data.service.HabitNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.subscription.SkuDetailsUseCase
import com.beldevia.ticktime.phone.navigation.AuthDialogScreen
import com.beldevia.ticktime.phone.navigation.CountryChangeScreen
import com.beldevia.ticktime.phone.navigation.PagerScreen
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.util.analytics.AnalyticsErrors
import com.beldevia.ticktime.phone.util.analytics.IAnalyticsManager
import com.beldevia.ticktime.phone.util.formatClock
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class RootViewModel(
    private val appStateRepository: IApplicationStateRepository,
    private val navigator: ApplicationNavigator,
    private val authorizationRepository: IAuthorizationRepository,
    private val subscriptionRepo: ISubscriptionsRepository,
    private val skuDetailsUseCase: SkuDetailsUseCase,
    private val workManager: WorkManager,
    private val analytics: IAnalyticsManager,
    private val userRepository: IUserRepository,
    private val authStateRepository: AuthStateRepository,
    private val timerNtRepository: ITimerNtRepository,
    private val timerRepositoryK: ITimerRepositoryK,
    private val habitNtRepository: IHabitNtRepository,
    private val habitRepository: IHabitRepository
) : ViewModel() {

    /**
     * Epoch millis recorded by onStopped; 0 means no stop has been recorded yet, and
     * notifyTimeIfRequired then skips the update.
     */
    private var stoppedTime = 0L

    /**
     * Shared handler for the coroutines launched here: a 403 reason code marks the email as
     * unverified instead of showing an error, and any other failure goes to the navigator.
     */
    private val errorHandler =
        CoroutineExceptionHandler { _, exception ->
            val reason = exception.toApiException().reasonInfo?.code
            if (reason == ERROR_CODE) {
                _emailVerified.value = false
            } else {
                navigator.handleErrorOnMain(exception)
            }
        }

    /**
     * A stored time of 0 shows as an empty label; any other value is formatted by formatClock.
     */
    val lastUpdateTime = appStateRepository.getLastTimeFlow().map {
        if (it == 0L) "" else formatClock(it)
    }

    val progressLD = MutableLiveData<Boolean>()

    /**
     * Starts true so no unverified-email state shows before the user has been loaded.
     */
    private val _emailVerified = MutableStateFlow<Boolean>(true)
    val emailVerified: MutableStateFlow<Boolean> = _emailVerified

    private val _email = MutableStateFlow<String?>(null)
    val email: MutableStateFlow<String?> = _email

    /**
     * onStart emits the current tariff at once with no SKU details; each later tariff change loads
     * details on IO, and a failed load gives null details rather than ending the flow. Other
     * errors reach the navigator and end the flow.
     */
    val bannerSubscriptionState = subscriptionRepo.observeAppFeatureTariff()
        .map { appFeatureTariff ->
            val details = try {
                skuDetailsUseCase.getAllSkuDetails()
            } catch (e: Throwable) {
                null
            }
            BannerSubscriptionState(
                tariff = appFeatureTariff,
                subscriptionsInfo = details
            )
        }
        .onStart {
            emit(
                BannerSubscriptionState(
                    tariff = subscriptionRepo.getAppFeatureTariff(),
                    subscriptionsInfo = null
                )
            )
        }
        .flowOn(Dispatchers.IO)
        .catch { error ->
            navigator.handleErrorOnMain(error)
        }

    /**
     * Emits again whenever network, authorization or tariff changes, and calls getUserData as a
     * side effect when both authorized and online. The sync-enabled flag is read on each emission
     * rather than observed, so changing it alone emits nothing.
     */
    val authUiState = combine(
        appStateRepository.isNetworkState(),
        authorizationRepository.authorizationState(),
        subscriptionRepo.observeAppFeatureTariff()
    ) { isNetworkState, isAuthorized, appFeatureTariff ->
        if (isAuthorized && isNetworkState) getUserData()
        AccountState(
            isNetworkState,
            appStateRepository.isSynchronizationEnabled(),
            isAuthorized,
            appFeatureTariff
        )
    }
        .flowOn(Dispatchers.IO)
        .catch { error ->
            Timber.e(error)
            navigator.handleErrorOnMain(error)
        }

    /**
     * drop(1) skips the current authorization value so only later login or logout transitions
     * start or cancel sync; distinctUntilChanged keeps repeated equal values from re-running it.
     */
    init {
        authorizationRepository.authorizationState()
            .distinctUntilChanged()
            .drop(1)
            .onEach { isAuth: Boolean ->
                if (isAuth) syncAllData() else cancelSyncData()
            }.launchIn(viewModelScope)
    }

    /**
     * Enqueues the worker request that HabitNetworkWorker builds for the given action.
     */
    private fun networkHabitAction(action: HabitNetworkWorker.NetworkAction) {
        workManager.enqueue(HabitNetworkWorker.request(action))
    }

    private fun networkTimerAction(action: TimerNetworkWorker.NetworkAction) {
        workManager.enqueue(TimerNetworkWorker.request(action))
    }

    // Sync
    private fun syncHabitData() {
        // Runs only when logged in, sync is enabled and the network is connected; otherwise the
        // call does nothing.
        if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled() && appStateRepository.isNetworkConnected()) {
            getSyncHabitAction()
        }
    }

    private fun syncTimerData() {
        if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled() && appStateRepository.isNetworkConnected()) {
            getSyncTimerAction()
        }
    }

    /**
     * Publishes the cached email at once, then replaces it with the server's value; when logged
     * out or offline it resets the verified flag to true without a network call.
     */
    fun getUserData() {
        _email.value = authStateRepository.email
        viewModelScope.launch(errorHandler) {
            if (!authorizationRepository.isAuthorizationState || !appStateRepository.isNetworkConnected()) {
                _emailVerified.value = true
                return@launch
            }
            userRepository.getUser().let {
                _emailVerified.value = it.emailVerified
                _email.value = it.email
            }
        }
    }

    fun initNavigation(extraPage: PagerFragment.MainScreenPage) {
        navigator.setRootScreen(PagerScreen(extraPage).apply {
            withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
        })
    }


    /**
     * Unlike notifyTimeIfRequired, this updates at once with no elapsed-time check.
     */
    fun notifyTime() {
        if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()) {
            appStateRepository.onTimeUpdated()
        }
    }

    fun notifyTimeIfRequired() {
        if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()) {
            val isTimeStopped = stoppedTime != 0L
            // Example: a stop at 10:00:00 and a resume at 10:00:45 on the same day give 45 000 ms,
            // not above 60 000, so nothing updates; at 10:01:30 it is 90 000 and the update runs.
            // abs keeps the check working if the clock moved backwards.
            val isMinutesPassed = abs(stoppedTime - System.currentTimeMillis()) > NOTIFY_TIME_THRESHOLD
            val isSameDay = Date(stoppedTime).isSameDay(Date())
            // Updates when more than a minute has passed or when the stop and now fall on different
            // days.
            if (isTimeStopped && (isMinutesPassed || !isSameDay)) {
                appStateRepository.onTimeUpdated()
            }
        }
    }

    /**
     * Logged-in users get the drawer opened and the country screen; others get the auth dialog
     * keyed by that dialog class's simple name.
     */
    fun openSubscribe() {
        if (authorizationRepository.isAuthorizationState) {
            navigator.openDrawer()
            navigator.navigateTo(CountryChangeScreen(true))
        } else {
            val auth = AuthDialogFragment::class.java.simpleName
            navigator.showDialogFragment(AuthDialogScreen(auth, true))
        }
    }

    fun syncAllData() {
        syncHabitData()
        syncTimerData()
    }

    private fun cancelSyncData() {
        // Each tag is cancelled and awaited in turn; a failure for one tag is logged and the loop
        // goes on to the next.
        viewModelScope.launch(errorHandler) {
            val tags = listOf(
                "sync_tag",
                "sync_tag",
                "sync_tag"
            )
            tags.forEach {
                try {
                    workManager.cancelAllWorkByTag(it).result.await()
                } catch (e: Throwable) {
                    Timber.d(e, "Error while cancel work by tag '$it'")
                }
            }
        }
    }

    private fun getSyncHabitAction() {
        viewModelScope.launch(errorHandler) {
            // Branches are tried top to bottom: a nonzero habit sync time means an earlier sync,
            // so only a sync is queued; otherwise an empty server list means local habits are
            // uploaded; otherwise local habits are deleted and the server's are synced down. The
            // remote count is meta.total of the fetched page.
            when {
                appStateRepository.getSyncTimeHabit() != 0L -> { // synced - true
                    networkHabitAction(HabitNetworkWorker.NetworkAction.SYNC_HABITS)
                }
                // # NEW LOCAL
                habitNtRepository.getHabitsByPage().meta.total == 0 -> networkHabitAction(
                    HabitNetworkWorker.NetworkAction.CREATE_ALL_HABITS
                )
                // # NEW CLOUD
                else -> {
                    if (habitNtRepository.getHabitsByPage().meta.total != 0) habitRepository.deleteAllHabits()
                    networkHabitAction(HabitNetworkWorker.NetworkAction.SYNC_HABITS)
                }
            }
        }
    }

    private fun getSyncTimerAction() {
        viewModelScope.launch(errorHandler) {
            when {
                // A true sync status ends the coroutine without queuing any work.
                appStateRepository.getSyncStatus() -> {
                    return@launch
                }
                appStateRepository.getSyncTimeTimer() != 0L -> {
                    networkTimerAction(TimerNetworkWorker.NetworkAction.SYNC_TIMERS)
                }
                // With no timers on the server, local timers and their focus intervals are
                // uploaded as two separate requests.
                timerNtRepository.getTimersByPage().meta.total == 0 -> {
                    networkTimerAction(TimerNetworkWorker.NetworkAction.CREATE_ALL_TIMERS)
                    workManager.enqueue(FocusNetworkWorker.request(FocusNetworkWorker.NetworkFocusAction.CREATE_ALL_INTERVALS))
                }
                else -> {
                    // Local timers are cleared before the sync so the server's copy replaces them.
                    if (timerNtRepository.getTimersByPage().meta.total != 0) timerRepositoryK.clearTimers()
                    networkTimerAction(TimerNetworkWorker.NetworkAction.SYNC_TIMERS)
                }
            }
        }
    }

    /**
     * Only stores the flag; the sync guards read it back through isNetworkConnected.
     */
    fun changeNetworkState(state: Boolean) {
        appStateRepository.setNetworkConnected(state)
    }

    /**
     * The verified flag is reset before logout starts; the second lambda is the cancel action and
     * does nothing. A failing logout goes to errorHandler and the toast is skipped.
     */
    fun logout() {
        navigator.showLogoutWarningDialog(
            {
                _emailVerified.value = true
                viewModelScope.launch(errorHandler) {
                    authorizationRepository.logout()
                    navigator.showToast(TextContainer.ResContainer(R.string.nav_logout_toast_msg))
                }
            },
            {})
    }

    /**
     * Records the stop time that notifyTimeIfRequired measures against.
     */
    fun onStopped() {
        stoppedTime = System.currentTimeMillis()
    }

    fun openMarket() = navigator.viewContent("https://play.google.com/store/apps/details?id=com.beldevia.ticktime")

    fun sendAnalyticsError(exception: java.lang.Exception) {
        analytics.sendError(AnalyticsErrors.ERROR_UNKNOWN, exception)
    }

    fun sendEmailVerified() {
        viewModelScope.launch(errorHandler) {
            userRepository.sendEmailVerified()
        }
    }

    companion object {
        /**
         * One minute, i.e. 60 000 ms.
         */
        private val NOTIFY_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(1)
        /**
         * Reason code that errorHandler treats as an unverified email.
         */
        private const val ERROR_CODE = 403
    }
}
