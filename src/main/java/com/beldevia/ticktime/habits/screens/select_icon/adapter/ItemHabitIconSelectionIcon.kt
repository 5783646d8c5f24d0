/*
 * A FastAdapter item that draws one selectable habit icon in the picker. The adapter's selection
 * state picks both its background and its tint on every bind. Nothing else is stored besides the
 * icon and the two tint colours.
 */
package com.beldevia.ticktime.habits.screens.select_icon.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitIcon

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitIconSelectionIcon(val icon: HabitIcon, @ColorInt val defaultTintColor: Int, @ColorInt val selectedTintColor: Int) :
    AbstractItem<ItemHabitIconSelectionIcon.ViewHolder>() {
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    /**
     * The id comes from the icon's hashCode, so two items with equal icons collide. The setter
     * ignores writes, so the id always stays derived.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + icon.hashCode()
        set(value) {}
    override val layoutRes: Int
        get() = R.layout.item_habit_icon_selection_icon
    override val type: Int
        get() = R.id.item_habit_icon_selection_icon

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitIconSelectionIcon>(containerView) {
        override fun bindView(item: ItemHabitIconSelectionIcon, payloads: List<Any>) {
            (itemView as ImageView).apply {
                // Binding is stateless: the image, background and tint are all reset on each call,
                // so recycled views never keep a previous item's look.
                setImageResource(item.icon.res)
                // The dark background marks the selected icon and the lighter one marks every
                // other icon.
                setBackgroundResource(if (item.isSelected) R.drawable.adapter_selected_dark_blue else R.drawable.adapter_selected_blue)
                // The tint follows the same selection flag as the background, so the two always
                // change together.
                setColorFilter(if (item.isSelected) item.selectedTintColor else item.defaultTintColor)
            }
        }

        override fun unbindView(item: ItemHabitIconSelectionIcon) = Unit
    }
}
