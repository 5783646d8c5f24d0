/*
 * Shows a habit's target duration in a selection row, formatting a number of seconds as hours,
 * minutes, or both using string resources.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import com.beldevia.uicore.setDrawableRight
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitTargetTime(val timeSeconds: Int) :
    AbstractItem<ItemCreateHabitTargetTime.ViewHolder>() {
    override val type: Int = R.id.item_create_habit_target_time
    override var identifier: Long
        get() = type.toLong()
        set(value) {}
    override val layoutRes: Int = R.layout.item_create_habit_selection

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitTargetTime>(containerView) {
        override fun bindView(item: ItemCreateHabitTargetTime, payloads: List<Any>) {
            // Seconds below a minute are dropped; for example 5400 gives hours 1 and mins 90 % 60
            // = 30, producing "hours minutes".
            val mins = item.timeSeconds / 60 % 60
            val hours = item.timeSeconds / 60 / 60
            var timeString = itemView.context.getString(R.string.habit_duration_minutes_format, mins)
            val hoursString = itemView.context.getString(R.string.habit_duration_hours_format, hours)
            // 3600 gives hours only, while 0 or any value under an hour falls to the minutes
            // string alone, so 0 seconds shows as 0 minutes.
            timeString = when {
                mins != 0 && hours != 0 -> "$hoursString $timeString"
                mins == 0 && hours != 0 -> hoursString
                else -> timeString
            }
            containerView.findViewById<TextView>(R.id.tvSelectedValue).text = timeString
            containerView.findViewById<TextView>(R.id.tvSelectionTitle)
                .setText(R.string.habits_target_time)
            containerView.findViewById<TextView>(R.id.tvSelectedValue).setDrawableRight(0)
        }

        override fun unbindView(item: ItemCreateHabitTargetTime) {
        }


    }
}
