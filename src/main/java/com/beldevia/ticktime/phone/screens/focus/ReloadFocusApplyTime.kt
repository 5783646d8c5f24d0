/*
 * Marks the focus as reloaded, then emits an apply-time event and sets the ticker value, with the
 * old and new time both set to the default time.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.uicore.setEvent

internal class ReloadFocusApplyTime(
    private val model: FocusViewModel,
    private val defaultTime: Long
) {
    operator fun invoke() {
        model.timerFocusReloaded = true
        setEvent(
            model._events,
            FocusScreenEvent.ApplyTime(
                oldTime = defaultTime,
                newTime = defaultTime
            )
        )
        model._focusTick.value = FocusTickerData(
            defaultTime,
            defaultTime
        )
    }
}
