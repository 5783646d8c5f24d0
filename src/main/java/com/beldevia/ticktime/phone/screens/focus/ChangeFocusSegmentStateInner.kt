/*
 * Applies the given focus state, comment and mood to the timer's last segment, then queues a
 * network request to update that interval by its uuid.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.service.FocusNetworkWorker

internal class ChangeFocusSegmentStateInner(
    private val timer: Timer,
    private val model: FocusViewModel,
    private val state: FocusState,
    private val comment: String?,
    private val mood: Int?
) {
    suspend operator fun invoke() {
        // If the timer has no last segment, nothing is written and no work is queued.
        timer.lastSegment?.let {
            model.timerInteractor.updateFocusSegmentState(it.uuid, state, comment = comment, mood = mood)
            model.workManager.enqueue(
                FocusNetworkWorker.request(
                    FocusNetworkWorker.NetworkFocusAction.UPDATE_INTERVAL,
                    listOf(it.uuid)
                )
            )
        }
    }
}
