/*
 * A list row for the timer-creation screen that shows the static item_create_timer_add_icon layout
 * and binds no data. Its identifier comes only from its type, so every instance reports the same
 * identifier and the adapter treats any two of them as one item.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import com.beldevia.ticktime.phone.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateTimerAddIcon : AbstractItem<ItemCreateTimerAddIcon.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_create_timer_add_icon

    override val type: Int
        get() = R.id.item_create_timer_add_icon

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    // Identifier is derived from the item type; assignments are ignored.
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerAddIcon>(containerView) {
        /**
         * Nothing is bound because the row has no per-item content, and unbinding has nothing to
         * undo.
         */
        override fun bindView(item: ItemCreateTimerAddIcon, payloads: List<Any>) {
        }

        override fun unbindView(item: ItemCreateTimerAddIcon) {
        }
    }
}
