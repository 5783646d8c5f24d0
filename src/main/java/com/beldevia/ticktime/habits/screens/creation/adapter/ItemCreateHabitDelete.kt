package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import com.beldevia.ticktime.habits.R
import unnamed.g0
import unnamed.ww0

/**
 * Fixed entry with no data of its own, so bindView and unbindView do nothing.
 */
class ItemCreateHabitDelete : g0<ItemCreateHabitDelete.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_delete

    override val layoutRes: Int
        get() = R.layout.item_create_habit_delete

    override fun getViewHolder(v: View) = ViewHolder(v)
    /**
     * The id is always the type id and assignments are dropped, so every instance has the same id;
     * keep one per list.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    class ViewHolder(val containerView: View): ww0.c<ItemCreateHabitDelete>(containerView) {

        override fun bindView(item: ItemCreateHabitDelete, payloads: List<Any>) {

        }

        override fun unbindView(item: ItemCreateHabitDelete) {

        }

    }

}
