/*
 * Renders the reminders row as a horizontal list. The list holds one ItemCreateHabitNotification
 * per stored time, followed by a single ItemCreateHabitAddNotification at the end. Each bind
 * rebuilds the list from the notifications set and gives every entry the shared onRemoveClicked
 * callback. It also sets a click listener that calls onAddNewClicked only when the add entry is
 * tapped, while removal goes through each entry's own button.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.habits.R
import com.beldevia.uicore.UniversalDecorator

class ItemCreateHabitNotifications(
    val notifications: Set<Int>,
    val onAddNewClicked: () -> Unit,
    val onRemoveClicked: (Int) -> Unit
) : AbstractItem<ItemCreateHabitNotifications.ViewHolder>() {

    /**
     * Constant per type, so this row keeps one identity across list updates; assignments are
     * ignored.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}
    override val type: Int
        get() = R.id.item_create_habit_notifications
    override val layoutRes: Int
        get() = R.layout.item_create_habit_notifications

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitNotifications>(containerView) {
        // Typed as AbstractItem<*> so time entries and the add entry can share one adapter.
        private val itemsAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemsAdapter)

        init {
            with(containerView.findViewById<RecyclerView>(R.id.rvNotification)) {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = fastAdapter
                addItemDecoration(UniversalDecorator().withOffset(0, 8, 1, 1))
            }
        }

        override fun bindView(item: ItemCreateHabitNotifications, payloads: List<Any>) {
            // Entries follow the set's iteration order; an empty set leaves only the add entry.
            itemsAdapter.setNewList(
                item.notifications.map { ItemCreateHabitNotification(it, item.onRemoveClicked) }
                    .plus(ItemCreateHabitAddNotification())
            )
            // Returns true for every click, so taps on time entries are also marked handled,
            // though only the add entry triggers a callback.
            fastAdapter.onClickListener = { _, _, clickedItem, _ ->
                if (clickedItem is ItemCreateHabitAddNotification) item.onAddNewClicked()
                true
            }
        }

        override fun unbindView(item: ItemCreateHabitNotifications) {}
    }
}
