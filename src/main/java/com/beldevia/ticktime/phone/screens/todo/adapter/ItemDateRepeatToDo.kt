/*
 * Shows a to-do's repeat date as a single text row in a FastAdapter list. Its holder finds the
 * TextView once and fills it from the item's data on every bind.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.formatTimeToDate
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemDateRepeatToDo(val data: ToDoDataModel) : AbstractItem<ItemDateRepeatToDo.ViewHolder>() {

    override val type: Int = R.id.item_date_repeat_todo
    /**
     * The identifier is built from data.id only, so edits to the other fields keep the row's
     * identity.
     */
    override var identifier: Long
        get() = type * IDENTIFIER.toLong() + data.id.hashCode()
        set(_) {}
    override val layoutRes: Int get() = R.layout.item_date_repeat_todo
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemDateRepeatToDo>(containerView) {
        private val tvDateRepeatToDo: TextView = containerView.findViewById(R.id.tvDateRepeatToDo)

        override fun bindView(item: ItemDateRepeatToDo, payloads: List<Any>) {
            // A null dateRepeat leaves the text empty. Otherwise the value is turned to a Long and
            // formatted as a date.
            tvDateRepeatToDo.text = item.data.dateRepeat?.toLong()?.formatTimeToDate(tvDateRepeatToDo.context)
        }

        override fun unbindView(item: ItemDateRepeatToDo) {
        }
    }

    companion object {
        private const val IDENTIFIER = 31
    }
}
