/*
 * Computes the same three day counts as ItemHabitInfoCircularStatistic but shows them only as
 * plural text. The counts are fully completed entries, the first value of daysStats, and passed
 * days. Passed days are the second value minus a gap that exists only when the habit was created
 * after the newest progress entry. progressDays must not be empty, because the newest date is read
 * with !!.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.TextView

import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.habits.R

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

internal class ItemHabitInfoDayStatistic(
        val progress: HabitWithProgress,
        val progressDays: List<HabitDayProgress>,
        val habit: Habit,
        private val daysStats: Pair<Int, Int>
) : AbstractItem<ItemHabitInfoDayStatistic.ViewHolder>() {

    override fun getViewHolder(v: View) =
            ViewHolder(v)

    /**
     * Every instance returns its layout type as identifier and ignores assignments, so all such
     * items share one identifier.
     */
    override var identifier: Long get() =
            type.toLong()
        set(i) {}

    override val layoutRes: Int get() =
            R.layout.item_habit_info_day_statistic

    override val type: Int get() =
            R.id.item_habit_info_day_statistic


    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoDayStatistic>(containerView) {
        private val tvDaysInline: TextView = containerView.findViewById(R.id.daysInlineText)

        private val tvDaysDone: TextView = containerView.findViewById(R.id.daysDoneText)

        private val tvDaysPass: TextView = containerView.findViewById(R.id.daysPassText)

        override fun bindView(item: ItemHabitInfoDayStatistic, payloads: List<Any>) {
            // Keeps only values exactly 1 or 0 and sums them, so partial progress such as 0.5
            // never counts and the result is the number of entries at 1.
            val daysDone = item
                    .progressDays
                    .map { it.progress }
                    .filter { it == 1F || it == 0F }
                    .sum()
                    .toInt()

            tvDaysDone.text = tvDaysDone.resources.getQuantityString(R.plurals.plurals_days, daysDone, daysDone)
            tvDaysInline.text = tvDaysInline.resources.getQuantityString(R.plurals.plurals_days, item.daysStats.first, item.daysStats.first)

            val days = item.progressDays.map { it.date }
            val latestDate = days.maxOrNull()

            // Truncated whole days from the newest entry to creation when creation is later.
            // Otherwise the result is second, which makes dayPass 0.
            val dayLostCount = if(item.habit.dateCreation > latestDate!!) {
                Math.round(((item.habit.dateCreation - latestDate) / (1000*60*60*24)).toDouble()).toInt()
            }  else {
                item.daysStats.second
            } //daysLost

            // Example: second 12 and a two-day gap give 10 passed days.
            val dayPass = item.daysStats.second - dayLostCount
            tvDaysPass.text = tvDaysPass.resources.getQuantityString(R.plurals.plurals_days, dayPass, dayPass)
        }

        override fun unbindView(item: ItemHabitInfoDayStatistic) {}
    }
}
