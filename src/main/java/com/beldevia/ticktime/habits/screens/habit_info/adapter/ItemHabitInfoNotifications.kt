/*
 * Lays out a habit's reminder times as a horizontal list nested in one row of the habit info
 * screen. The holder sets up its own adapter and RecyclerView once, when it is created. Each bind
 * then maps the item's integer times to ItemHabitInfoNotification entries and replaces the nested
 * list with them.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.habits.R
import com.beldevia.uicore.UniversalDecorator
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoNotifications(
    val notifications: List<Int>,
) : AbstractItem<ItemHabitInfoNotifications.ViewHolder>() {

    override val type: Int get() = R.id.item_habit_info_notifications
    override val layoutRes: Int get() = R.layout.item_habit_info_notifications
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoNotifications>(containerView) {

        // The adapter is typed to AbstractItem<*>, so the nested list could take any item kind,
        // though only notification items are added here.
        private val itemsAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemsAdapter)
        // Layout, adapter and spacing decoration are set once in the initializer. RecyclerView
        // stacks decorations, so doing this in bindView would add another one on every rebind.
        private val rvNotifications = containerView.findViewById<RecyclerView>(R.id.rvNotifications).apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = fastAdapter
            addItemDecoration(UniversalDecorator().withOffset(0, 8, 1, 1))
        }

        override fun bindView(item: ItemHabitInfoNotifications, payloads: List<Any>) {
            val notificationItems = item.notifications.map {
                ItemHabitInfoNotification(it)
            }
            // An empty notifications list clears the row.
            itemsAdapter.set(notificationItems)
        }

        override fun unbindView(item: ItemHabitInfoNotifications) {
        }
    }
}
