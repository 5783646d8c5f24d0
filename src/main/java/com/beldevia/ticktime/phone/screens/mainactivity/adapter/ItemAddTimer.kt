/*
 * Defines a FastAdapter list item whose card shows either an add prompt or a purchase banner with
 * a price, chosen by isAdd. The item supplies its view type, layout and a stable identifier. Its
 * view holder switches the background, group visibility and card elevation when bound.
 */
package com.beldevia.ticktime.phone.screens.mainactivity.adapter

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.beldevia.ticktime.phone.R

import kotlinx.android.synthetic.main.timer_add_item.view.*

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemAddTimer(
    val isAdd: Boolean,
    var price: String = ""
) : AbstractItem<ItemAddTimer.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_timer_add

    override val layoutRes: Int
        get() = R.layout.timer_add_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * Derived from the view type and the price text, so two items with the same price share an
     * identifier. Values assigned through the setter are discarded.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + price.hashCode()
        set(value) {}

    inner class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemAddTimer>(containerView) {

        override fun bindView(item: ItemAddTimer, payloads: List<Any>) {
            // Both branches set the background, the visibility of both groups and the elevation,
            // so a recycled holder shows no leftover state from the other mode.
            if (item.isAdd) {
                containerView.rootItem.setBackgroundResource(R.drawable.back_shape_alpha_30)
                containerView.groupAdd.isVisible = true
                containerView.groupBuy.isGone = true
                containerView.cvRoot.cardElevation = 0f
            } else {
                containerView.rootItem.setBackgroundResource(R.drawable.back_banner)
                containerView.groupBuy.isVisible = true
                containerView.groupAdd.isGone = true
                containerView.cvRoot.cardElevation = 2f
                // The price fills the argument of the subscription_button format string. tvBuy is
                // only written here, where its group is visible.
                containerView.tvBuy.text = itemView.context.getString(
                    R.string.subscription_button,
                    item.price
                )
            }
        }

        /**
         * Left empty because bindView rewrites the background, groups and elevation on each bind.
         */
        override fun unbindView(item: ItemAddTimer) {
        }
    }
}
