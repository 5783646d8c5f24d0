/*
 * Turns timer and focus flows into LiveData for the root screen, and schedules the weekly
 * notification time on creation. The deduplicated active focus flow feeds two values: the music
 * content to play and the time left in the running segment. The active timer flow yields a repeat
 * interval in milliseconds, and each non-null interval is also saved to preferences. Every value
 * is collected in viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.beldevia.ticktime.phone.screens.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.data.repository.IFocusSettingsRepository
import com.beldevia.ticktime.data.utils.getNextWeekStart
import com.beldevia.ticktime.phone.model.focus.MusicData
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit

class RootTimerViewModel(
    private val timerInteractor: ITimerRunnerInteractor,
    private val focusSettingsRepository: IFocusSettingsRepository,
    private val appPreferences: IAppPreferences,
) : ViewModel() {

    /**
     * Both derived values below start from this flow, so repeated equal focus values recompute
     * nothing.
     */
    private val activeFocusFlow = timerInteractor.activeFocusFlow().distinctUntilChanged()

    // Sound content of the selected focus music while a focus session is running
    val activeFocus = activeFocusFlow
        .combine(focusSettingsRepository.focusSettings()) { focus, _ ->
            if (focus?.state == FocusState.RUNNING) {
                // The sound id is read from the repository property rather than the combined
                // value; combining with focusSettings only makes a settings change re-run this
                // lookup. An id missing from MUSIC_LIST gives null.
                val soundId = focusSettingsRepository.soundId
                MusicData.MUSIC_LIST.find { it.id == soundId }?.content
            } else null
        }
        .toLiveData(viewModelScope.coroutineContext)

    private val _notification = MutableLiveData<Long?>()
    val notification: LiveData<Long?> = _notification
    private val _weeklyNotification = MutableLiveData<Event<Long>>()
    val weeklyNotification: LiveData<Event<Long>> = _weeklyNotification

    // Time left until the running focus segment ends, or null when nothing is left
    val focusNotification = activeFocusFlow
        .map {
            if (it?.state == FocusState.RUNNING) {
                // The result is computed once per focus emission and does not count down. For
                // example, a segment that started 300,000 ms ago with time 1,500,000 gives
                // 1,200,000 ms left.
                val elapsed = System.currentTimeMillis() - it.segmentStart
                // A null time gives zero or less, so the result becomes null.
                val completeTime = it.time ?: 0L
                (completeTime - elapsed).takeIf { time ->
                    time > 0
                }
            } else null
        }
        .toLiveData(viewModelScope.coroutineContext)

    init {
        initObservers()
        scheduleWeeklyNotification()
    }

    private fun initObservers() {
        timerInteractor.activeTimerFlow()
            .map { timerRunnerData ->
                val timer = timerRunnerData?.timer
                if (timer != null && timer.isNotify) {
                    val minuteIndex = timer.notifyMinuteIndex
                    // The index is converted as a count of minutes, so an index of 5 gives 300,000
                    // ms. That value is stored as a side effect before it reaches the LiveData.
                    TimeUnit.MINUTES.toMillis(minuteIndex.toLong())
                        .also { appPreferences.setTimeRepeating(it) }
                } else {
                    // No timer, or notifications switched off, emits null, which tells observers
                    // to stop the repeating notification.
                    null
                }
            }
            .onEach { _notification.value = it }
            .launchIn(viewModelScope)
    }

    private fun scheduleWeeklyNotification() {
        // This runs on every ViewModel creation. The preference is overwritten and the time is
        // emitted as a one-time event.
        val nextWeekStart = getNextWeekStart()
        appPreferences.setTimeWeekRepeating(nextWeekStart)
        _weeklyNotification.setEvent(nextWeekStart)
    }
}
