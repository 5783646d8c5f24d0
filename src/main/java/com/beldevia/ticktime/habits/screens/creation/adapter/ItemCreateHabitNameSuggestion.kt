/*
 * Shows one name suggestion as a text label inside the suggestion strip of the habit name row.
 * That row's adapter handles clicks and reads text back from the clicked instance.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.habits.R

class ItemCreateHabitNameSuggestion(
    val text: String
) : AbstractItem<ItemCreateHabitNameSuggestion.ViewHolder>() {

    // Fast adapter identifier derived from the type and the text.
    override var identifier: Long
        get() = type.toLong() * 31 + text.hashCode()
        set(value) {}
    override val type: Int
        get() = R.id.item_create_habit_name_suggestion
    override val layoutRes: Int
        get() = R.layout.item_create_habit_name_suggestion

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitNameSuggestion>(containerView) {
        override fun bindView(item: ItemCreateHabitNameSuggestion, payloads: List<Any>) {
            containerView.findViewById<TextView>(R.id.tvSuggestion).text = item.text
        }

        // bindView attaches no listeners, so unbinding has nothing to release.
        override fun unbindView(item: ItemCreateHabitNameSuggestion) {}
    }
}
