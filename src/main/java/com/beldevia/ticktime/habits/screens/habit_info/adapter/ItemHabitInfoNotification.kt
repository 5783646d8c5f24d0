/*
 * Displays one reminder time, stored as an integer, as an hours-and-minutes label inside the
 * notifications row.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoNotification(
    val time: Int,
) : AbstractItem<ItemHabitInfoNotification.ViewHolder>() {

    override val type: Int get() = R.id.item_habit_info_notification
    override val layoutRes: Int get() = R.layout.item_habit_info_notification
    /**
     * Mixing the time into the id gives each distinct time its own identifier; for example, 510
     * and 540 differ by 30. Two entries with the same time share one id.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + time
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoNotification>(containerView) {

        private val tvNotification = containerView.findViewById<TextView>(R.id.tvNotification)

        override fun bindView(item: ItemHabitInfoNotification, payloads: List<Any>) {
            // The time is split as minutes, so 510 gives 8 and 30 and is shown as 08:30. Values of
            // 1440 or more produce hours past 23.
            tvNotification.text = String.format("%02d:%02d", item.time / 60, item.time % 60)
        }

        override fun unbindView(item: ItemHabitInfoNotification) {
        }
    }
}
