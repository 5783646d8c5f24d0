/*
 * Writes a new time onto the active focus segment through the timer interactor, passing only the
 * segment uuid and the time.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.model.FocusData

internal class ReloadFocusUpdate(
    private val model: FocusViewModel,
    private val activeFocus: FocusData,
    private val newTime: Long
) {
    suspend operator fun invoke() {
        model.timerInteractor.updateFocusSegmentState(
            uuid = activeFocus.segmentUUID, time = newTime
        )
    }
}
