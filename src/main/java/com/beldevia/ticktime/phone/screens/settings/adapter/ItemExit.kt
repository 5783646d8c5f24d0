/*
 * A fixed list row for the exit entry. Its layout holds all of its content, so binding does
 * nothing, and its type sets it apart from other rows.
 */
package com.beldevia.ticktime.phone.screens.settings.adapter

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R

class ItemExit : AbstractItem<ItemExit.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_exit

    override val type: Int = R.id.fastadapter_app_exit

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemExit>(containerView) {

        /**
         * The row has no state of its own, so there is nothing to bind.
         */
        override fun bindView(item: ItemExit, payloads: List<Any>) {
        }

        override fun unbindView(item: ItemExit) {
        }
    }
}
