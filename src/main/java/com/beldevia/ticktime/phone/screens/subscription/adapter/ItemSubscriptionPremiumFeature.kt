/*
 * Describes one FastAdapter row for a premium feature, built from a title, description and icon
 * resource. The holder fills the row's views from those resources.
 */
package com.beldevia.ticktime.phone.screens.subscription.adapter

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.beldevia.ticktime.phone.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_subscription_premium_feature.*

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemSubscriptionPremiumFeature(
    @StringRes val text: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) : AbstractItem<ItemSubscriptionPremiumFeature.ViewHolder>() {

    /**
     * The type also feeds the identifier: with type 1000 and text 7 it is 31007, so items sharing
     * a title resource share an identifier.
     */
    override val type: Int = R.id.item_subscription_premium_feature

    // Derived from type and text; assignments are ignored
    override var identifier: Long
        get() = type.toLong() * 31 + text
        set(value) {}

    override val layoutRes: Int = R.layout.item_subscription_premium_feature

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(override val containerView: View) : FastAdapter.ViewHolder<ItemSubscriptionPremiumFeature>(containerView),
        LayoutContainer {

        // All three views are set on every bind, so a recycled holder never shows stale content.
        override fun bindView(item: ItemSubscriptionPremiumFeature, payloads: List<Any>) {
            tvFeatureTitle.setText(item.text)
            tvFeatureDescription.setText(item.description)
            ivIcon.setImageResource(item.icon)
        }

        // Nothing is cleared here because the next bind overwrites every view.
        override fun unbindView(item: ItemSubscriptionPremiumFeature) = Unit
    }

}
