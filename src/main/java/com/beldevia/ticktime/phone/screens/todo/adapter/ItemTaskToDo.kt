/*
 * Binds one to-do task row. The row shows the task's name and its timer's name, colour and
 * accumulated time, and a check state. It also shows a start or stop icon, depending on whether
 * this task is the one whose timer is running. The three tap targets each send a different Click
 * subtype through itemTaskClick, and the screen decides what to do with it. runningToDoId and
 * totalTime are fixed when the item is built, so the list must rebuild items for the icon or the
 * total to change.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.ItemTaskTodoBinding
import com.beldevia.ticktime.phone.util.formatTime
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemTaskToDo(
    val data: ToDoDataModel,
    val timerData: TimerData,
    private val runningToDoId: String?,
    private val totalTime: List<Pair<String, Long>>,
    private val itemTaskClick: (Click) -> Unit,
) : AbstractBindingItem<ItemTaskTodoBinding>() {

    /**
     * The type is the layout resource id rather than an R.id value as in the other items.
     */
    override val type: Int = R.layout.item_task_todo
    /**
     * The identifier hashes the whole data object rather than just its id. So any change to the
     * to-do yields a new identifier, and the adapter sees a different item.
     */
    override var identifier: Long
        get() = type * IDENTIFIER.toLong() + data.hashCode()
        set(_) {}

    override fun bindView(binding: ItemTaskTodoBinding, payloads: List<Any>) {

        binding.tvTaskName.text = data.name
        binding.viewColor.backgroundTintList =
            ColorStateList.valueOf(timerData.iconColor)
        binding.viewColorTop.backgroundTintList =
            ColorStateList.valueOf(timerData.iconColor)
        binding.viewColorBottom.backgroundTintList =
            ColorStateList.valueOf(timerData.iconColor)
        binding.btCounterCheck.backgroundTintList =
            ColorStateList.valueOf(timerData.iconColor)
        // The tint set just above stays on the view, so it also colours the drawable assigned
        // here.
        binding.btCounterCheck.background = if (data.isCompleted) {
            binding.btCounterCheck.context.getDrawable(R.drawable.ic_check)
        } else {
            binding.btCounterCheck.context.getDrawable(R.drawable.ic_check_off)
        }
        binding.tvTaskTimerName.text = timerData.name
        // Sums second over the entries whose first equals this task's id, then divides by 1000. For
        // example, 30000 and 45000 give 75. With no matches the sum is 0.
        val totalTimeToDo =
            (totalTime.filter { it.first == data.id }.sumOf { it.second } / 1000).formatTime()
        binding.tvTaskTime.text = totalTimeToDo

        binding.tvTaskTimerName.setTextColor(timerData.iconColor)

        // The stop icon appears only when runningToDoId equals this task's id. Null shows start.
        binding.ivPlayIco.setImageResource(
            if (runningToDoId == data.id) {
                R.drawable.ic_stop
            } else {
                R.drawable.ic_start
            }
        )
        binding.btCounterCheck.setOnClickListener {
            itemTaskClick(Checked(data.id))
        }
        // A StartTimer tells the screen both which timer to act on and which task it belongs to.
        binding.btStartTimer.setOnClickListener {
            itemTaskClick(StartTimer(data.timerUUID, data.id))
        }
        // Tapping the timeline area sends MoreInfo with the same two ids.
        binding.timelineContainer.setOnClickListener {
            itemTaskClick(MoreInfo(data.timerUUID, data.id))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemTaskTodoBinding {
        return ItemTaskTodoBinding.inflate(inflater, parent, false)
    }

    companion object {
        private const val IDENTIFIER = 31
    }
}
