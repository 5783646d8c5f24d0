package com.beldevia.ticktime.phone.screens.settings.adapter

import android.view.View
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.ItemRateBinding

/**
 * Rate card at the head of the settings list. A `true` payload swaps the form for the thank-you
 * text and plays the animation.
 */
class ItemRate : AbstractItem<ItemRate.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_rate

    override val type: Int = R.id.rootRate

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemRate>(containerView) {

        override fun bindView(item: ItemRate, payloads: List<Any>) {
            val thanks = payloads.contains(true)
            with(ItemRateBinding.bind(containerView)) {
                rbRate.isVisible = !thanks
                cvRateComment.isVisible = !thanks
                btnRateSend.isVisible = !thanks
                tvRateThx.isVisible = thanks
                if (thanks) lavAnim.playAnimation()
            }
        }

        override fun unbindView(item: ItemRate) {
        }

        /**
         * Collapses the card; containerView may be the card or a view inside it.
         */
        fun closeCard() {
            var card = containerView
            while (card.id != R.id.rootRate && card.parent is View) {
                card = card.parent as View
            }
            card.visibility = View.GONE
            card.layoutParams = card.layoutParams.apply { height = 0 }
        }
    }
}
