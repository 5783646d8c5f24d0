/*
 * Draws one day cell of a week strip in a FastAdapter list. Each cell is a seventh of the screen
 * width and shows the capitalised day name and the day number. Behind the number it draws an oval
 * that marks the selected day or today. Whether a day is selected is fixed when the item is built,
 * so moving the selection means building new items. A tap passes the WeekDay back through
 * itemInOrderClick.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.ticktime.data.utils.day
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.ItemWeekDayBinding
import com.beldevia.ticktime.phone.util.getCompatColor
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemCalendarToDo(
    val data: WeekDay,
    val select: Boolean,
    private val itemInOrderClick: (WeekDay) -> Unit,
) : AbstractBindingItem<ItemWeekDayBinding>() {

    override val type: Int = R.id.fastadapter_week_day_id
    /**
     * The identifier is type * 31 + data.hashCode(). Two WeekDays that hash the same get the same
     * identifier. The setter drops every write, so nothing outside can replace this value.
     */
    override var identifier: Long
        get() = type * IDENTIFIER.toLong() + data.hashCode()
        set(_) {}

    override fun bindView(binding: ItemWeekDayBinding, payloads: List<Any>) {

        val displayMetrics = binding.root.resources.displayMetrics
        // Integer division drops the remainder. For example, 1080 / 7 gives 154 px per cell.
        val widthContainer = displayMetrics.widthPixels / ONE_ITEM_WIDHT

        binding.dayName.text =
            data.name.replaceFirstChar { char -> char.uppercase() }

        binding.dayNumber.text = data.number.toString()

        binding.dayContainer.layoutParams.width = widthContainer

        // This is an exact equality test, so the cell counts as today only when timeInMillis is
        // the very same value as day.start.
        val isToday = data.timeInMillis == day.start

        binding.root.setOnClickListener {
            itemInOrderClick(data)
        }

        // On a selected day the number is drawn in main_color on a white oval. Every other day has
        // white text.
        val colorTextDay = if (select) {
            binding.dayContainer.context.getCompatColor(R.color.main_color)
        } else {
            binding.dayContainer.context.getCompatColor(R.color.white)
        }

        // The current day gets a faint white circle unless it is selected
        val backgroundColor = if (select || !isToday) {
            binding.dayContainer.context.getCompatColor(R.color.transparent)
        } else {
            binding.dayContainer.context.getCompatColor(R.color.white)
        }

        // 51 out of 255 is about 20% opacity, so today's white oval stays faint.
        val alphaBackground = if (select || !isToday) {
            ALPHA_255
        } else {
            ALPHA_51
        }

        // This dims only dayNumber, to 30% on blocked days. dayName keeps its full opacity.
        val alphaText = if (data.isBlock) {
            ALPHA_DAY_BLOCK
        } else {
            ALPHA_DAY_NO_BLOCK
        }

        binding.dayNumber.alpha = alphaText
        val backgroundDay = ShapeDrawable()
        // The selected oval is opaque white, because its alpha is never lowered.
        if (select) {
            backgroundDay.shape = OvalShape()
            backgroundDay.paint.color = binding.dayContainer.context.getCompatColor(R.color.white)
        } else {
            backgroundDay.shape = OvalShape()
            backgroundDay.paint.color = backgroundColor
            // An unselected day that is not today gets a transparent oval at alpha 255, so nothing
            // is visible behind the number.
            backgroundDay.alpha = alphaBackground
        }

        binding.dayNumber.background = backgroundDay
        binding.dayNumber.setTextColor(colorTextDay)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemWeekDayBinding {
        return ItemWeekDayBinding.inflate(inflater, parent, false)
    }

    companion object {
        private const val ALPHA_255 = 255
        private const val ALPHA_51 = 51
        private const val ALPHA_DAY_BLOCK = 0.3f
        private const val ALPHA_DAY_NO_BLOCK = 1.0f
        private const val IDENTIFIER = 31
        private const val ONE_ITEM_WIDHT = 7
    }
}
