/*
 * Turns a to-do and its timer into the info list's rows: timer name, to-do with progress and time
 * statistics always, then repeat and notification rows only when those dates are set. The progress
 * row receives onTaskProgressClicked as it stands at build time.
 */
package com.beldevia.ticktime.phone.screens.todo.todomoreinfo

import com.beldevia.ticktime.phone.screens.todo.adapter.ItemDateNotificationToDo
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemDateRepeatToDo
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemStatisticTime
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemTimerName
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemToDoWithProgress
import com.beldevia.uicore.ItemBuilder
import com.mikepenz.fastadapter.items.AbstractItem

class ToDoInfoItemBuilder(
    val viewModel: ToDoInfoViewModel
): ItemBuilder<ToDoAndTimerData>() {
    public override fun createItems(data: ToDoAndTimerData): List<AbstractItem<*>> {
        return mutableListOf<AbstractItem<*>>(
            ItemTimerName(data.timer),
            ItemToDoWithProgress(data, onTaskProgressClicked),
            ItemStatisticTime(data)

        ).apply {
            // Example: with only a notification date set, the list has four rows, and the
            // notification row is fourth.
            if (data.toDo.dateRepeat != null) add(ItemDateRepeatToDo(data.toDo))
            if (data.toDo.dateNotification != null) add(ItemDateNotificationToDo(data.toDo))
        }
    }
    /**
     * Defaults to doing nothing, so rows built before the fragment assigns it ignore progress
     * taps.
     */
    var onTaskProgressClicked: () -> Unit = { }
}
