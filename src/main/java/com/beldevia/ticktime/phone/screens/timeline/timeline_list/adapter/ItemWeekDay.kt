/*
 * Renders one day of a week strip in a FastAdapter list. The item supplies its view type, id and
 * layout. Its ViewHolder fills in the day name and number, sizes the cell to a seventh of the
 * display width and draws a circle behind the number. Selection comes from FastAdapter's
 * isSelected flag; an unselected current day gets a faint circle, and blocked days are dimmed.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.getCompatColor
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemWeekDay(val data: WeekDay) : AbstractItem<ItemWeekDay.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_week_day_id

    /**
     * Assignments are ignored: the id is always recomputed from the view type and the WeekDay
     * hash, so items whose data hash alike get the same id.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + data.hashCode()
        set(value) {}

    override val layoutRes: Int
        get() = R.layout.item_week_day

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemWeekDay>(containerView) {

        override fun bindView(item: ItemWeekDay, payloads: List<Any>) {
            val metrics = DisplayMetrics()
            // The metrics are filled only when the context is an Activity; otherwise widthPixels
            // stays 0 and the cell width computed below is 0.
            val activity = itemView.context as? Activity
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            containerView.findViewById<TextView>(R.id.dayName).text = item.data.name.capitalize()
            containerView.findViewById<TextView>(R.id.dayNumber).text = item.data.number.toString()
            // Seven days share the screen width
            val width = metrics.widthPixels / 7
            // For a 1080 px display, 1080 / 7 gives 154 px per cell, and integer division drops
            // the remaining 2 px.
            itemView.layoutParams.width = width
            // These padding values are raw pixels, not density-scaled.
            itemView.setPadding(4, 0, 4, 0)
            // This needs an exact millisecond match against the start value from getDay(), so any
            // other timestamp within the same day does not count.
            val isCurrentDay = item.data.timeInMillis == getDay().start

            val primaryColor = if (item.isSelected) {
                // A fresh drawable is set on every bind so a recycled view never keeps the
                // previous item's background or alpha.
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(itemView.context.getCompatColor(R.color.white))
                containerView.findViewById<TextView>(R.id.dayNumber).background = shape
                containerView.findViewById<TextView>(R.id.dayNumber).alpha = 1f
                // Selected days show the number in the main color on a solid white circle at full
                // opacity, whatever isBlock says.
                itemView.context.getCompatColor(R.color.main_color)
            } else {
                val bgColor = if (isCurrentDay) itemView.context.getCompatColor(R.color.white)
                else itemView.context.getCompatColor(R.color.transparent)

                // The current day gets a faint white circle
                val alpha = if (isCurrentDay) 51 else 255

                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(bgColor)
                // Alpha 51 of 255 is about 20% opacity; in the 255 case the fill color is
                // transparent, so no circle shows.
                shape.alpha = alpha
                containerView.findViewById<TextView>(R.id.dayNumber).background = shape
                // Blocked days are dimmed to 30% opacity, and the text color is white either way.
                containerView.findViewById<TextView>(R.id.dayNumber).alpha = if (item.data.isBlock) .3f else 1f
                itemView.context.getCompatColor(R.color.white)
            }
            containerView.findViewById<TextView>(R.id.dayNumber).setTextColor(primaryColor)
        }

        // There is nothing to release, because every view property is overwritten on the next
        // bind.
        override fun unbindView(item: ItemWeekDay) {

        }
    }
}
