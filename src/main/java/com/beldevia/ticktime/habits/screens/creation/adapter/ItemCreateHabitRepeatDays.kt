/*
 * Renders a row of day cards for choosing which days a habit repeats on, and toggles each day
 * directly in the shared RepeatDays model when its card is tapped. Each bind walks the row's
 * children in order, so child position i shows and edits day i of the model. Card colours and
 * stroke are repainted from the model's checked flag both at bind time and after every tap.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.RepeatDays
import com.beldevia.uicore.dpToPx
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitRepeatDays(
    val repeatDays: RepeatDays
) : AbstractItem<ItemCreateHabitRepeatDays.ViewHolder>() {
    /**
     * The identifier is derived from the view type and the setter discards any value, so at most
     * one distinct item of this kind exists in a list.
     */
    override val type: Int = R.id.item_create_habit_repeat_days
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override val layoutRes: Int = R.layout.item_create_habit_repeat_days

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitRepeatDays>(containerView) {

        // Colours are resolved once per view holder rather than on every bind or click.
        private val selectedColor =
            ContextCompat.getColor(itemView.context, R.color.main_color)
        private val notSelectedColor =
            ContextCompat.getColor(itemView.context, R.color.transparent)
        private val selectedTextColor =
            ContextCompat.getColor(itemView.context, R.color.white)
        private val notSelectedTextColor =
            ContextCompat.getColor(itemView.context, R.color.main_color)

        override fun bindView(item: ItemCreateHabitRepeatDays, payloads: List<Any>) {
            val view = itemView as LinearLayout
            // Assumes every child of the root LinearLayout is a MaterialCardView whose first child
            // is a TextView; the child's position is used as the day index passed to getDay and
            // setDaySelected.
            view.children.forEachIndexed { index, child ->
                val cardContainer = child as MaterialCardView
                val dayView = cardContainer.children.first() as TextView
                dayView.setText(item.repeatDays.getDay(index).text)
                // A tap flips the day's checked flag in place and repaints only this card, without
                // notifying the adapter.
                cardContainer.setOnClickListener {
                    item.repeatDays.setDaySelected(index, !item.repeatDays.getDay(index).checked)
                    cardContainer.applySelection(item, index, dayView)
                }
                // Paints the initial state so recycled cards do not keep the previous item's
                // selection.
                cardContainer.applySelection(item, index, dayView)
            }
        }

        private fun MaterialCardView.applySelection(
            item: ItemCreateHabitRepeatDays,
            index: Int,
            dayView: TextView
        ) {
            val day = item.repeatDays.getDay(index)
            setCardBackgroundColor(if (day.checked) selectedColor else notSelectedColor)
            // Selected cards are filled, so the 1 dp outline is only drawn on unselected ones.
            strokeWidth = if (day.checked) 0 else 1.dpToPx
            dayView.setTextColor(if (day.checked) selectedTextColor else notSelectedTextColor)
        }

        // Nothing to release, since each bind replaces the click listeners.
        override fun unbindView(item: ItemCreateHabitRepeatDays) {
        }
    }
}
