/*
 * Shows three circular statistics for a habit, each as a day count and as a ring filled in percent
 * of the habit's duration. bindView counts fully completed day entries and shows the first value
 * of daysStats directly. It derives passed days from the second value minus a gap between the
 * newest entry and a later creation date, then divides each count by the duration. The gap uses
 * the habit property's creation date, while the duration uses the habit inside progress.
 * progressDays must hold at least one entry, because the newest date is read with !!.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.TextView

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.habits.R

import java.util.Calendar

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoCircularStatistic(
        val progress: HabitWithProgress,
        val progressDays: List<HabitDayProgress>,
        val habit: Habit,
        private val daysStats: Pair<Int, Int>
) : AbstractItem<ItemHabitInfoCircularStatistic.ViewHolder>() {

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
            R.layout.item_info_habit_circular_statistic


    override val type: Int get() =
            R.id.item_habit_info_circular_statistic


    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoCircularStatistic>(containerView) {
        private val tvDaysDone: TextView = containerView.findViewById(R.id.daysDoneNumber)

        private val tvDaysInline: TextView = containerView.findViewById(R.id.daysInlineNumber)

        private val tvDaysPass: TextView = containerView.findViewById(R.id.daysPassNumber)

        private val pbTotalProgress: CircularProgressBar = containerView.findViewById(R.id.circleProgressTotal)

        private val pbInlineProgress: CircularProgressBar = containerView.findViewById(R.id.circleProgressInline)

        private val pbPassProgress: CircularProgressBar = containerView.findViewById(R.id.circleProgressPass)
        override fun bindView(item: ItemHabitInfoCircularStatistic, payloads: List<Any>) {
            // Only values exactly 1 or 0 pass the filter and zeros add nothing, so this counts
            // entries at progress 1. For progress 1, 0.5, 0, 1 it gives 2.
            val daysDone = item
                    .progressDays
                    .map { it.progress }
                    .filter { it == 1F || it == 0F }
                    .sum()
                    .toInt()

            // getQuantityString picks the plural form for daysDone and also formats the number
            // into the text.
            tvDaysDone.text = tvDaysDone.resources.getQuantityString(R.plurals.plurals_days, daysDone, daysDone)

            val days = item.progressDays.map { it.date }

            val latestDate = days.maxOrNull()

            // Long division truncates to whole days before rounding, so 36 hours gives 1. When
            // creation is not after the newest entry, dayLostCount equals second and dayPass becomes
            // 0.
            val dayLostCount = if(item.habit.dateCreation > latestDate!!) {
                Math.round(((item.habit.dateCreation - latestDate) / (1000*60*60*24)).toDouble()).toInt()
            } else {
                item.daysStats.second
            }

            tvDaysInline.text = tvDaysInline.resources.getQuantityString(R.plurals.plurals_days, item.daysStats.first, item.daysStats.first)
            // Example: second 10 with creation three whole days after the newest entry gives
            // dayPass 7.
            val dayPass = item.daysStats.second - dayLostCount
            val finishDate = item.progress
                    .habit
                    .finishDate


            tvDaysPass.text = tvDaysPass.resources.getQuantityString(R.plurals.plurals_days, dayPass, dayPass)
            // Without a finish date the habit is measured against the length of the current year
            val daysInYear = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
            // Whole days from creation to finish, truncated. A finish less than a day after
            // creation counts as one day.
            val habitDuration: Number = finishDate?.let {
                val difference: Long = finishDate - item.progress.habit.dateCreation
                (difference / (24 * 60 * 60 * 1000)).coerceAtLeast(1L)
            } ?: daysInYear

            // habitDuration is a Long with a finish date and an Int otherwise, and toFloat handles
            // both. Each ring is a percentage of it, so 30 done days over a 365-day year gives
            // about 8.2.
            pbTotalProgress.progress = (daysDone / habitDuration.toFloat()) * 100
            pbInlineProgress.progress = (item.daysStats.first / habitDuration.toFloat()) * 100
            pbPassProgress.progress = (dayPass / habitDuration.toFloat()) * 100
        }

        override fun unbindView(item: ItemHabitInfoCircularStatistic) {}
    }
}
