/*
 * Shows achievements in a grid from AchievementViewModel, with a full-width category header above
 * each group of achievement cells. onViewCreated sets up the toolbar, grid and adapter, requests a
 * first load when no items are held, and then collects the view model's list state while the view
 * is at least STARTED. Each state shows the refresh button when there is an error and shows the
 * progress bar while loading. When data is present, each entry is flattened into a header followed
 * by its items, and that list replaces the adapter's list. Header taps and toolbar navigation are
 * forwarded to the view model.
 */
package com.beldevia.ticktime.habits.screens.achievement

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.databinding.FragmentAchievmentBinding
import com.beldevia.ticktime.habits.screens.achievement.adapters.AchievementCategory
import com.beldevia.ticktime.habits.screens.achievement.adapters.AchivmentItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AchievementFragment : Fragment(R.layout.fragment_achievment) {

    private val viewModel by viewModel<AchievementViewModel>()
    private val binding by viewBinding(FragmentAchievmentBinding::bind)

    private val headerAdapter = ItemAdapter.items<AchievementCategory>()
    private val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> =
        FastAdapter.with(listOf(headerAdapter, itemAdapter))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() = with(binding) {
        toolbarAchievement.setNavigationOnClickListener { viewModel.popScreen() }
        achievementRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), ACHIEVEMENT_GRID).apply {
                // With 3 columns, a header followed by four achievements fills one header row,
                // then a row of three cells, then a row with one cell.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Category headers span the whole row
                    override fun getSpanSize(position: Int): Int {
                        return if (fastAdapter.getItem(position) is AchievementCategory) {
                            ACHIEVEMENT_GRID
                        } else {
                            CATEGORY_GRID
                        }
                    }
                }
            }

        achievementRecyclerView.adapter = fastAdapter
        // The adapters are fields of the fragment and keep their items when the view is recreated,
        // so a load is requested only while the list is empty. The refresh button always reloads.
        if (itemAdapter.adapterItemCount == 0) loadItem()
        buttonRefresh.setOnClickListener {
            loadItem()
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.list.collect { listState ->
                    with(binding) {
                        // The refresh button is visible only while the state carries an error.
                        buttonRefresh.isVisible = listState.error != null
                        pbAchievement.isVisible = listState.loading
                        // If data is null, for example while loading or after an error, the chain
                        // yields null and the current items stay. Entries with 1 and 2
                        // achievements give five items: header, item, header, item, item.
                        listState.data?.map { state ->
                            listOf(AchievementCategory(state.categories, ::navigationToDetail))
                                .plus(state.achievements.map { AchivmentItem(it) })
                        }?.flatten()
                    }
                        .also {
                            it?.let { itemAdapter.setNewList(it) }
                        }
                }
            }
        }
    }

    private fun loadItem() {
        viewModel.loadItem()
    }

    private fun navigationToDetail(name: String) {
        viewModel.navigationToDetail(name)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so the RecyclerView is detached from the adapter before
        // the view is torn down.
        binding.achievementRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val CHECK_ADAPTER = 0
        /**
         * ACHIEVEMENT_GRID is both the column count and the span of a header. CATEGORY_GRID is the
         * span of one achievement cell.
         */
        private const val ACHIEVEMENT_GRID = 3
        private const val CATEGORY_GRID = 1
    }
}
