/*
 * Defines a static row for the create-timer list: the layout and view type are fixed, and the
 * holder neither binds nor clears anything because the item carries no data.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R
import kotlinx.android.extensions.LayoutContainer

class ItemCreateTimerDelete : AbstractItem<ItemCreateTimerDelete.ViewHolder>() {
    override val layoutRes = R.layout.item_create_timer_delete
    override val type = R.id.item_create_timer_delete

    override fun getViewHolder(v: View) = ViewHolder(v)

    @Suppress("MagicNumber")
    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerDelete>(containerView),
        LayoutContainer {

        // Nothing to bind; the layout is shown as inflated.
        override fun bindView(item: ItemCreateTimerDelete, payloads: List<Any>) {
        }

        override fun unbindView(item: ItemCreateTimerDelete) {
        }
    }
}
