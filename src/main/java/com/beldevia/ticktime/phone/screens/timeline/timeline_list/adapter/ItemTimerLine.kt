/*
 * Shows one timer as a selectable entry with a shortened name. The text color and underline follow
 * the item's isSelected state, which bindView reads each time it runs.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.view.View
import androidx.core.view.isInvisible
import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.getCompatColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_timer_line.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemTimerLine(val data: TimerLine) : AbstractItem<ItemTimerLine.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_timer_line
    override val type: Int = R.id.fastadapter_timer_line_id
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    /**
     * Identity comes from the layout type and data.hashCode(), and assigned values are ignored.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + data.hashCode()
        set(value) {}

    class ViewHolder(
        override val containerView: View
    ) : FastAdapter.ViewHolder<ItemTimerLine>(containerView), LayoutContainer {

        override fun unbindView(item: ItemTimerLine) {
            // Не требуется
        }

        override fun bindView(item: ItemTimerLine, payloads: List<Any>) {
            // Names over 15 characters keep their first 15 plus "...". For example, "Morning
            // workout!!" (17 characters) becomes "Morning workout...". A name of exactly 15
            // characters stays whole.
            val newName = if (item.data.name.length > 15) {
                item.data.name.substring(0, 15) + "..."
            } else {
                item.data.name
            }
            // An empty uuid shows the timeline_all string instead of any name.
            tvTimerName.text = if (item.data.uuid.isEmpty()) {
                itemView.context.getString(R.string.timeline_all)
            } else {
                newName
            }
            // Selected entries get white text and a visible underline. Other entries use
            // timeline_light_white, and the underline is made invisible, so it still takes up its
            // space.
            val color = if (item.isSelected) {
                itemView.context.getCompatColor(R.color.white)
            } else {
                itemView.context.getCompatColor(R.color.timeline_light_white)
            }
            selectedLine.isInvisible = !item.isSelected
            tvTimerName.setTextColor(color)
        }
    }
}
