/*
 * Shows the finish date in the shared selection layout. The title is hidden, and the value is
 * either the date formatted for the default locale or a prompt string when the date is null.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import java.text.SimpleDateFormat
import java.util.Locale
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitFinishDate(
    val date: Long?
) : AbstractItem<ItemCreateHabitFinishDate.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_finish_date

    override val layoutRes: Int
        get() = R.layout.item_create_habit_selection

    override fun getViewHolder(v: View) = ViewHolder(v)
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    class ViewHolder(val containerView: View): FastAdapter.ViewHolder<ItemCreateHabitFinishDate>(containerView) {

        /**
         * Built once per view holder and reused on every bind.
         */
        private val dateFormat = SimpleDateFormat("dd MMMM yyy", Locale.getDefault())

        override fun bindView(item: ItemCreateHabitFinishDate, payloads: List<Any>) {
            // This row's type id differs from ItemCreateHabitFinishDateType's, so RecyclerView
            // keeps separate holders for the two even though they share a layout, and this GONE
            // stays with this row.
            containerView.findViewById<TextView>(R.id.tvSelectionTitle).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvSelectedValue).text = if (item.date != null) {
                dateFormat.format(item.date)
            } else {
                itemView.context.getString(R.string.habits_select_date)
            }
        }

        override fun unbindView(item: ItemCreateHabitFinishDate) {

        }

    }

}
