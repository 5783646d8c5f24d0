/*
 * A non-clickable header row that shows one string resource inside the icon-picker list, built as
 * a FastAdapter item. Its id, layout and view type are all fixed, so it adds no state beyond the
 * string it was made with.
 */
package com.beldevia.ticktime.habits.screens.select_icon.adapter

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.beldevia.ticktime.habits.R

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitIconSelectionCategory(@StringRes val text: Int) : AbstractItem<ItemHabitIconSelectionCategory.ViewHolder>() {
    /**
     * Headers can never be selected, so clicking one never changes the adapter's selection state.
     */
    override var isSelectable: Boolean = false
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    /**
     * The identifier is derived from the view type and the string id, for example type 7 and text
     * 4 give 7 * 31 + 4 = 221. The empty setter keeps any id assigned from outside from taking
     * effect.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + text
        set(value) {}
    override val layoutRes: Int
        get() = R.layout.item_habit_icon_selection_category
    override val type: Int
        get() = R.id.item_habit_icon_selection_category

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitIconSelectionCategory>(containerView) {
        override fun bindView(item: ItemHabitIconSelectionCategory, payloads: List<Any>) {
            (itemView as TextView).apply {
                setText(item.text)
            }
        }

        override fun unbindView(item: ItemHabitIconSelectionCategory) = Unit
    }
}
