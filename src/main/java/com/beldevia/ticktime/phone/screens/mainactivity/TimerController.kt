/*
 * Keeps the current timer and timer count in BehaviorRelays and exposes them as streams and as
 * direct reads. Both relays start with defaults, an empty timer and zero, so get() and count
 * always have a value. The streams skip consecutive equal values.
 */
package com.beldevia.ticktime.phone.screens.mainactivity

import com.beldevia.ticktime.data.model.TimerData

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class TimerController {

    private val emptyTimerData = TimerData(name = "", iconColor = -1, iconId = "")
    private val timerRelay = BehaviorRelay.createDefault(emptyTimerData)
    private val countRelay = BehaviorRelay.createDefault(0)

    /**
     * distinctUntilChanged relies on TimerData equality, so setting an equal timer again emits
     * nothing.
     */
    val timer: Observable<TimerData> = timerRelay.hide().distinctUntilChanged()
    val countTimers = countRelay.hide().distinctUntilChanged()

    val count: Int get() = countRelay.value!!

    fun get(): TimerData = timerRelay.value!!

    fun set(timerData: TimerData) {
        timerRelay.accept(timerData)
    }

    fun setCount(size: Int) {
        countRelay.accept(size)
    }
}
