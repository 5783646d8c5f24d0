/*
 * Reads the current timer list once, stores the unblocked timer ids on the view model as a side
 * effect, and returns only the idle timers.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.phone.screens.mainactivity.getUnblockedTimerIds
import kotlinx.coroutines.flow.first

internal class OpenTimerListDialogTimers(
    private val model: FocusViewModel
) {

    suspend operator fun invoke(): List<Timer> {
        val timers = model.timerInteractor.timersFlow().first()
        model.unblockedTimerIds = getUnblockedTimerIds(timers)
        return timers.idleTimers
    }
}
