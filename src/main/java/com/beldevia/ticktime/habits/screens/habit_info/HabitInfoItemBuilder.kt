/*
 * Turns a HabitInfoState snapshot into the ordered list of FastAdapter items for the habit info
 * screen. createItems always starts with the tracker item, then adds a days item, a day-lost item
 * and a statistic item. It picks month-based or paged variants by habitMoreInfo and appends
 * notifications only when the habit has any. Click callbacks are forwarded unchanged into the
 * items, and the tracker also gets the view model's ticker LiveData.
 */
package com.beldevia.ticktime.habits.screens.habit_info

import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoCircularStatistic
import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoDayLost
import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoDayStatistic
import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoDays
import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoMoreDays
import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoNotifications
import com.beldevia.ticktime.habits.screens.habit_info.adapter.ItemHabitInfoTracker
import com.beldevia.uicore.ItemBuilder
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Every click handler defaults to a no-op, so callers supply only the ones they need; they are
 * handed to items, not invoked here.
 */
class HabitInfoItemBuilder(
    val viewModel: HabitInfoViewModel,
    val onCountPlusClicked: () -> Unit = {},
    val onCountMinusClicked: () -> Unit = {},
    val onCheckClicked: () -> Unit = {},
    val onNextDaysClicked: () -> Unit = {},
    val onPreviousDaysClicked: () -> Unit = {},
    val onToggleTimerClicked: () -> Unit = {},
    val onNextMonthClicked: () -> Unit = {},
    val onPreviousMonthClicked: () -> Unit = {},
) : ItemBuilder<HabitInfoState>() {
    override fun createItems(data: HabitInfoState): List<AbstractItem<*>> {
        val items = mutableListOf<AbstractItem<*>>()
        // The expanded view swaps in the month-paged days item and the circular statistic, while
        // the compact view uses the plain days item and day statistic, keeping the same four-item
        // order.
        if (data.habitMoreInfo) {
            items += ItemHabitInfoTracker(
                data.habit,
                viewModel.tickerLiveData,
                onCountPlusClicked,
                onCountMinusClicked,
                onCheckClicked,
                onToggleTimerClicked
            )
            // Receives progressMonthDays and the month navigation callbacks, not progressDays and
            // the day navigation ones.
            items += ItemHabitInfoMoreDays(
                data.habit,
                data.progressMonthDays,
                data.habit.habit.repeatDays,
                onNextMonthClicked,
                onPreviousMonthClicked
            )
            items += ItemHabitInfoDayLost(data.habit.habit)
            items += ItemHabitInfoCircularStatistic(
                data.habit,
                data.progressDaysAll,
                data.habit.habit,
                data.daysStatistic
            )
        } else {
            items += ItemHabitInfoTracker(
                data.habit,
                viewModel.tickerLiveData,
                onCountPlusClicked,
                onCountMinusClicked,
                onCheckClicked,
                onToggleTimerClicked
            )
            items += ItemHabitInfoDays(
                data.habit,
                data.progressDays,
                data.habit.habit.repeatDays,
                onNextDaysClicked,
                onPreviousDaysClicked
            )
            items += ItemHabitInfoDayLost(data.habit.habit)
            items += ItemHabitInfoDayStatistic(
                data.habit,
                data.progressDaysAll,
                data.habit.habit,
                data.daysStatistic
            )
        }
        // Notifications come last and are left out for an empty list, so a habit with no
        // notifications yields exactly four items.
        if (data.habit.habit.notifications.isNotEmpty()) {
            items += ItemHabitInfoNotifications(data.habit.habit.notifications)
        }
        return items
    }
}
