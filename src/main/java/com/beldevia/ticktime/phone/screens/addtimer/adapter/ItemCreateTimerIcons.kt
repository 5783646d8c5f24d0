/*
 * Renders a row with a horizontal, start-snapping list of timer icons followed by one trailing add
 * entry, plus an "all" label. Binding rebuilds the list, restores the stored selection and starts
 * a main-thread selection collector. That collector either saves and reports the chosen icon or,
 * for the add entry, asks the caller to open icon selection. The collector is cancelled on unbind
 * and before each rebind.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.select.getSelectExtension
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.TimerIcon
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.singleSelections
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ItemCreateTimerIcons(
    val icons: List<TimerIcon>,
    var selectedIcon: TimerIcon,
    val onIconSelectedListener: (icon: TimerIcon) -> Unit,
    val onSelectIconClicked: () -> Unit
) : AbstractItem<ItemCreateTimerIcons.ViewHolder>() {

    override val layoutRes = R.layout.item_create_timer_icons
    override val type = R.id.fastadapter_create_timer_icons

    override fun getViewHolder(v: View) = ViewHolder(v)

    @Suppress("MagicNumber")
    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerIcons>(containerView),
        LayoutContainer {

        private val iconsAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(iconsAdapter)
        private var scope: CoroutineScope? = null

        init {
            val rv = containerView.findViewById<RecyclerView>(R.id.rvIcons)
            rv.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = fastAdapter
            GravitySnapHelper(Gravity.START, false).attachToRecyclerView(rv)
            // Offsets of 10 on each side are registered only for the add-icon item type.
            rv.addItemDecoration(
                UniversalDecorator().withOffsetFor(
                    R.id.item_create_timer_add_icon,
                    10,
                    10,
                    10,
                    10
                )
            )
        }

        override fun bindView(item: ItemCreateTimerIcons, payloads: List<Any>) {
            // The add entry is appended after the icons, so icon positions in the adapter still
            // equal their indexes in icons, which the selection below relies on.
            iconsAdapter.setNewList(item.icons.map { ItemCreateTimerIcon(it) } + ItemCreateTimerAddIcon())

            val selectedIconPosition = item.icons.indexOf(item.selectedIcon)
            fastAdapter.getSelectExtension().select(selectedIconPosition)
            containerView.findViewById<RecyclerView>(R.id.rvIcons)
                .scrollToPosition(selectedIconPosition)

            // Recycled holders must drop the previous item's collector before starting a new one,
            // or selections would reach the old item.
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.Main).apply {
                fastAdapter.singleSelections()
                    .onEach { selected ->
                        when (selected) {
                            is ItemCreateTimerAddIcon -> {
                                item.onSelectIconClicked()
                            }
                            is ItemCreateTimerIcon -> {
                                item.selectedIcon = selected.icon
                                item.onIconSelectedListener(selected.icon)
                            }
                        }
                    }.launchIn(this)
            }

            // The "all" label triggers the same callback as the add entry.
            containerView.findViewById<TextView>(R.id.tvAll)
                .setOnClickListener { item.onSelectIconClicked() }
        }

        override fun unbindView(item: ItemCreateTimerIcons) {
            scope?.cancel()
        }
    }
}
