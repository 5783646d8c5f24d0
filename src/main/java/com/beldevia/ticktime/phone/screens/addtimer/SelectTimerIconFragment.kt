/*
 * Shows a grid of timer icons grouped under category headers, lets the user pick one, and hands
 * the choice back to the screen that opened it. The result tag and the preselected icon come from
 * the arguments set in newInstance, and both are read lazily on first use. onViewCreated builds
 * the grid and wires the buttons. The Done button sends the selected icon through the shared
 * results buffer under that tag, and both Done and the toolbar's navigation close the screen.
 */
package com.beldevia.ticktime.phone.screens.addtimer

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.screens.addtimer.adapter.ItemTimerIconSelectionCategory
import com.beldevia.ticktime.phone.screens.addtimer.adapter.ItemTimerIconSelectionIcon
import com.beldevia.ticktime.phone.util.TimerIcon
import com.beldevia.ticktime.phone.util.TimerIcons
import com.beldevia.uicore.Event
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.singleSelections
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.MutableLiveData
import org.koin.android.ext.android.get
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.lifecycle.lifecycleScope
import com.mikepenz.fastadapter.FastAdapter

class SelectTimerIconFragment : BaseFragment() {

    companion object {
        private const val SPAN_COUNT = 5
        private const val ITEM_MARGIN = 8

        private const val EXTRA_TAG = "extra_tag"
        private const val EXTRA_SELECTED_ICON = "extra_selected_icon"

        fun newInstance(resultTag: String, selectedIcon: TimerIcon): Fragment {
            return SelectTimerIconFragment().withArgs(
                EXTRA_TAG to resultTag,
                EXTRA_SELECTED_ICON to selectedIcon
            )
        }
    }

    /**
     * The adapter and its list are fields, so they outlive each view; onDestroyView unhooks them
     * from the RecyclerView.
     */
    private val itemsAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemsAdapter)

    // Missing or mistyped arguments fail with the key as the message
    private val extraSelected: TimerIcon by lazy {
        val value = arguments?.get(EXTRA_SELECTED_ICON) as? TimerIcon
        requireNotNull(value) { EXTRA_SELECTED_ICON }
    }
    private val resultTag: String by lazy {
        val value = arguments?.get(EXTRA_TAG) as? String
        requireNotNull(value) { EXTRA_TAG }
    }

    /**
     * This is resolved on the first save. The slot is keyed by the TimerIcon class name plus
     * resultTag, so only a caller reading the same tag sees the event.
     */
    private val resultBuffer: MutableLiveData<Event<TimerIcon>> by lazy {
        val buffer = this
            .get<ScreenResultsBuffer>()
        buffer.getResultLD(TimerIcon::class.java.name, resultTag)
    }

    private val navigator: ApplicationNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ApplicationNavigator>()
    }

    /**
     * Every cell gets ITEM_MARGIN on all four sides, while category header rows get their own
     * offsets instead.
     */
    private fun getItemDecorator(): UniversalDecorator {
        return UniversalDecorator()
            .withOffset(ITEM_MARGIN, ITEM_MARGIN, ITEM_MARGIN, ITEM_MARGIN)
            .withOffsetFor(
                R.id.item_timer_icon_selection_category,
                ITEM_MARGIN,
                ITEM_MARGIN,
                30,
                0
            )
    }

    private fun saveResult() {
        // Only the first selected item counts, and a selected item that is not an icon is treated
        // as no selection.
        val selectedIcon = fastAdapter.getSelectExtension().selectedItems.firstOrNull() as? ItemTimerIconSelectionIcon
        // With nothing selected, no event is set, but the screen still closes, just as it does
        // when going back.
        if (selectedIcon != null) {
            resultBuffer.setEvent(selectedIcon.icon)
        }

        navigator.popScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbarSelectIcon).setNavigationOnClickListener {
            navigator.popScreen()
        }

        val rvIcons = requireView().findViewById<RecyclerView>(R.id.rvIcons)
        rvIcons.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            .also { manager ->
                manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    // Headers span all SPAN_COUNT columns, so each one starts its own row. A
                    // category of 7 icons lays out as a header row, a row of 5 and a row of 2.
                    override fun getSpanSize(position: Int): Int {
                        val item = fastAdapter.getItem(position)
                        return if (item is ItemTimerIconSelectionCategory) {
                            SPAN_COUNT
                        } else {
                            1
                        }
                    }
                })
            }
        rvIcons.adapter = fastAdapter
        rvIcons.addItemDecoration(getItemDecorator())

        // Each header is followed by its own icons, in category order, which is the layout the
        // span lookup above expects. Touching extraSelected here makes a missing argument fail as
        // soon as the view is built.
        val items = TimerIcons.getCategories().flatMap { category ->
            val categoryItem = ItemTimerIconSelectionCategory(
                category.name
            )
            val iconItems = category.icons.map { icon ->
                ItemTimerIconSelectionIcon(icon).apply {
                    isSelected = icon == extraSelected
                }
            }
            listOf<AbstractItem<*>>(categoryItem) + iconItems
        }
        itemsAdapter.setNewList(items)

        (
            fastAdapter.singleSelections {
                it is ItemTimerIconSelectionIcon
            }
        ).launchIn(viewLifecycleOwner.lifecycleScope)

        requireView().findViewById<Button>(R.id.btDone).setOnClickListener { saveResult() }
    }

    override fun onDestroyView() {
        // This runs before super, while the view still exists. Dropping the adapter breaks the
        // link between the fragment-held adapter and the discarded RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rvIcons).adapter = null
        super.onDestroyView()
    }

    override val layoutRes: Int get() {
        return R.layout.fragment_timer_icons
    }
}
