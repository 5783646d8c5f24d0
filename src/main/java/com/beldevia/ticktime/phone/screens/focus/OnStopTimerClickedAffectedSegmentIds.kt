/*
 * Toggles the given timer by its uuid and returns whatever the interactor reports as affected.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.model.Timer

internal class OnStopTimerClickedAffectedSegmentIds(
    private val model: FocusViewModel,
    private val timer: Timer
) {
    suspend operator fun invoke() =
        model.timerInteractor.toggleTimer(timer.timer.uuid)
}
