/*
 * Renders one week of a habit's daily progress as a row of day views, with a month header and
 * arrows for moving between weeks. On bind, the holder walks the children of the day row in order
 * and pairs each child with the progress entry at the same index. For each pair it formats the
 * weekday and day number, marks today and decides whether progress may be entered. The arrows only
 * call back into the item's lambdas, so moving to another week depends on the caller supplying a
 * new item.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.beldevia.datacore.extensions.isSameDay
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.screens.habit_info.DayProgressView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoDays(
    val habitWithProgress: HabitWithProgress,
    val progress: List<HabitDayProgress>,
    val repeatDays: HabitRepeatDays,
    val onNextClickListener: () -> Unit,
    val onPreviousClickListener: () -> Unit
) : AbstractItem<ItemHabitInfoDays.ViewHolder>() {

    override val type: Int get() = R.id.item_habit_info_days
    override val layoutRes: Int get() = R.layout.item_habit_info_days
    /**
     * The id is pinned to the layout type and any assignment is discarded, so every instance of
     * this item carries the same identifier.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoDays>(containerView) {

        // The header shows the standalone month name plus the year; all three formatters take the
        // device locale when the holder is created.
        private val dateFormat = SimpleDateFormat("LLLL, yyy", Locale.getDefault())
        private val dayOfWeekFormat = SimpleDateFormat("EE", Locale.getDefault())
        private val dayFormat = SimpleDateFormat("d", Locale.getDefault())
        private val llWeek = containerView.findViewById<LinearLayout>(R.id.llDays)
        private val tvCurrentMonth = containerView.findViewById<TextView>(R.id.tvDate)
        private val btnNextWeek = containerView.findViewById<ImageButton>(R.id.btNext)
        private val btnPreviousWeek = containerView.findViewById<ImageButton>(R.id.btPrevious)

        override fun bindView(item: ItemHabitInfoDays, payloads: List<Any>) {
            val startYear: MutableList<Long> = ArrayList()
            val firstDate = Calendar.getInstance()
            val currentYear = firstDate.get(Calendar.YEAR)
            firstDate[currentYear, 0] = 1
            while (firstDate[Calendar.YEAR] == currentYear) {
                startYear.add(firstDate.timeInMillis)
                firstDate.add(Calendar.DAY_OF_YEAR, +1)
            }
            // The header comes from the first entry's date; with an empty progress list the
            // previous text stays in place.
            item.progress.firstOrNull()?.let { firstDayData ->
                val capitalizedLocalizedMonth = dateFormat.format(firstDayData.date).capitalize()
                tvCurrentMonth.text = capitalizedLocalizedMonth
            }
            // Children are matched to entries by position. Entries beyond the child count are
            // ignored, and children without an entry keep whatever they showed before. Children
            // that are not DayProgressView are skipped by the safe casts.
            for (index in 0 until llWeek.childCount) {
                val dayView = llWeek.getChildAt(index)
                item.progress.getOrNull(index)?.let { dayData ->
                    val day = Calendar.getInstance()
                    day.timeInMillis = dayData.date
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and this
                    // value is what hasActualDay receives. Progress is allowed when the repeat
                    // schedule includes that weekday, or when the day already holds non-zero
                    // progress.
                    val dayOfWeek = day.get(Calendar.DAY_OF_WEEK)
                    // Only an exact 1f counts here. Any other value, 0.5f for example, first goes
                    // through changeColorPassDaysWeek with the habit's creation and finish dates,
                    // and populate runs afterwards.
                    val isDayExistedReps = dayData.progress == 1f
                    if (!isDayExistedReps) {
                        (dayView as? DayProgressView)?.changeColorPassDaysWeek(
                            startDate = dayData.date,
                            creationDate = item.habitWithProgress.habit.dateCreation,
                            endDateHabit = item.habitWithProgress.habit.finishDate
                        )
                    }
                    (dayView as? DayProgressView)?.populate(
                        dayOfWeek = dayOfWeekFormat.format(dayData.date).capitalize(),
                        date = dayFormat.format(dayData.date),
                        progress = dayData.progress,
                        isToday = Date(dayData.date).isSameDay(Date(System.currentTimeMillis())),
                        isProgressAllowed = item.repeatDays.hasActualDay(dayOfWeek) || dayData.progress != 0f,
                    )
                }
            }
            // Listeners are reassigned on every bind, so a recycled holder always calls the
            // lambdas of the item it currently shows.
            btnNextWeek.setOnClickListener {
                item.onNextClickListener.invoke()
            }
            btnPreviousWeek.setOnClickListener {
                item.onPreviousClickListener.invoke()
            }
        }

        override fun unbindView(item: ItemHabitInfoDays) {
        }
    }
}
