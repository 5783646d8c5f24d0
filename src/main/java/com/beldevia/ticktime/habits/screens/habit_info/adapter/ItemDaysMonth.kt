/*
 * Renders one day cell of a habit's month grid from a single day's progress entry, the habit with
 * its progress and the habit's repeat days. FastAdapter builds the ViewHolder through
 * getViewHolder and then calls bindView. bindView compares the cell's date with the current time,
 * the creation date and the optional finish date. It then sets the day label, the ring's progress
 * and visibility, the today marker and the ring's background color. unbindView does nothing, so
 * bindView sets all of these on every call and a recycled view carries nothing over.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.beldevia.datacore.extensions.isSameDay
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.utils.isActualDayOfWeek
import com.beldevia.ticktime.data.utils.isAfter
import com.beldevia.ticktime.data.utils.isAfterOrSameDay
import com.beldevia.ticktime.data.utils.isCurrentMonthDate
import com.beldevia.ticktime.habits.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

internal class ItemDaysMonth(
        private val habitDayProgress: HabitDayProgress,
        private val habitWithProgress: HabitWithProgress,
        private val repeatDays: HabitRepeatDays
) : AbstractItem<ItemDaysMonth.ViewHolder>() {

    override fun getViewHolder(v: View) = ViewHolder(v)

    /**
     * Every instance reports its layout type as identifier and ignores assignments, so all day
     * cells share one identifier.
     */
    override var identifier: Long get() = type.toLong()
        set(i) {}

    override val layoutRes: Int get() =
        R.layout.view_day_progress_month

    override val type: Int get() =
        R.id.item_days_month


    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemDaysMonth>(containerView) {
        /**
         * Pattern d gives the day of month without a leading zero, so the 5th shows as 5.
         */
        private val dayFormat = SimpleDateFormat("d", Locale.getDefault())

        private val circleProgressOfDayMonth: CircularProgressBar = containerView.findViewById(R.id.circleProgressOfDayMonth)

        private val tvDateOfMonth: TextView = containerView.findViewById(R.id.tvDateOfMonth)

        private val viewActiveDayOfMonth: View = containerView.findViewById(R.id.viewActiveDayOfMonth)

        override fun bindView(item: ItemDaysMonth, payloads: List<Any>) {

            val todayDate = Calendar.getInstance().time
            val date = Date(item.habitDayProgress.date)
            val dateCreation = Date(item.habitWithProgress.habit.dateCreation)
            val dateFinish = item.habitWithProgress.habit.finishDate?.let { Date(it) }

            val isToday = date.isSameDay(todayDate)
            // before compares exact instants, so any time earlier than now counts as past, and
            // isToday covers later times on the same day.
            val isTodayOrPast = isToday || date.before(todayDate)
            val isOnOrAfterCreation = date.isAfterOrSameDay(dateCreation)
            val checkDone = dateFinish?.let { date.isAfterOrSameDay(it) } ?: false
            val checkFinish = dateFinish?.let { date.isAfter(it) } ?: false

            tvDateOfMonth.text = dayFormat.format(item.habitDayProgress.date)
            circleProgressOfDayMonth.progress = item.habitDayProgress.progress
            // The ring shows on a repeat day and on any other day with nonzero progress. A day
            // outside the repeat days with progress 0 is hidden, but isInvisible keeps its space
            // in the grid.
            var checkDoneToday = isActualDayOfWeek(date, item.repeatDays)
            if(!checkDoneToday && item.habitDayProgress.progress != 0f) checkDoneToday = true
            circleProgressOfDayMonth.isInvisible = !checkDoneToday
            viewActiveDayOfMonth.isVisible = date.isSameDay(todayDate)

            tvDateOfMonth.setTextColor(if (date.isCurrentMonthDate()) Color.BLACK else Color.GRAY)

            val colorProgress = circleProgressOfDayMonth.context.run {
                when {
                    // Branch order matters: today is checked first, so it never gets red even
                    // though isTodayOrPast holds. Red goes only to past days on or after creation
                    // that do not meet both finish checks. All other days use color_black_05.
                    isToday -> ContextCompat.getColor(this, R.color.color_black_05)
                    checkDone && checkFinish -> ContextCompat.getColor(this, R.color.color_black_05)
                    isTodayOrPast && isOnOrAfterCreation -> ContextCompat.getColor(this, R.color.colorRedDelete)
                    else -> ContextCompat.getColor(this, R.color.color_black_05)
                }
            }
            circleProgressOfDayMonth.backgroundProgressBarColor = colorProgress
        }

        override fun unbindView(item: ItemDaysMonth) {}
    }
}
