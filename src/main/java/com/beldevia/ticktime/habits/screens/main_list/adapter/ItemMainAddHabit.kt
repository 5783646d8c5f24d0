package com.beldevia.ticktime.habits.screens.main_list.adapter

import android.view.View
import androidx.core.view.isVisible
import com.beldevia.ticktime.habits.R
import unnamed.g0
import unnamed.ww0

class ItemMainAddHabit(
    val showDivider: Boolean
) : g0<ItemMainAddHabit.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_main_add_habbit

    override fun getType(): Int = R.id.item_habit_add_main

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : ww0.c<ItemMainAddHabit>(containerView) {
        override fun bindView(item: ItemMainAddHabit, payloads: List<Any>) {
            containerView.findViewById<View>(R.id.divider).isVisible = item.showDivider
        }

        // Holds no subscription, so there is nothing to release.
        override fun unbindView(item: ItemMainAddHabit) {}
    }

    /**
     * Based on the view type alone, so every instance shares this id.
     */
    override fun getIdentifier(): Long = type.toLong()

    /**
     * The id is fixed by the type, so assigned values are ignored.
     */
    override fun setIdentifier(identifier: Long) {
        // do nothing
    }
}
