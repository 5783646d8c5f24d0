/*
 * A list row with no data of its own: FastAdapter inflates its layout by resource id, and the
 * empty bind and unbind leave the inflated views as they are.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import com.beldevia.ticktime.habits.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitAddNotification : AbstractItem<ItemCreateHabitAddNotification.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_add_notifications

    override val layoutRes: Int
        get() = R.layout.item_create_habit_add_notification

    override fun getViewHolder(v: View) = ViewHolder(v)
    /**
     * Any assigned value is dropped, so the identifier is always the type id and all instances of
     * this row share one identifier.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    class ViewHolder(val containerView: View): FastAdapter.ViewHolder<ItemCreateHabitAddNotification>(containerView) {

        override fun bindView(item: ItemCreateHabitAddNotification, payloads: List<Any>) {

        }

        override fun unbindView(item: ItemCreateHabitAddNotification) {

        }

    }

}
