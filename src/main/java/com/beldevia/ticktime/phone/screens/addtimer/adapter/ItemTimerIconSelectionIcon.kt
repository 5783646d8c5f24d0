/*
 * An icon row in the icon-selection list that shows the item's TimerIcon image. Each bind also
 * sets or clears the adapter_selected background from the item's selection state, so the highlight
 * follows the adapter's current selection.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import android.widget.ImageView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.TimerIcon
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemTimerIconSelectionIcon(val icon: TimerIcon) : AbstractItem<ItemTimerIconSelectionIcon.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_timer_icon_selection_icon

    override val type: Int
        get() = R.id.item_timer_icon_selection_icon

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    // Identifier is derived from the content; assignments are ignored.
    override var identifier: Long
        get() = type * 31L + icon.hashCode()
        set(value) {}

    class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<ItemTimerIconSelectionIcon>(containerView) {

        override fun bindView(item: ItemTimerIconSelectionIcon, payloads: List<Any>) {
            // The cast requires item_timer_icon_selection_icon to have an ImageView as its root
            // view.
            val view = (itemView as ImageView)
            view.setImageResource(item.icon.res)
            // The background is reset on every bind because views are reused; leaving out the null
            // branch would leave stale highlights on recycled rows.
            view.background = if (item.isSelected) {
                ContextCompat.getDrawable(view.context, R.drawable.adapter_selected)
            } else null
        }

        override fun unbindView(item: ItemTimerIconSelectionIcon) {
        }
    }
}
