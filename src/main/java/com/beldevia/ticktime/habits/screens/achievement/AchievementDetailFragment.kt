/*
 * Shows the achievements of one category in a three-column grid. The category name arrives in the
 * fragment arguments set by newInstance. It is passed to the view model and also shown as the
 * toolbar title. On view creation the views are wired, a load is requested and the view model's
 * list state is collected. That state drives the retry button, the progress bar and the grid
 * items.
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
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.databinding.FragmentAchievementDetailScreenBinding
import com.beldevia.ticktime.habits.screens.achievement.adapters.AchivmentItem
import com.beldevia.uicore.withArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AchievementDetailFragment : Fragment(R.layout.fragment_achievement_detail_screen) {
    private val binding by viewBinding<FragmentAchievementDetailScreenBinding>(CreateMethod.BIND)

    private val viewModel by viewModel<AchievementDetailViewModel> {
        // The lambda runs only on first access to viewModel. If the argument is missing,
        // requireNotNull throws IllegalArgumentException, so the fragment must be built through
        // newInstance.
        parametersOf(requireNotNull(arguments?.get(CATEGORY_NAME)) { CATEGORY_NAME })
    }

    /**
     * Both adapters are created with the fragment rather than the view, so they outlive each view
     * and are reused when the view is recreated.
     */
    val itemAdapter = ItemAdapter<AchivmentItem>()
    private val fastAdapter: FastAdapter<AchivmentItem> = FastAdapter.with(itemAdapter)

    private fun initView() {
        binding.run {
            toolBarAchievementDetail.title = arguments?.get(CATEGORY_NAME).toString()
            toolBarAchievementDetail.setNavigationOnClickListener {
                viewModel.popScreen()
            }

            achievementRecyclerView.run {
                layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
                adapter = fastAdapter
            }

            // Retry sends the same request as the first load in onViewCreated.
            buttonRefreshDetail.setOnClickListener {
                loadItem()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadItem()
        initObserves()
    }

    private fun initObserves() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns, so
            // no UI updates happen while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.list.collect {
                    with(binding) {
                        // The two flags are set independently, so the retry button and the
                        // progress bar can both be visible at once.
                        buttonRefreshDetail.isVisible = it.error != null
                        pbAchievementDetail.isVisible = it.loading

                        val items = it.data?.map { item -> AchivmentItem(item) }
                        // A null data leaves the current grid as it is, so earlier items stay
                        // during loading or after an error. An empty list clears the grid.
                        items?.let { achivmentItem -> itemAdapter.setNewList(achivmentItem) }
                    }
                }
            }
        }
    }

    private fun loadItem() = viewModel.getAchievement()

    override fun onDestroyView() {
        // Detaching lets the RecyclerView drop the fragment-scoped adapter, so the destroyed view
        // is not kept attached to it.
        binding.achievementRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val CATEGORY_NAME = "category_name"
        private const val SPAN_COUNT = 3

        /**
         * Stores the name under the one key that both the view model parameter and the toolbar
         * title read.
         */
        fun newInstance(categoriesName: String): Fragment =
            AchievementDetailFragment().withArgs(CATEGORY_NAME to categoriesName)
    }
}
