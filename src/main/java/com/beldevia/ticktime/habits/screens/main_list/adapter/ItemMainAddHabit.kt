/*
 * Provides the row for adding a new habit in the same list; binding it only toggles its divider.
 */
package com.beldevia.ticktime.habits.screens.main_list.adapter

import android.view.View
import androidx.core.view.isVisible
import com.beldevia.ticktime.habits.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemMainAddHabit(
    val showDivider: Boolean
) : AbstractItem<ItemMainAddHabit.ViewHolder>() {

    override val layoutRes: Int get() = R.layout.item_main_add_habbit

    override val type: Int get() = R.id.item_habit_add_main

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemMainAddHabit>(containerView) {
        override fun bindView(item: ItemMainAddHabit, payloads: List<Any>) {
            containerView.findViewById<View>(R.id.divider).isVisible = item.showDivider
        }

        // bindView takes no subscription, so there is nothing to release here.
        override fun unbindView(item: ItemMainAddHabit) {}
    }

    /**
     * The identifier is just the view type, so every instance of this row shares one id; the
     * setter discards any assigned value.
     */
    override var identifier: Long get() = type.toLong()

    set(identifier) {
        // do nothing
    }
}
