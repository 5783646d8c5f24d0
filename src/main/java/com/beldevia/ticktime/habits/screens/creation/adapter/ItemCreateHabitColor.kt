/*
 * One colour swatch in a horizontal picker. Binding parses the item's colour string, tints the
 * swatch image with it, and shows a highlight background only while the enclosing list's select
 * extension marks the item selected.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.beldevia.ticktime.habits.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemCreateHabitColor(
    val color: String
) : AbstractItem<ItemCreateHabitColor.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_color

    override val layoutRes: Int
        get() = R.layout.item_create_habit_color

    override fun getViewHolder(v: View) = ViewHolder(v)
    /**
     * Mixes the colour string's hash into the type id so different colours usually get different
     * identifiers; a type of 2 and a hash of 5 give 2 × 31 + 5 = 67.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + color.hashCode()
        set(value) {}

    class ViewHolder(val containerView: View): FastAdapter.ViewHolder<ItemCreateHabitColor>(containerView) {

        override fun bindView(item: ItemCreateHabitColor, payloads: List<Any>) {
            val context = itemView.context
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val color = Color.parseColor(item.color)

            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the drawable.
            val drawable = containerView.findViewById<ImageView>(R.id.ivColor).drawable.mutate()
            drawable.setTint(color)

            itemView.background = if (item.isSelected) {
                ContextCompat.getDrawable(context, R.drawable.adapter_selected_blue)
            } else {
                null
            }
        }

        override fun unbindView(item: ItemCreateHabitColor) {

        }

    }

}
