/*
 * One row of the goal-type sheet, drawing an AdapterHabitTypes constant's icon, name and
 * description. The identifier is derived from the enum ordinal, so each constant yields a
 * distinct, stable id.
 */
package com.beldevia.ticktime.habits.screens.select_type.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beldevia.ticktime.habits.R

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitType(val habitType: AdapterHabitTypes) : AbstractItem<ItemHabitType.ViewHolder>() {
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    /**
     * For example REPEATS, with ordinal 2, gives type * 31 + 2. The setter ignores writes, so the
     * id stays tied to the enum constant.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + habitType.ordinal
        set(value) {}
    override val layoutRes: Int
        get() = R.layout.item_habit_type
    override val type: Int
        get() = R.id.item_habit_type

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitType>(containerView) {
        override fun bindView(item: ItemHabitType, payloads: List<Any>) {
            // The three child views are looked up again on every bind rather than cached in the
            // holder.
            containerView.apply {
                findViewById<ImageView>(R.id.ivHabitType).setImageResource(item.habitType.iconRes)
                findViewById<TextView>(R.id.tvTypeName).setText(item.habitType.nameRes)
                findViewById<TextView>(R.id.tvTypeDescription).setText(item.habitType.descriptionRes)
            }
        }

        /**
         * Nothing is held between binds, so unbinding has no work to do.
         */
        override fun unbindView(item: ItemHabitType) = Unit
    }
}
