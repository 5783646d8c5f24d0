/*
 * A list row that shows one selectable color for a new timer. The adapter inflates
 * item_create_timer_color, and on each bind the holder tints the swatch with the item's color and
 * shows a highlight when the row is selected.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import android.widget.ImageView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.Colors
import com.mikepenz.fastadapter.items.AbstractItem
import androidx.core.graphics.drawable.DrawableCompat
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemCreateTimerColor(val color: Colors) : AbstractItem<ItemCreateTimerColor.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_create_timer_color

    override val type: Int
        get() = R.id.item_create_timer_color

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    // Identifier is derived from the content; assignments are ignored.
    override var identifier: Long
        get() = type * 31L + color.hashCode()
        set(value) {}

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerColor>(containerView) {

        override fun bindView(item: ItemCreateTimerColor, payloads: List<Any>) {
            // Resolves the color resource id to an actual color value through the view's context.
            val color = ContextCompat.getColor(itemView.context, item.color.colorId)

            // The layout must contain an ImageView with id ivColor that has a drawable, or this
            // lookup fails.
            DrawableCompat.wrap(containerView.findViewById<ImageView>(R.id.ivColor).drawable)
                .setTint(color)

            // The background is either set or cleared on every bind because row views are
            // recycled; without the null branch a reused view would keep a previous row's
            // highlight.
            itemView.background = if (item.isSelected) {
                ContextCompat.getDrawable(itemView.context, R.drawable.adapter_selected)
            } else null
        }

        override fun unbindView(item: ItemCreateTimerColor) {
        }
    }
}
