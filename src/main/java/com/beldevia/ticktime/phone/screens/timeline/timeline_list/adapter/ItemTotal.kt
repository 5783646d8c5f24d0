/*
 * Shows the timeline's summary row: the preformatted total and focus texts plus a mood icon. A
 * mood of 0 swaps the icon for a placeholder text view. Any other value is passed to
 * TimelineHelper.getMoodIconIdByValue.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.view.View
import androidx.core.view.isVisible
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.timeline.TimelineHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_timeline_total.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemTotal(
    val total: String,
    val focus: String,
    val mood: Int,
) : AbstractItem<ItemTotal.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_timeline_total
    override val type: Int = R.id.fastadapter_timeline_total
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    /**
     * Identity depends only on the layout type and the total text, so rows that differ only in
     * focus or mood share an id. The setter ignores assignments.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + total.hashCode()
        set(value) {}

    class ViewHolder(
        override val containerView: View
    ) : FastAdapter.ViewHolder<ItemTotal>(containerView), LayoutContainer {

        override fun unbindView(item: ItemTotal) {
            // Не требуется
        }

        override fun bindView(item: ItemTotal, payloads: List<Any>) {
            tvTimelineTotal.text = item.total
            tvTimelineFocus.text = item.focus

            // The icon and the placeholder are toggled as a pair, so exactly one is visible. The
            // image is set only when the icon shows.
            val moodVisible = item.mood != 0
            ivTimelineMood.isVisible = moodVisible
            tvTimelineNan.isVisible = !moodVisible
            if (moodVisible) {
                ivTimelineMood.setImageResource(TimelineHelper.getMoodIconIdByValue(item.mood))
            }
        }
    }
}
