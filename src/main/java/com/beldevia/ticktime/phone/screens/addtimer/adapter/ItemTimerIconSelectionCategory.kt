/*
 * A non-selectable header row that groups icons in the icon-selection list by showing a string
 * resource. Its identifier combines the item type with that resource id, so each category text
 * gives a distinct header identity.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.beldevia.ticktime.phone.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemTimerIconSelectionCategory(@StringRes val text: Int) : AbstractItem<ItemTimerIconSelectionCategory.ViewHolder>() {

    /**
     * Turned off so the adapter's selection handling skips header rows and only icon rows can be
     * picked.
     */
    override var isSelectable: Boolean = false

    override val layoutRes: Int
        get() = R.layout.item_timer_icon_selection_category

    override val type: Int
        get() = R.id.item_timer_icon_selection_category

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    // Identifier is derived from the content; assignments are ignored.
    override var identifier: Long
        get() = type * 31L + text
        set(value) {}

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemTimerIconSelectionCategory>(containerView) {

        /**
         * Assumes the layout root is a TextView; setText with an Int looks the value up as a
         * string resource, not as a number.
         */
        override fun bindView(item: ItemTimerIconSelectionCategory, payloads: List<Any>) {
            (itemView as TextView).setText(item.text)
        }

        override fun unbindView(item: ItemTimerIconSelectionCategory) {
        }
    }
}
