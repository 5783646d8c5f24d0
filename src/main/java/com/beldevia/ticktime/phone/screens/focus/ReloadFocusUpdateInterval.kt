/*
 * Asks the view model to update the focus interval for the active segment, and does nothing when
 * there is no active focus.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.model.FocusData

internal class ReloadFocusUpdateInterval(
    private val activeFocus: FocusData?,
    private val model: FocusViewModel
) {
    operator fun invoke() {
        activeFocus?.let {
            model.updateFocusInterval(it.segmentUUID)
        }
    }
}
