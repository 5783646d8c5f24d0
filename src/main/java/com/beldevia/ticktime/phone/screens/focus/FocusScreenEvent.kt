/*
 * Sealed focus-screen events: restore a default time, or apply duration with elapsed time.
 */
package com.beldevia.ticktime.phone.screens.focus

sealed class FocusScreenEvent {
    data class RestoreDefaultTime(val time: Long) : FocusScreenEvent()
    data class ApplyTime(val duration: Long, val passedTime: Long) : FocusScreenEvent()
}
