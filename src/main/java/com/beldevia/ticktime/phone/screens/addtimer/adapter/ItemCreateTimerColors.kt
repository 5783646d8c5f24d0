/*
 * Renders a row with a horizontal, start-snapping list of color swatches built from the item's
 * colors. Each bind rebuilds the inner list, selects and scrolls to the stored color, and starts a
 * main-thread collector of single selections. That collector writes the chosen color back into the
 * item and reports it together with its resolved color int. The collector's scope lasts from bind
 * to unbind and is replaced on every rebind.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.select.getSelectExtension
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.Colors
import com.beldevia.uicore.singleSelections
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * selectedColor is mutable so the collector can store the latest choice, letting a later rebind
 * restore it.
 */
class ItemCreateTimerColors(
    val colors: List<Colors>,
    var selectedColor: Colors,
    val onColorSelected: (color: Colors, colorInt: Int) -> Unit
) : AbstractItem<ItemCreateTimerColors.ViewHolder>() {

    override val layoutRes = R.layout.item_create_timer_colors
    override val type = R.id.item_create_timer_colors

    override fun getViewHolder(v: View) = ViewHolder(v)

    @Suppress("MagicNumber")
    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerColors>(containerView),
        LayoutContainer {

        private val colorsAdapter = ItemAdapter<ItemCreateTimerColor>()
        private val fastAdapter = FastAdapter.with(colorsAdapter)
        // Holds the selection collector for the currently bound item and is null until the first
        // bind.
        private var scope: CoroutineScope? = null

        init {
            val rv = containerView.findViewById<RecyclerView>(R.id.rvColors)
            rv.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = fastAdapter
            GravitySnapHelper(Gravity.START, false).attachToRecyclerView(rv)
        }

        override fun bindView(item: ItemCreateTimerColors, payloads: List<Any>) {
            colorsAdapter.setNewList(item.colors.map { ItemCreateTimerColor(it) })

            // Positions in the inner adapter match indexes in colors, because the list is mapped
            // one to one.
            val selectedColorPosition = item.colors.indexOf(item.selectedColor)
            fastAdapter.getSelectExtension().select(selectedColorPosition)
            containerView.findViewById<RecyclerView>(R.id.rvColors)
                .scrollToPosition(selectedColorPosition)

            // Holders are recycled, so the previous item's collector is cancelled first; otherwise
            // it would keep writing selections into an item no longer shown.
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.Main).apply {
                fastAdapter.singleSelections()
                    .onEach { colorItem ->
                        item.selectedColor = colorItem.color
                        item.onColorSelected(
                            colorItem.color,
                            ContextCompat.getColor(itemView.context, colorItem.color.colorId)
                        )
                    }.launchIn(this)
            }
        }

        override fun unbindView(item: ItemCreateTimerColors) {
            scope?.cancel()
        }
    }
}
