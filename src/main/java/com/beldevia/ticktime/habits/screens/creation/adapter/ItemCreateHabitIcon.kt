/*
 * One icon choice in a horizontal picker. Binding sets the icon's drawable resource, tints it with
 * the main colour, and draws a highlight background only while the enclosing list's select
 * extension marks the item selected.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.ImageView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitIcon
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemCreateHabitIcon(
    val icon: HabitIcon
) : AbstractItem<ItemCreateHabitIcon.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_icon

    override val layoutRes: Int
        get() = R.layout.item_create_habit_icon

    override fun getViewHolder(v: View) = ViewHolder(v)
    /**
     * Combines the type id with the icon's hash so different icons in one list usually get
     * distinct identifiers; type 3 and hash 4 give 3 × 31 + 4 = 97.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + icon.hashCode()
        set(value) {}

    class ViewHolder(val containerView: View): FastAdapter.ViewHolder<ItemCreateHabitIcon>(containerView) {
        /**
         * Resolved once when the holder is created, so each bind reuses the same colour.
         */
        private val tintColor = ContextCompat.getColor(itemView.context, R.color.main_color)

        override fun bindView(item: ItemCreateHabitIcon, payloads: List<Any>) {
            containerView.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.icon.res)

            val context = itemView.context
            itemView.background = if (item.isSelected) {
                ContextCompat.getDrawable(context, R.drawable.adapter_selected_blue)
            } else {
                null
            }

            containerView.findViewById<ImageView>(R.id.ivIcon).setColorFilter(tintColor)
        }

        override fun unbindView(item: ItemCreateHabitIcon) {

        }

    }

}
