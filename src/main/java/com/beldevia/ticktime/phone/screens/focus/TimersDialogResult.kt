/*
 * Pairs a chosen timer with an optional time, which may be null.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.model.TimerData

data class TimersDialogResult(val timer: TimerData, val time: Long?)
