package com.beldevia.ticktime.phone.screens.todo.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.todo.todomoreinfo.ToDoAndTimerData
import com.beldevia.ticktime.phone.util.formatTime
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemStatisticTime(val data: ToDoAndTimerData) : AbstractItem<ItemStatisticTime.ViewHolder>() {

    override val type: Int = R.id.item_statistic_time
    override var identifier: Long
        get() = type * IDENTIFIER.toLong() + data.toDo.id.hashCode()
        set(_) {}
    override val layoutRes: Int get() = R.layout.item_statistic_time
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemStatisticTime>(containerView) {
        private val todayTime: TextView = containerView.findViewById(R.id.timeToday)
        private val allTime: TextView = containerView.findViewById(R.id.timeAll)

        override fun bindView(item: ItemStatisticTime, payloads: List<Any>) {

            // Each total is divided by 1000 before formatTime, so 90000 becomes 90. A null total
            // leaves its TextView empty.
            todayTime.text = item.data.todayTime?.div(1000)?.formatTime()
            allTime.text = item.data.allTime?.div(1000)?.formatTime()
        }

        override fun unbindView(item: ItemStatisticTime) {
        }
    }

    companion object {
        private const val IDENTIFIER = 31
    }
}
