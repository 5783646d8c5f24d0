/*
 * Shows one to-do as a FastAdapter item: the to-do's name and a check button. The button's
 * drawable follows the completion flag and is tinted with the icon color of the paired timer. The
 * item carries a click callback, and the holder attaches it to the button on each bind, so a tap
 * runs the callback of the item currently bound. The identifier comes from the to-do's id alone,
 * not from the timer.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.todo.todomoreinfo.ToDoAndTimerData

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemToDoWithProgress(
    val data: ToDoAndTimerData,
    private val itemTaskClick: () -> Unit
) : AbstractItem<ItemToDoWithProgress.ViewHolder>() {

    companion object {
        private const val IDENTIFIER = 31
    }

    // Derived from the to-do id; assignments are ignored
    override var identifier: Long
        get() = type.toLong() * IDENTIFIER + data.toDo.id.hashCode()
        set(value) {}

    override val layoutRes: Int
        get() = R.layout.item_todo_with_progress

    override val type: Int
        get() = R.id.item_todo_with_progress

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemToDoWithProgress>(containerView) {

        private val btCounterCheckToDo: View = containerView.findViewById(R.id.btCounterCheckToDo)
        private val toDoName: TextView = containerView.findViewById(R.id.toDoName)

        override fun bindView(item: ItemToDoWithProgress, payloads: List<Any>) {
            toDoName.text = item.data.toDo.name
            // The drawable is replaced on every bind, and the tint is set after it, so both
            // ic_check and ic_check_off take the timer's color.
            btCounterCheckToDo.background = if (item.data.toDo.isCompleted)
                btCounterCheckToDo.context.getDrawable(R.drawable.ic_check)
            else
                btCounterCheckToDo.context.getDrawable(R.drawable.ic_check_off)
            btCounterCheckToDo.backgroundTintList = ColorStateList.valueOf(item.data.timer.iconColor)
            btCounterCheckToDo.setOnClickListener { item.itemTaskClick.invoke() }
        }

        override fun unbindView(item: ItemToDoWithProgress) = Unit
    }

}
