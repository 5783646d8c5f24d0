/*
 * Drives the settings screen. The isSynchronized LiveData mirrors distinct authorization states,
 * and when a state is true while sync is enabled and the network is available, it queues timer
 * network work. Ratings become a one-shot LiveData event, and low ones are also stored in
 * Firestore. Menu clicks map to navigator destinations. Logout runs in viewModelScope under
 * SettingsExceptionHandler, which reports failures through this view model's navigator.
 */
package com.beldevia.ticktime.phone.screens.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.firebase.firestore.FirebaseFirestore
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.phone.navigation.AboutScreen
import com.beldevia.ticktime.phone.navigation.AuthenticationScreen
import com.beldevia.ticktime.phone.navigation.DebugPanelScreen
import com.beldevia.ticktime.phone.navigation.FeedbackScreen
import com.beldevia.ticktime.phone.navigation.GeneralSettingsScreen
import com.beldevia.ticktime.phone.navigation.ProfileScreen
import com.beldevia.ticktime.phone.navigation.TimerSettingsScreen
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsViewModel(
    internal val navigator: ApplicationNavigator,
    private val db: FirebaseFirestore,
    private val authorizationRepository: IAuthorizationRepository,
    private val appStateRepository: IApplicationStateRepository,
    private val timerNtRepository: ITimerNtRepository,
    private val timerRepositoryK: ITimerRepositoryK,
    private val workManager: WorkManager
) : ViewModel() {
    /**
     * Holds single-use events, so an observer reacts once per rating submission; true means the
     * rating was above 3.
     */
    private val _reviewEvent = MutableLiveData<Event<Boolean>>()
    val reviewEvent: LiveData<Event<Boolean>> = _reviewEvent

    // Starts timer synchronization whenever the user becomes authorized
    val isSynchronized: LiveData<Boolean> = authorizationRepository.authorizationState()
        .distinctUntilChanged()
        .onEach { auth ->
            if (!auth || !appStateRepository.isSynchronizationEnabled() || !appStateRepository.isNetworkConnected()) return@onEach

            // The whole onEach body runs on Dispatchers.IO because of the flowOn below. A failed
            // sync is reported and the flow keeps running, so later authorization changes still
            // start a sync. The LiveData still carries the auth flag itself.
            try {
                // A non-zero getSyncTimeTimer value goes straight to a SYNC_TIMERS job; only the
                // zero case queries the server first.
                if (appStateRepository.getSyncTimeTimer() != 0L) {
                    workManager
                        .enqueue(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.SYNC_TIMERS))
                } else {
                    // Fetches a page of server timers only to read meta.total.
                    val timers = timerNtRepository.getTimersByPage()

                    // With zero server timers, a CREATE_ALL_TIMERS job is queued and local timers
                    // are kept.
                    if (timers.meta.total == 0) {
                        workManager.enqueue(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.CREATE_ALL_TIMERS))
                    } else {
                        // When the server already has timers (for example, total 5), local timers
                        // are cleared before SYNC_TIMERS is queued.
                        timerRepositoryK.clearTimers()
                        workManager.enqueue(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.SYNC_TIMERS))
                    }
                }
            } catch (e: Exception) {
                // Rethrowing CancellationException keeps viewModelScope cancellation working
                // instead of reporting it as an error.
                if (e is CancellationException) throw e
                // navigator.handleError is invoked on Main rather than on the IO thread.
                withContext(Dispatchers.Main) { navigator.handleError(e) }
            }

        }
        .flowOn(Dispatchers.IO)
        .catch { e -> navigator.handleError(e) }
        .toLiveData(viewModelScope.coroutineContext)

    /**
     * Built with the CoroutineExceptionHandler companion as its key; only onExitClick's launch
     * uses it.
     */
    private val coroutineErrorHandler = SettingsExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Adds the rating and text as a new document in the Firestore reviews collection; failures are
     * only logged, and nothing reports success.
     */
    private fun sendRate(rating: Float, review: String) {
        val rate = hashMapOf(
            "rating" to rating,
            "review" to review
        )
        db.collection("reviews").add(rate).addOnFailureListener {
            Timber.e(it)
        }
    }

    fun checkRating(rating: Float, comment: String) {
        // Ratings above 3 (for example, 4.0) emit true; 3.0 and below emit false and are also
        // stored via sendRate.
        if (rating > 3.0f) {
            _reviewEvent.setEvent(true)
        } else {
            _reviewEvent.setEvent(false)
            sendRate(rating, comment)
        }
    }

    /**
     * Maps each settings entry to a fresh screen instance; any other value does nothing.
     */
    fun onSettingsItemClicked(item: AppSettings) {
        when (item) {
            AppSettings.PROFILE -> navigator.navigateTo(ProfileScreen())
            AppSettings.TIMERS_LIST -> navigator.navigateTo(TimerSettingsScreen())
            AppSettings.ABOUT -> navigator.navigateTo(AboutScreen())
            AppSettings.GENERAL -> navigator.navigateTo(GeneralSettingsScreen())
            AppSettings.FEEDBACK -> navigator.navigateTo(FeedbackScreen())
            AppSettings.DEBUG_PANEL -> {
                navigator.navigateTo(DebugPanelScreen())
            }
            else -> {}
        }
    }

    fun onExitClick() {
        // Launching with coroutineErrorHandler sends a logout exception to Timber and the
        // navigator rather than leaving it unhandled in the scope.
        viewModelScope.launch(coroutineErrorHandler) {
            authorizationRepository.logout()
        }
    }

    fun onSyncClick() {
        // Opens the authentication screen; syncing itself starts from isSynchronized once the
        // authorization state turns true.
        navigator.navigateTo(AuthenticationScreen())
    }
}
