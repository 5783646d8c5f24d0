/*
 * Shows an editable repeat count next to a tappable unit name and reports numeric edits and name
 * taps back through the item's callbacks. Each bind starts a fresh main-thread coroutine scope
 * that collects the EditText's text changes, and unbind cancels it, so only the currently bound
 * item receives count updates.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitTargetRepeats(
    val count: Int,
    val entityName: String,
    val onCountChanged: (Int) -> Unit,
    val onEntityNameClicked: (View) -> Unit
) : AbstractItem<ItemCreateHabitTargetRepeats.ViewHolder>() {
    override val type: Int = R.id.item_create_habit_target_repeats

    /**
     * type * 31L is computed as a Long, which keeps this identifier apart from items that use
     * type.toLong().
     */
    override var identifier: Long
        get() = type * 31L
        set(value) {}

    override val layoutRes: Int = R.layout.item_create_habit_target_repeats

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitTargetRepeats>(containerView) {

        // Holds the collector for the currently bound item; null while unbound.
        private var scope: CoroutineScope? = null

        override fun bindView(item: ItemCreateHabitTargetRepeats, payloads: List<Any>) {
            // Cancels the collector from a previous bind so edits are not reported to an older
            // item's onCountChanged.
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.Main)

            containerView.findViewById<EditText>(R.id.etRepeatsCount).setText(item.count.toString())
            containerView.findViewById<TextView>(R.id.tvRepeatEntity).text = item.entityName
            containerView.findViewById<TextView>(R.id.tvRepeatEntity).setOnClickListener {
                // The whole row view is passed, not the tapped TextView.
                item.onEntityNameClicked.invoke(itemView)
            }
            // Reports every text change that parses as a number
            containerView.findViewById<EditText>(R.id.etRepeatsCount)
                .textChanges()
                .mapNotNull { it.toString().toIntOrNull() }
                .onEach { item.onCountChanged.invoke(it) }
                .launchIn(scope!!)
        }

        override fun unbindView(item: ItemCreateHabitTargetRepeats) {
            // Stops text collection when the view is recycled.
            scope?.cancel()
            scope = null
        }
    }
}
