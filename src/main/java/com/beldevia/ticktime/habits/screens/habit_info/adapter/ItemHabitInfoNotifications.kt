package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.habits.R
import com.beldevia.uicore.UniversalDecorator
import unnamed.g0
import unnamed.lp1
import unnamed.ww0

/**
 * A horizontal list with one chip for each time value in notifications.
 */
class ItemHabitInfoNotifications(
    val notifications: List<Int>,
) : g0<ItemHabitInfoNotifications.ViewHolder>() {

    override val type: Int get() = R.id.item_habit_info_notifications
    override val layoutRes: Int get() = R.layout.item_habit_info_notifications
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : ww0.c<ItemHabitInfoNotifications>(containerView) {

        private val itemsAdapter = lp1<g0<*>>()
        private val fastAdapter: ww0<g0<*>> = ww0.t.h(itemsAdapter)
        // The RecyclerView is set up once, when the holder is created, so rebinding a recycled
        // holder does not repeat this setup.
        private val rvNotifications = containerView.findViewById<RecyclerView>(R.id.rvNotifications).apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = fastAdapter
            h(UniversalDecorator().withOffset(0, 8, 1, 1))
        }

        override fun bindView(item: ItemHabitInfoNotifications, payloads: List<Any>) {
            val notificationItems = item.notifications.map {
                ItemHabitInfoNotification(it)
            }
            // The chip list is replaced on every bind. An empty notifications list clears it.
            itemsAdapter.set(notificationItems)
        }

        override fun unbindView(item: ItemHabitInfoNotifications) {
        }
    }
}
