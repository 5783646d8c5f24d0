/*
 * Shows a to-do's notification date as a single text row in a FastAdapter list. It uses the
 * classic ViewHolder pattern instead of view binding. The holder finds its TextView once, when it
 * is built, and fills it on every bind.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.formatTimeToDate
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemDateNotificationToDo(val data: ToDoDataModel) : AbstractItem<ItemDateNotificationToDo.ViewHolder>() {

    override val type: Int = R.id.item_date_notification_todo
    /**
     * The identifier depends only on data.id, so it stays the same when other fields of the to-do
     * change. Multiplying the type by 31 keeps it apart from other item types.
     */
    override var identifier: Long
        get() = type * IDENTIFIER.toLong() + data.id.hashCode()
        set(_) {}
    override val layoutRes: Int get() = R.layout.item_date_notification_todo
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemDateNotificationToDo>(containerView) {
        private val tvDateNotificationToDo: TextView = containerView.findViewById(R.id.tvDateNotification)

        override fun bindView(item: ItemDateNotificationToDo, payloads: List<Any>) {
            // If dateNotification is null, the whole chain yields null and the TextView shows
            // empty text.
            tvDateNotificationToDo.text = item.data.dateNotification?.toLong()?.formatTimeToDate(tvDateNotificationToDo.context)
        }

        override fun unbindView(item: ItemDateNotificationToDo) {
        }
    }

    companion object {
        private const val IDENTIFIER = 31
    }
}
