/*
 * Renders one timeline entry as a FastAdapter binding item that inflates ItemTimerLineBinding and
 * fills it from a TimerLine. The uuids "0" and "1" show the localized all-task and favorite-task
 * labels; any other uuid shows the stored name. The select flag shows the selection marker and
 * switches the text from timeline_light_white to white. Tapping the row passes the entry's uuid to
 * the callback given at construction.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone

import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.ItemTimerLineBinding
import com.beldevia.ticktime.phone.util.getCompatColor

import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemTimeLineToDo(
    val data: TimerLine,
    val select: Boolean,
    private val itemInOrderClick: (String) -> Unit
) :
    AbstractBindingItem<ItemTimerLineBinding>() {

    /**
     * IDENTIFIER multiplies the view type in identifier, and the TimerLine's hashCode is added to
     * the result.
     */
    companion object {
        private const val ALL_TASK_ID = "0"
        private const val FAVORITE_TASK_ID = "1"
        private const val IDENTIFIER = 31
    }

    // Derived from the data; assignments are ignored
    override var identifier: Long
        get() = type.toLong() * IDENTIFIER + data.hashCode()
        set(value) {}

    override val type: Int
        get() = R.id.fastadapter_timer_line_id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemTimerLineBinding {
        return ItemTimerLineBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemTimerLineBinding, payloads: List<Any>) {
        with(binding) {
            selectedLine.isGone = !select
            val name = when (data.uuid) {
                ALL_TASK_ID -> {
                    tvTimerName.context.getString(R.string.all_task)
                }
                FAVORITE_TASK_ID -> {
                    tvTimerName.context.getString(R.string.favorite_task)
                }
                else -> {
                    data.name
                }
            }
            val color = when (select) {
                true -> tvTimerName.context.getCompatColor(R.color.white)
                false -> tvTimerName.context.getCompatColor(R.color.timeline_light_white)
            }
            tvTimerName.text = name
            tvTimerName.setTextColor(color)
            // The listener is set again on every bind, so a recycled view reports the uuid of the
            // item now bound to it.
            root.setOnClickListener { itemInOrderClick.invoke(data.uuid) }
        }
    }
}
