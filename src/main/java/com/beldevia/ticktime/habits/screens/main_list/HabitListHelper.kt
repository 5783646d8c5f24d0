/*
 * Fills and drives the main habit list. When habits are enabled, init observes the view model's
 * subscription flag and navigates to the subscription screen when it turns true. It also observes
 * the habits list, splits it into habits due today and all the rest with an optional add button
 * between them, and routes taps back to the view model. init must be called after the fragment's
 * view exists, because both observers bind to viewLifecycleOwner.
 */
package com.beldevia.ticktime.habits.screens.main_list

import androidx.fragment.app.Fragment
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.habits.screens.main_list.adapter.ItemHabitMain
import com.beldevia.ticktime.habits.screens.main_list.adapter.ItemMainAddHabit
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Calendar
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class HabitListHelper(
    val fragment: Fragment,
    val adapter: ItemAdapter<AbstractItem<*>>,
) {
    /**
     * Resolved lazily through Koin on first access, so constructing the helper does not touch the
     * fragment's view model.
     */
    private val viewModel: HabitListViewModel by lazy { fragment.getViewModel() }

    fun init() {
        if (viewModel.habitsEnabled) {
            viewModel.subscription.observe(fragment.viewLifecycleOwner) { show ->
                if (show) {
                    (fragment as? INavigator)?.navigateToSubscription()
                }
            }
            viewModel.habits.observe(fragment.viewLifecycleOwner) { habits ->
                // Unfinished habits due today come first, the rest are listed after the add button
                val todayHabits = mutableListOf<HabitWithProgress>()
                val postponed = mutableListOf<HabitWithProgress>()
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                habits.forEach { habit ->
                    val finishDate = habit.habit.finishDate
                    // Zero progress never counts as complete, so a habit with goal 0 and no
                    // progress still lands in today's list.
                    val completed = habit.progress >= habit.habit.goal && habit.progress != 0
                    // Expired means the finish date lies before the start of the current day.
                    val expired = finishDate != null && finishDate < getDay().start
                    if (habit.habit.repeatDays.hasActualDay(currentDay) && !completed && !expired) {
                        todayHabits.add(habit)
                    } else {
                        postponed.add(habit)
                    }
                }
                // The add button is hidden only when there are more than two habits and infinite
                // habits are unavailable; for example, three habits without that option hide it,
                // while two habits always show it.
                val addButtonVisible = !(habits.size > 2 && !viewModel.isInfiniteHabitsAvailable())

                val adapterList = mutableListOf<AbstractItem<*>>()
                // The third argument is true only for the last habit due today, when postponed
                // habits follow and no add button sits between the two groups.
                adapterList.addAll(todayHabits.mapIndexed { index, habit ->
                    ItemHabitMain(
                        habit,
                        viewModel.tickerLiveData,
                        index == todayHabits.size - 1 && postponed.isNotEmpty() && !addButtonVisible
                    )
                })
                // The add item is told whether postponed habits follow it.
                if (addButtonVisible) adapterList.add(ItemMainAddHabit(postponed.isNotEmpty()))
                adapterList.addAll(postponed.map { ItemHabitMain(it, viewModel.tickerLiveData) })
                adapter.setNewList(adapterList)
            }

            // Returning true marks every click as handled, including clicks on items that match
            // neither branch.
            adapter.fastAdapter?.onClickListener = { _, _, item, _ ->
                if (item is ItemMainAddHabit) {
                    viewModel.onAddHabitClicked()
                } else if (item is ItemHabitMain) {
                    viewModel.onHabitClicked(item.habit.habit, item.habit.isBlocked)
                }
                true
            }
        } else {
            // With habits disabled, no observers or click listener are registered and the list is
            // simply emptied.
            adapter.clear()
        }
    }

    /**
     * Delegates to the view model's clearLD.
     */
    fun clear() {
        viewModel.clearLD()
    }
}
