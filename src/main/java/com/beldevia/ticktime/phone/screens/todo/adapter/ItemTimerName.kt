/*
 * Shows a timer's name next to a dot tinted with the timer's icon color, as a FastAdapter item
 * with its own ViewHolder. The holder looks up both views once, when it is constructed. Each
 * bindView overwrites the text and the tint, so unbindView leaves the views as they are.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.R

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemTimerName(
    val data: TimerData
) : AbstractItem<ItemTimerName.ViewHolder>() {

    companion object {
        /**
         * The identifier is the view type times 31 plus the uuid's hashCode, so items for the same
         * uuid get the same id.
         */
        private const val IDENTIFIER = 31
    }

    // Derived from the timer uuid; assignments are ignored
    override var identifier: Long
        get() = type.toLong() * IDENTIFIER + data.uuid.hashCode()
        set(value) {}

    override val layoutRes: Int
        get() = R.layout.item_timer_name

    override val type: Int
        get() = R.id.item_timer_name


    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemTimerName>(containerView) {

        private val nameToDo: TextView = containerView.findViewById(R.id.nameToDo)
        private val circleColorByTimer: View = containerView.findViewById(R.id.circleColorByTimer)

        override fun bindView(item: ItemTimerName, payloads: List<Any>) {
            circleColorByTimer.backgroundTintList =
                ColorStateList.valueOf(item.data.iconColor)
            nameToDo.text = item.data.name
        }

        override fun unbindView(item: ItemTimerName) = Unit
    }

}
