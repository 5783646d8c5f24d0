/*
 * Shows a habit's finish date as a single line of text, or a fixed endless label when the habit
 * has no finish date.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoFinishDate(

    val finishDate: Long?

) : AbstractItem<ItemHabitInfoFinishDate.ViewHolder>() {

    override val type: Int get() = R.id.item_habit_info_finish_date
    override val layoutRes: Int get() = R.layout.item_habit_info_finish_date
    /**
     * The identifier is tied to the type and assignments have no effect, so every instance of this
     * item shares one id.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoFinishDate>(containerView) {

        // Prints a two-digit day, the full month name and the year in the device locale.
        private val dateFormat = SimpleDateFormat("dd MMMM yyy", Locale.getDefault())
        private val tvHabitFinishDate = containerView.findViewById<TextView>(R.id.tvHabitFinishDate)

        override fun bindView(item: ItemHabitInfoFinishDate, payloads: List<Any>) {
            // A null finish date means there is no end date, so the string resource is shown
            // instead of a formatted timestamp.
            if (item.finishDate != null) {
                tvHabitFinishDate.text = dateFormat.format(Date(item.finishDate))
            } else {
                tvHabitFinishDate.setText(R.string.habit_finish_date_endless)
            }
        }

        override fun unbindView(item: ItemHabitInfoFinishDate) {
        }
    }
}
