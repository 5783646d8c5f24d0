/*
 * Binds one timer row of a statistics card: the time counter formatted by the card's period type,
 * a colored dot and the timer name. The no-data entry, recognized by NO_INFO_TIME_KEY, gets a
 * placeholder dot, a localized label and an invisible arrow. Other rows show the timer's own color
 * and name.
 */
package com.beldevia.ticktime.phone.screens.statistics.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.statistics.NO_INFO_TIME_KEY
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentsForStats
import com.beldevia.ticktime.phone.util.FormatType
import com.beldevia.ticktime.phone.util.formatMonth
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.formatWeek
import com.beldevia.ticktime.phone.util.formatYear
import com.beldevia.ticktime.phone.util.getCompatColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.statistics_timer_item.view.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemStatisticSegment(
    val segments: SegmentsForStats,
    val formatType: FormatType,
) : AbstractItem<ItemStatisticSegment.ViewHolder>() {

    /**
     * The id comes from type and uuid hash, e.g. type*31 + uuid.hashCode(), so it stays stable
     * across rebuilds. Segments with the same uuid share an id, and the setter ignores
     * assignments.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + segments.uuid.hashCode().toLong()
        set(value) {}

    override val layoutRes: Int
        get() = R.layout.statistics_timer_item

    override val type: Int
        get() = R.id.fastadapter_statistic_segment

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(override val containerView: View) : FastAdapter.ViewHolder<ItemStatisticSegment>(containerView), LayoutContainer {

        override fun bindView(item: ItemStatisticSegment, payloads: List<Any>) {
            // DAY uses formatTime, while longer periods use the context-aware formatters; the
            // share image rows in ItemStatistic use the same choice.
            containerView
                .tvTimerCounter
                .text = when (item.formatType) {
                FormatType.DAY -> item.segments.counter.formatTime()
                FormatType.WEEK -> item.segments.counter.formatWeek(itemView.context)
                FormatType.MONTH -> item.segments.counter.formatMonth(itemView.context)
                FormatType.YEAR -> item.segments.counter.formatYear(itemView.context)
            }

            // mutate gives this row its own drawable state, so setting the color does not change
            // other rows that share the background.
            val dot = containerView.viewColorDot.background.mutate() as GradientDrawable

            if (item.segments.uuid == NO_INFO_TIME_KEY) {
                // INVISIBLE keeps the arrow's space, so this row lines up with the others;
                // ItemStatistic ignores clicks on this row.
                containerView.ivArrow.visibility = View.INVISIBLE
                dot.setColor(containerView.context.getCompatColor(R.color.main_placeholder))
                containerView.tvTimerName.text =
                    containerView.context.resources.getString(R.string.statistics_no_data)
            } else {
                containerView.ivArrow.visibility = View.VISIBLE
                dot.setColor(item.segments.color)
                containerView.tvTimerName.text = item.segments.name
            }
        }

        override fun unbindView(item: ItemStatisticSegment) {}
    }
}
