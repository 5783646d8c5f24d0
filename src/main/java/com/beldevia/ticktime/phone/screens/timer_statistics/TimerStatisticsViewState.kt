/*
 * Implements TimerStatisticsView as a Moxy view state that forwards each call to all attached
 * views and queues it when none is attached. Each method wraps its argument in a ViewCommand and
 * registers it with viewCommands before checking for views. It then applies the command to each
 * view and reports it as applied. With the one-execution strategy an unapplied command stays
 * queued, is replayed once when a view attaches, and is then dropped.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.model.timer_statistics.TimerStatisticsData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TimerStatisticsView$$State` : MvpViewState<TimerStatisticsView>(), TimerStatisticsView {
    override fun bind(data: TimerStatisticsData) {
        val command = BindCommand(data)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.bind(data) }

        viewCommands.afterApply(command)
    }

    override fun setAxisLeft(values: Map<Int, String>) {
        val command = SetAxisLeftCommand(values)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setAxisLeft(values) }

        viewCommands.afterApply(command)
    }

    override fun setupTimerStyle(timer: TimerData) {
        val command = SetupTimerStyleCommand(timer)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setupTimerStyle(timer) }

        viewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class identify the command to the queue, and apply replays the
     * stored argument on a given view.
     */
    inner class BindCommand(val data: TimerStatisticsData) :
        ViewCommand<TimerStatisticsView>("bind", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimerStatisticsView) {
            view.bind(data)
        }
    }

    inner class SetAxisLeftCommand(val values: Map<Int, String>) :
        ViewCommand<TimerStatisticsView>("setAxisLeft", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimerStatisticsView) {
            view.setAxisLeft(values)
        }
    }

    inner class SetupTimerStyleCommand(val timer: TimerData) :
        ViewCommand<TimerStatisticsView>("setupTimerStyle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimerStatisticsView) {
            view.setupTimerStyle(timer)
        }
    }
}
