/*
 * Shows a habit's details in a fully expanded bottom sheet whose content is a RecyclerView list
 * rebuilt from the view model's state. The habit id and goal type travel through fragment
 * arguments into the Koin-created view model. Each non-null state is handed to
 * HabitInfoItemBuilder, which fills the shared item adapter and wires item clicks back to view
 * model handlers. A dismiss event from the view model closes the sheet, and onDismiss then asks
 * the view model to save its result.
 */
package com.beldevia.ticktime.habits.screens.habit_info

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.databinding.FragmentHabitInfoBinding
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.withArgs

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HabitInfoFragment : BottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_HABIT_ID = "extra_habit_id"
        private const val EXTRA_HABIT_TYPE = "extra_habit_type"
        fun newInstance(habitId: String, habitType: HabitGoalType) = HabitInfoFragment().withArgs(
            EXTRA_HABIT_ID to habitId,
            EXTRA_HABIT_TYPE to habitType
        )
    }

    /**
     * Resolved on first access; if the fragment was built without newInstance arguments,
     * requireNotNull throws with the missing key as its message.
     */
    private val viewModel by viewModel<HabitInfoViewModel> {
        parametersOf(
            requireNotNull(arguments?.get(EXTRA_HABIT_ID)) { EXTRA_HABIT_ID },
            requireNotNull(arguments?.get(EXTRA_HABIT_TYPE)) { EXTRA_HABIT_TYPE }
        )
    }

    /**
     * BIND attaches to the view already inflated in onCreateView instead of inflating its own.
     */
    private val viewBinding by viewBinding(FragmentHabitInfoBinding::class.java, CreateMethod.BIND)
    private val itemsAdapter = ItemAdapter<GenericItem>()
    private val fastAdapter = FastAdapter.with(itemsAdapter)
    /**
     * NONE skips locking because the builder is only touched from the view lifecycle scope on the
     * main thread; the day-paging callbacks map to the view model's week handlers.
     */
    private val itemBuilder by lazy(mode = LazyThreadSafetyMode.NONE) {
        HabitInfoItemBuilder(
            viewModel = viewModel,
            onCountPlusClicked = viewModel::onCountPlusClicked,
            onCountMinusClicked = viewModel::onCountMinusClicked,
            onCheckClicked = viewModel::onCheckClicked,
            onNextDaysClicked = viewModel::onNextWeekClicked,
            onPreviousDaysClicked = viewModel::onPreviousWeekClicked,
            onToggleTimerClicked = viewModel::onToggleTimerClicked,
            onNextMonthClicked = viewModel::onNextMonthClicked,
            onPreviousMonthClicked = viewModel::onPreviousMonthClicked
        )
    }

    private fun addDecoration() {
        // The first offsets apply to every item, and withOffsetFor overrides them by view id; for
        // example, the notifications item gets 23 in the third slot where others get 0.
        viewBinding.rvHabitInfo.addItemDecoration(
            UniversalDecorator()
                .withOffset(15, 15, 0, 0)
                .withOffsetFor(R.id.item_habit_info_notifications, 15, 15, 23, 0)
                .withOffsetFor(R.id.item_habit_info_tracker, 15, 15, 0, 0)
                .withOffsetFor(R.id.item_habit_info_finish_date, 15, 15, 15, 0)
        )
    }

    private fun initSubscriptions() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view; null states are skipped.
        viewModel
            .viewState
            .filterNotNull()
            .onEach { state ->
                itemBuilder.buildItems(viewLifecycleOwner.lifecycleScope, state, itemsAdapter)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .dismissEvent
            .observe(viewLifecycleOwner) { event ->
                event.content()?.let {
                    // The state-loss variant avoids an exception if the event arrives after the
                    // fragment's state was saved.
                    dismissAllowingStateLoss()
                }
            }
    }

    private fun initView() {
        viewBinding.buttonMoreInfo.setOnClickListener { viewModel.onMoreClicked() }
        viewBinding.btEditHabit.setOnClickListener { viewModel.onEditClicked() }
        viewBinding.rvHabitInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
        }
        addDecoration()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.HabitBottomSheetDialog_Transparent)
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including ones triggered by dismissEvent.
        viewModel.saveResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initSubscriptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_habit_info, container, false)

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached to drop the
        // RecyclerView's link to it.
        viewBinding.rvHabitInfo.adapter = null
        super.onDestroyView()
    }
}
