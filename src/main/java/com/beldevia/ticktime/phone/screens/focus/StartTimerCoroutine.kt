/*
 * Starts a timer in one of two ways. Without a focus time, it toggles the timer alone. With a
 * focus time, it saves that time as the default focus duration and starts the timer and focus
 * together. Either way, the result pairs a nullable new id with the ids of the affected segments.
 * When the user is authorized and sync is on, it chains a segment update request ahead of an
 * interval creation request for the new id.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.service.FocusNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import timber.log.Timber

internal class StartTimerCoroutine(
    private val focusTime: Long?,
    private val model: FocusViewModel,
    private val timer: TimerData
) {
    suspend operator fun invoke() {
        val affectedSegmentIds = if (focusTime == null) {
            model.timerInteractor.toggleTimer(timer.uuid)
        } else {
            model.focusSettingsRepository.setDefaultFocusDuration(focusTime)
            model.timerInteractor.startTimerAndFocus(timer, focusTime)
        }

        Timber.d("TEST =* affected $affectedSegmentIds")

        // Network work is queued only when both checks pass; otherwise the changes stay local.
        if (model.authorizationRepository.isAuthorizationState()
            && model.appStateRepository.isSynchronizationEnabled()) {
            affectedSegmentIds.first?.let { newTimer ->
                model.workManager
                    .beginWith(
                        TimerNetworkWorker.request(
                            TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                            affectedSegmentIds.second,
                            listOf(newTimer),
                        )
                    )
                    .then(
                        FocusNetworkWorker.request(
                            FocusNetworkWorker.NetworkFocusAction.CREATE_INTERVAL,
                            listOf(newTimer)
                        )
                    )
                    .enqueue()
            }
        }
    }
}
