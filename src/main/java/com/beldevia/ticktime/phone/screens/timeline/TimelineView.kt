/*
 * Declares the calls the timeline presenter makes on its screen: binding the timeline, timers,
 * week days and edit rows, selections, scrolling and the month. Each call is marked with
 * OneExecutionStateStrategy, so a call made while no view is attached is delivered once to the
 * next view.
 */
package com.beldevia.ticktime.phone.screens.timeline

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import com.beldevia.ticktime.phone.model.timeline.TimelineItem
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TimelineView: MvpView {
	@StateStrategyType(OneExecutionStateStrategy::class) fun bindEdit(item: TimelineEditItem, position: Int, timers: List<TimerData>, isAdd: Boolean, isFirst: Boolean)
	@StateStrategyType(OneExecutionStateStrategy::class) fun bindTimeline(total: Long, focus: Long, mood: Int, items: List<TimelineItem>, isShowAll: Boolean, isBlocked: Boolean)
	@StateStrategyType(OneExecutionStateStrategy::class) fun bindTimers(items: List<TimerLine>)
	@StateStrategyType(OneExecutionStateStrategy::class) fun bindWeekDays(items: List<WeekDay>, dayIndex: Int)
	/**
	 * Carries no arguments, so the view has to act on data it was already bound with.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class) fun notifySegmentsBorderChanged()
	@StateStrategyType(OneExecutionStateStrategy::class) fun selectDefaultItems(dayIndex: Int, timerIndex: Int)
	@StateStrategyType(OneExecutionStateStrategy::class) fun selectTimers(timerIndex: Int)
	/**
	 * A scroll request made while detached is replayed only once when a view returns, not on later
	 * reattaches.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class) fun setIndexToScroll(value: Int)
	@StateStrategyType(OneExecutionStateStrategy::class) fun setMonth(time: Long)
}
