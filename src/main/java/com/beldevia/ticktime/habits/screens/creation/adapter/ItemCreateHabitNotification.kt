/*
 * Displays one reminder time as an "HH:MM" label with a remove button. The time is an Int count of
 * minutes, split into hours and minutes on bind. The remove button passes that same value to
 * onRemoveClicked, which the parent notifications row supplies.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.habits.R

class ItemCreateHabitNotification(
    val time: Int,
    val onRemoveClicked: (Int) -> Unit
) : AbstractItem<ItemCreateHabitNotification.ViewHolder>() {

    // Fast adapter identifier derived from the type and the time.
    override var identifier: Long
        get() = type.toLong() * 31 + time
        set(value) {}
    override val type: Int
        get() = R.id.item_create_habit_notification
    override val layoutRes: Int
        get() = R.layout.item_create_habit_notification

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitNotification>(containerView) {
        override fun bindView(item: ItemCreateHabitNotification, payloads: List<Any>) {
            // Example: time 545 gives 545 / 60 = 9 and 545 % 60 = 5, shown as "09:05"; %02d pads
            // each part to two digits.
            containerView.findViewById<TextView>(R.id.tvNotification).text =
                "%02d:%02d".format(item.time / 60, item.time % 60)
            // Replaced on every bind, so the click reports the time of the item currently shown.
            containerView.findViewById<ImageView>(R.id.btRemove).setOnClickListener { item.onRemoveClicked(item.time) }
        }

        override fun unbindView(item: ItemCreateHabitNotification) {}
    }
}
