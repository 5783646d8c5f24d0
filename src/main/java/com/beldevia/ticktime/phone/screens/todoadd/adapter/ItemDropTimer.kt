/*
 * Renders one timer as a FastAdapter drop-down row bound through view binding. The row shows the
 * timer's name, tints its drawables with the timer's icon colour, and hands that timer to the
 * click callback.
 */
package com.beldevia.ticktime.phone.screens.todoadd.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.DropDownItemTimelineBinding

class ItemDropTimer(
    val data: TimerData,
    private val itemInOrderClick: (data: TimerData) -> Unit
) : AbstractBindingItem<DropDownItemTimelineBinding>() {

    override fun bindView(binding: DropDownItemTimelineBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.tvTimerName.text = data.name
        // A single ColorStateList tints every compound drawable of the name view, so iconColor is
        // used as a colour int.
        TextViewCompat.setCompoundDrawableTintList(binding.tvTimerName, ColorStateList.valueOf(data.iconColor))
        binding.root.setOnClickListener {
            itemInOrderClick(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DropDownItemTimelineBinding =
        DropDownItemTimelineBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.layout.drop_down_item_timeline

    // Identifier is derived from the layout type and the timer data; external assignment is ignored.
    override var identifier: Long
        get() = type * IDENTIFIER.toLong() + data.hashCode()
        set(_) {}

    companion object {
        /**
         * Multiplier for the layout type in identifier. A type T gives T*31 + data.hashCode(), so
         * rows whose timer data are equal get the same id.
         */
        private const val IDENTIFIER = 31
    }
}
