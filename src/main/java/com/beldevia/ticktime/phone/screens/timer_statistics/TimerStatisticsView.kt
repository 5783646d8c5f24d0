/*
 * Declares the three commands a presenter sends to the timer statistics screen: the data to bind,
 * left-axis labels keyed by integer, and the timer's style.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.model.timer_statistics.TimerStatisticsData
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TimerStatisticsView : MvpView {
    /**
     * The one-execution strategy holds a command until a view attaches, applies it once, then
     * drops it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun bind(data: TimerStatisticsData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAxisLeft(values: Map<Int, String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupTimerStyle(timer: TimerData)
}
