/*
 * Lets the user pick one habit icon from a grid grouped by category and hands the choice back to
 * whoever opened the screen. newInstance packs a result tag and the currently chosen icon into the
 * arguments. onViewCreated builds a flat list of category headers, each followed by its icons,
 * marks the icon equal to the passed one as selected, and shows them in a five-column grid where
 * headers span a full row. Pressing Done takes the first selected icon item from the FastAdapter
 * select extension, posts it as an event into a result LiveData keyed by the HabitIcon class name
 * and the tag, then pops the screen. The toolbar navigation button pops without posting anything.
 */
package com.beldevia.ticktime.habits.screens.select_icon

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.select.getSelectExtension
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.habits.screens.select_icon.adapter.ItemHabitIconSelectionCategory
import com.beldevia.ticktime.habits.screens.select_icon.adapter.ItemHabitIconSelectionIcon
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.singleSelections
import com.beldevia.uicore.withArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class SelectHabitIconFragment : BaseFragment() {
    companion object {

        private const val EXTRA_RESULT_TAG = "extra_tag"
        private const val EXTRA_SELECTED_ICON = "extra_selected_icon"

        /**
         * The caller must read the result from ScreenResultsBuffer with the same resultTag;
         * selectedIcon only decides which cell starts selected.
         */
        fun newInstance(resultTag: String, selectedIcon: HabitIcon): Fragment =
            SelectHabitIconFragment().withArgs(
                EXTRA_RESULT_TAG to resultTag,
                EXTRA_SELECTED_ICON to selectedIcon,
            )
    }

    override val layoutRes: Int = R.layout.fragment_habit_icons

    /**
     * Both adapters live as long as the fragment instance, not the view, which is why
     * onDestroyView detaches the adapter from the RecyclerView.
     */
    private val itemsAdapter: ItemAdapter<GenericItem> = ItemAdapter()
    private val fastAdapter = FastAdapter.with(itemsAdapter)

    // Required arguments: fail with the key as message when missing or of another type
    private val extraSelected: HabitIcon by lazy {
        val value = arguments?.get(EXTRA_SELECTED_ICON) as? HabitIcon
        requireNotNull(value) { EXTRA_SELECTED_ICON }
    }
    private val resultTag: String by lazy {
        val value = arguments?.get(EXTRA_RESULT_TAG) as? String
        requireNotNull(value) { EXTRA_RESULT_TAG }
    }

    /**
     * Lazy, so the buffer lookup and the resultTag argument read happen on the first saveResult
     * call; the key pair is the HabitIcon class name plus resultTag.
     */
    private val resultBuffer by lazy {
        get<ScreenResultsBuffer>().getResultLD<HabitIcon>(HabitIcon::class.java.name, resultTag)
    }

    private val navigator by inject<ApplicationNavigator>()

    /**
     * If nothing is selected, or the first selected item is not an icon cell, no event is posted,
     * but the screen still closes.
     */
    private fun saveResult() {
        val selected = fastAdapter.getSelectExtension().selectedItems.firstOrNull() as? ItemHabitIconSelectionIcon
        if (selected != null) {
            resultBuffer.setEvent(selected.icon)
        }
        navigator.popScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbarSelectIcon).setNavigationOnClickListener {
            navigator.popScreen()
        }

        view.findViewById<RecyclerView>(R.id.rvIcons).apply {
            // The span count 5 must match the span returned for headers so each header fills a
            // whole row; for example, a category with 7 icons lays out as a header row, a row of 5
            // icons, then a row of 2.
            val manager = GridLayoutManager(requireContext(), 5)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (fastAdapter.getItem(position) is ItemHabitIconSelectionCategory) {
                        5
                    } else {
                        1
                    }
                }
            }
            layoutManager = manager
            adapter = fastAdapter
            // Category headers, matched by their item id, get their own offsets instead of the
            // uniform 8 applied to every other item.
            addItemDecoration(
                UniversalDecorator()
                    .withOffset(8, 8, 8, 8)
                    .withOffsetFor(R.id.item_habit_icon_selection_category, 8, 8, 30, 0)
            )
        }

        val iconColorActive = ContextCompat.getColor(requireContext(), R.color.main_color)
        val iconColorInactive = ContextCompat.getColor(requireContext(), R.color.colorWhite)

        // Categories A with icons a1, a2 and B with b1, b2, b3 flatten to [header A, a1, a2,
        // header B, b1, b2, b3].
        val items = HabitIcons.categories
            .map { category ->
                listOf(ItemHabitIconSelectionCategory(category.title)) +
                        category.icons
                            .map { icon ->
                                ItemHabitIconSelectionIcon(icon, iconColorActive, iconColorInactive).also {
                                    // Equality against the passed icon; if it appears in no
                                    // category, nothing starts selected.
                                    it.isSelected = it.icon == extraSelected
                                }
                            }
            }
            .flatten()

        // The false argument turns off move detection in the diff.
        FastAdapterDiffUtil.set(itemsAdapter, items, false)

        fastAdapter.singleSelections { it is ItemHabitIconSelectionIcon }
            .onEach {
                println("TESTING selection $it")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        view.findViewById<Button>(R.id.btDone).setOnClickListener {
            saveResult()
        }
    }

    /**
     * The adapter is cleared before super.onDestroyView, while requireView still returns the view.
     */
    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.rvIcons).adapter = null
        super.onDestroyView()
    }
}
