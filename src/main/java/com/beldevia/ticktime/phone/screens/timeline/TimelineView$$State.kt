/*
 * Records each TimelineView call as a command object and forwards it to any attached views, so the
 * presenter can call the view whether or not one is attached. Each method builds its command,
 * passes it to viewCommands.beforeApply, then either returns early when no view is attached or
 * calls the same method on every view in views and passes the command to afterApply. Every command
 * uses OneExecutionStateStrategy. A command queued while no view is attached is kept and later
 * replayed through its apply method. A command delivered live is removed afterwards, so it runs
 * once and is not repeated on every reattach.
 */
package com.beldevia.ticktime.phone.screens.timeline

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import com.beldevia.ticktime.phone.model.timeline.TimelineItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TimelineView$$State`: MvpViewState<TimelineView>(), TimelineView {
	/**
	 * Every method here follows the same order, and the order matters: beforeApply must run before
	 * the early return so a call made while detached is still recorded for replay.
	 */
	override fun bindEdit(item: TimelineEditItem, position: Int, timers: List<TimerData>, isAdd: Boolean, isFirst: Boolean) {
		val command = BindEditCommand(item, position, timers, isAdd, isFirst)
		viewCommands.beforeApply(command)
		// Returning here skips afterApply, which is what leaves the command queued until a view
		// attaches.
		if(hasNotView()) return
		views.forEach { it.bindEdit(item, position, timers, isAdd, isFirst) }
		// Runs only after every attached view has received the call, so the one-shot command
		// leaves the state instead of being replayed on the next attach.
		viewCommands.afterApply(command)
	}

	override fun bindTimeline(total: Long, focus: Long, mood: Int, items: List<TimelineItem>, isShowAll: Boolean, isBlocked: Boolean) {
		val command = BindTimelineCommand(total, focus, mood, items, isShowAll, isBlocked)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.bindTimeline(total, focus, mood, items, isShowAll, isBlocked) }
		viewCommands.afterApply(command)
	}

	override fun bindTimers(items: List<TimerLine>) {
		val command = BindTimersCommand(items)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.bindTimers(items) }
		viewCommands.afterApply(command)
	}

	override fun bindWeekDays(items: List<WeekDay>, dayIndex: Int) {
		val command = BindWeekDaysCommand(items, dayIndex)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.bindWeekDays(items, dayIndex) }
		viewCommands.afterApply(command)
	}

	override fun notifySegmentsBorderChanged() {
		val command = NotifySegmentsBorderChangedCommand()
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.notifySegmentsBorderChanged() }
		viewCommands.afterApply(command)
	}

	override fun selectDefaultItems(dayIndex: Int, timerIndex: Int) {
		val command = SelectDefaultItemsCommand(dayIndex, timerIndex)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.selectDefaultItems(dayIndex, timerIndex) }
		viewCommands.afterApply(command)
	}

	override fun selectTimers(timerIndex: Int) {
		val command = SelectTimersCommand(timerIndex)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.selectTimers(timerIndex) }
		viewCommands.afterApply(command)
	}

	override fun setIndexToScroll(value: Int) {
		val command = SetIndexToScrollCommand(value)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.setIndexToScroll(value) }
		viewCommands.afterApply(command)
	}

	override fun setMonth(time: Long) {
		val command = SetMonthCommand(time)
		viewCommands.beforeApply(command)
		if(hasNotView()) return
		views.forEach { it.setMonth(time) }
		viewCommands.afterApply(command)
	}

	/**
	 * The tag string names the method, and the strategy class matches the
	 * OneExecutionStateStrategy annotation on TimelineView.bindEdit; apply repeats the call with
	 * the stored arguments.
	 */
	inner class BindEditCommand(val item: TimelineEditItem, val position: Int, val timers: List<TimerData>, val isAdd: Boolean, val isFirst: Boolean): ViewCommand<TimelineView>("bindEdit", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.bindEdit(item, position, timers, isAdd, isFirst) }
	}

	/**
	 * The items list is stored as passed, not copied, so a replay sees that list in whatever state
	 * it is in at replay time.
	 */
	inner class BindTimelineCommand(val total: Long, val focus: Long, val mood: Int, val items: List<TimelineItem>, val isShowAll: Boolean, val isBlocked: Boolean): ViewCommand<TimelineView>("bindTimeline", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.bindTimeline(total, focus, mood, items, isShowAll, isBlocked) }
	}

	inner class BindTimersCommand(val items: List<TimerLine>): ViewCommand<TimelineView>("bindTimers", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.bindTimers(items) }
	}

	inner class BindWeekDaysCommand(val items: List<WeekDay>, val dayIndex: Int): ViewCommand<TimelineView>("bindWeekDays", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.bindWeekDays(items, dayIndex) }
	}

	/**
	 * Has no arguments, but each call still creates a new command, so two calls made while
	 * detached are replayed as two calls.
	 */
	inner class NotifySegmentsBorderChangedCommand(): ViewCommand<TimelineView>("notifySegmentsBorderChanged", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.notifySegmentsBorderChanged() }
	}

	inner class SelectDefaultItemsCommand(val dayIndex: Int, val timerIndex: Int): ViewCommand<TimelineView>("selectDefaultItems", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.selectDefaultItems(dayIndex, timerIndex) }
	}

	inner class SelectTimersCommand(val timerIndex: Int): ViewCommand<TimelineView>("selectTimers", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.selectTimers(timerIndex) }
	}

	inner class SetIndexToScrollCommand(val value: Int): ViewCommand<TimelineView>("setIndexToScroll", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.setIndexToScroll(value) }
	}

	/**
	 * Holds the raw time value and passes it back unchanged to setMonth on replay.
	 */
	inner class SetMonthCommand(val time: Long): ViewCommand<TimelineView>("setMonth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TimelineView) { view.setMonth(time) }
	}
}
