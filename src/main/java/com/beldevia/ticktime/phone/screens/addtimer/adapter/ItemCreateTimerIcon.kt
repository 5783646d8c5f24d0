/*
 * A selectable icon row for the timer-creation screen. The holder shows the item's icon resource
 * and draws the shared adapter_selected background only while the item is selected, so the
 * adapter's selection state drives the look.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import android.widget.ImageView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.TimerIcon
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemCreateTimerIcon(val icon: TimerIcon) : AbstractItem<ItemCreateTimerIcon.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_create_timer_icon

    override val type: Int
        get() = R.id.fastadapter_create_timer_icon

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    // Identifier is derived from the content; assignments are ignored.
    override var identifier: Long
        get() = type * 31L + icon.hashCode()
        set(value) {}

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerIcon>(containerView) {

        /**
         * Relies on the root of item_create_timer_icon being an ImageView; the cast below throws
         * if the layout root changes type.
         */
        override fun bindView(item: ItemCreateTimerIcon, payloads: List<Any>) {
            // The background is cleared when the row is not selected, so a recycled view does not
            // carry over another row's highlight.
            itemView.background = if (item.isSelected) {
                ContextCompat.getDrawable(itemView.context, R.drawable.adapter_selected)
            } else null

            (itemView as ImageView).setImageResource(item.icon.res)
        }

        override fun unbindView(item: ItemCreateTimerIcon) {
        }

    }

}
