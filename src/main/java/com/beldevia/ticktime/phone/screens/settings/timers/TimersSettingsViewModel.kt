/*
 * Backs the timers settings screen. It exposes the repository's main timers, without deleted ones
 * and ordered by index, as LiveData, and turns user actions into navigation, dialogs and
 * repository writes. Adding a timer is gated by a count limit, a premium feature and
 * authorization. Deleting goes through a confirmation dialog. Each write runs on the IO dispatcher
 * and, when synchronization is enabled, enqueues a TimerNetworkWorker request carrying the
 * affected uuids. Exceptions in launched coroutines go to the navigator's error handler.
 */
package com.beldevia.ticktime.phone.screens.settings.timers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.PremiumFeature
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.AuthDialogScreen
import com.beldevia.ticktime.phone.navigation.PremiumBannerScreen
import com.beldevia.ticktime.phone.navigation.TimerCreationScreen
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimersSettingsViewModel(
    private val timerRepository: ITimerRepositoryK,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val navigator: ApplicationNavigator,
    private val workManager: WorkManager,
    private val authorizationRepository: IAuthorizationRepository,
    private val appStateRepository: IApplicationStateRepository
) : ViewModel() {

    /**
     * Attached to every coroutine launched here, so an exception thrown by a repository or
     * WorkManager call is reported through the navigator on the main thread.
     */
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
    }

    /**
     * Deleted timers are only flagged, so they are filtered out here. The rest are sorted
     * ascending by index, so indexes 2, 0, 1 display as 0, 1, 2.
     */
    private val _timers = timerRepository.mainTimersFlow()
        .map { it.filterNot { item -> item.isDeleted } }
        .map { it.sortedBy { item -> item.index } }
        .toLiveData(viewModelScope.coroutineContext)

    val timers: LiveData<List<TimerData>> = _timers

    /**
     * Null until edit mode is first toggled; onTimerClicked treats null the same as false.
     */
    private val _editStateEnabled = MutableLiveData<Boolean>()
    val editStateEnabled: LiveData<Boolean> = _editStateEnabled

    fun onAddTimerClicked() {
        // A click before the first list emission does nothing, because there is no count to check
        // yet.
        val timers = _timers.value ?: return
        when {
            // Without the infinite timers feature only six timers are allowed
            timers.size >= 6 && !subscriptionsRepository.isFeatureEnabled(PremiumFeature.INFINITE_TIMERS) -> {
                // With six timers and no feature, 6 >= 6 blocks creation. Signed-in users are then
                // offered the premium banner, while others are shown the sign-in dialog first.
                if (authorizationRepository.isAuthorizationState) {
                    navigator.showDialogFragment(PremiumBannerScreen(PremiumBannerFragment::class.java.simpleName))
                } else {
                    navigator.showDialogFragment(AuthDialogScreen(AuthDialogFragment::class.java.simpleName))
                }
            }
            else -> {
                navigator.navigateTo(TimerCreationScreen())
            }
        }

    }

    fun onBackPressed() {
        // Leaves this screen first, then reopens the navigation drawer.
        navigator.popScreen()
        navigator.openDrawer()
    }

    fun onSaveClicked(timers: List<TimerData>) {
        // Leaves edit mode before the edited order is persisted, so list taps open timers again.
        _editStateEnabled.value = false
        updateTimers(timers)
    }

    fun onTimerClicked(timer: TimerData) {
        // While editing, taps are ignored so that reordering does not open the timer editor.
        if (_editStateEnabled.value != true) {
            navigator.navigateTo(TimerCreationScreen(timer.uuid))
        }
    }

    fun onDeleteClicked(timer: TimerData) {
        viewModelScope.launch(Dispatchers.Main + coroutineErrorHandler) {
            // The active timer is read once, before the dialog appears, and the confirm listener
            // compares against that snapshot.
            val activeTimer = withContext(Dispatchers.IO) { timerRepository.activeTimer() }
            navigator.showDialog(
                title = TextContainer.ResContainer(R.string.titleAttention),
                message = TextContainer.ResContainer(R.string.show_basic_sureDeletedMessage),
                positiveButtonText = TextContainer.ResContainer(R.string.buttonOk),
                positiveListener = { _, _ ->
                    when {
                        // The timer that is currently active is never deleted; the user only sees
                        // a toast.
                        timer.uuid == activeTimer?.uuid -> navigator.showToast(
                            TextContainer.ResContainer(R.string.show_basic_cantRemoveMessage)
                        )
                        else -> deleteTimer(timer)
                    }
                },
                negativeButtonText = TextContainer.ResContainer(R.string.buttonCancel),
                negativeListener = { _, _ -> }
            )
        }
    }

    fun onEditClicked() {
        _editStateEnabled.value = true
    }

    private fun deleteTimer(data: TimerData) {
        viewModelScope.launch(Dispatchers.IO + coroutineErrorHandler) {
            // Soft delete: the timer stays stored with its deleted flag, and the filter in _timers
            // hides it.
            timerRepository.markAsDeletedTimer(data)
            if (appStateRepository.isSynchronizationEnabled()) {
                workManager.enqueue(
                    TimerNetworkWorker.request(
                        TimerNetworkWorker.NetworkAction.DELETE_TIMERS,
                        listOf(data.uuid)
                    )
                )
            }
        }
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.IO + coroutineErrorHandler) {
            // Full sync needs both authorization and enabled synchronization, whereas update and
            // delete check only synchronization.
            if (authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()) {
                workManager.enqueue(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.SYNC_TIMERS))
            }
        }
    }

    fun updateTimers(timers: List<TimerData>) {
        viewModelScope.launch(Dispatchers.IO + coroutineErrorHandler) {
            // Overwrites each timer's index with its list position, changing the passed objects in
            // place. For example, [C, A, B] gets indexes 0, 1, 2, which the sort in _timers then
            // reproduces.
            val timerList = timers.mapIndexed { index, timer -> timer.apply { this.index = index.toLong() } }
            timerRepository.updateTimers(timerList)
            if (appStateRepository.isSynchronizationEnabled()) {
                workManager.enqueue(
                    TimerNetworkWorker.request(
                        TimerNetworkWorker.NetworkAction.UPDATE_TIMERS,
                        timerList.map { it.uuid })
                )
            }
        }
    }

}
