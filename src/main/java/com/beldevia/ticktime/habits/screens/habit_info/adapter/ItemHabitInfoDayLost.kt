/*
 * Shows a habit's start date and the days elapsed since creation. When the habit has a finish date
 * it also shows the end date, the total day count and a progress bar. bindView measures both
 * counts from the creation day, caps the elapsed count at the total, and picks a layout by whether
 * finishDate is null.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.habits.R

import java.text.SimpleDateFormat
import java.util.Locale

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

internal class ItemHabitInfoDayLost(val habit: Habit) : AbstractItem<ItemHabitInfoDayLost.ViewHolder>() {

    override fun getViewHolder(v: View) =
            ViewHolder(v)

    override var identifier: Long get() =
            type.toLong()
        set(i) {}

    override val layoutRes: Int get() =
            R.layout.item_habit_info_days_lost

    override val type: Int get() =
            R.id.item_habit_info_day_lost


    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoDayLost>(containerView) {
        /**
         * With three y letters SimpleDateFormat prints the full year, as it does for any count
         * other than two.
         */
        private val dateFormat = SimpleDateFormat("dd MMMM yyy", Locale.getDefault())

        private val tvDaysLostText: TextView = containerView.findViewById(R.id.daysLost)

        private val tvDateEnd: TextView = containerView.findViewById(R.id.dateHabitEnd)

        private val pbProgressBar : ProgressBar = containerView.findViewById(R.id.progressBarHabit)

        private val dateStart: TextView = containerView.findViewById(R.id.dateHabitStart)
        override fun bindView(item: ItemHabitInfoDayLost, payloads: List<Any>) {
            dateStart.text = dateFormat.format(item.habit.dateCreation)

            val dateNow = System.currentTimeMillis().getDay().start
            val dateCreated = item.habit.dateCreation.getDay().start
            val dateFinish = item.habit.finishDate?.getDay()?.end

            // Millisecond spans are divided as doubles and rounded, so 9.6 days gives 10 rather
            // than truncating to 9.
            var dayDiffNow : Long? = Math.round((dateNow - dateCreated) / (24.0 * 60 * 60 * 1000))
            val dayDiffFinish : Long? = dateFinish?.let { Math.round((it - dateCreated) / (24.0 * 60 * 60 * 1000)) }

            // Caps elapsed days at the total once the finish has passed, so 40 elapsed with a
            // 30-day total shows 30. dayDiffNow is never null here, though it is typed nullable.
            dayDiffNow = if(dayDiffFinish != null && dayDiffNow!! > dayDiffFinish) dayDiffFinish else dayDiffNow
            if (item.habit.finishDate == null) {
                // INVISIBLE hides the bar but keeps its space, and the end date is cleared so a
                // recycled view shows no old date.
                pbProgressBar.visibility = View.INVISIBLE
                    tvDaysLostText.text = " ${dayDiffNow}"
                    tvDateEnd.text = ""
            } else {
                pbProgressBar.visibility = View.VISIBLE
                tvDaysLostText.text = " ${dayDiffNow} из ${dayDiffFinish}"
                tvDateEnd.text = dateFormat.format(item.habit.finishDate)
                val progress = dayDiffFinish?.let {
                    ((dayDiffNow!!.toDouble() / it.toDouble()) * 100).toInt()
                }
                if (progress != null) {
                    pbProgressBar.progress = progress
                }
            }
        }

        override fun unbindView(item: ItemHabitInfoDayLost) {}
    }
}
