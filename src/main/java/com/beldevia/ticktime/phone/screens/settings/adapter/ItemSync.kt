/*
 * A fixed list row for the sync entry. Its layout holds all of its content, so binding does
 * nothing, and its type sets it apart from other rows.
 */
package com.beldevia.ticktime.phone.screens.settings.adapter

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R

class ItemSync : AbstractItem<ItemSync.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_sync

    override val type: Int = R.id.fastadapter_app_sync

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemSync>(containerView) {

        /**
         * The row has no state of its own, so there is nothing to bind.
         */
        override fun bindView(item: ItemSync, payloads: List<Any>) {
        }

        override fun unbindView(item: ItemSync) {
        }
    }
}
