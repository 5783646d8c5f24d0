package com.beldevia.ticktime.phone.screens.mainactivity

import com.beldevia.ticktime.data.model.TimerData

import unnamed.hk
import unnamed.vm2

class TimerController {

    /**
     * Placeholder with an empty name and icon and colour -1 until set is called. The count starts
     * at 0.
     */
    private val emptyTimerData = TimerData(name = "", iconColor = -1, icon = "")
    private val timerRelay = hk.e(emptyTimerData)
    private val countRelay = hk.e(0)

    val timer: vm2<TimerData> = timerRelay.d().a()
    val countTimers = countRelay.d().a()

    val count: Int get() = countRelay.f()!!

    fun get(): TimerData = timerRelay.f()!!

    fun set(timerData: TimerData) {
        timerRelay.b(timerData)
    }

    fun setCount(size: Int) {
        countRelay.b(size)
    }
}
