package com.beldevia.ticktime.phone.screens.todo.todomoreinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentMoreInfoToDoBinding
import com.beldevia.ticktime.phone.extension.withArgs
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import com.mikepenz.fastadapter.adapters.ItemAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.mikepenz.fastadapter.FastAdapter

class ToDoInfoFragment : BottomSheetDialogFragment() {

    // View model created with the to-do id and the timer id from the arguments as parameters
    private val viewModel: ToDoInfoViewModel by viewModel {
                        // Both arguments must be present; a missing one throws
                        // IllegalArgumentException with the missing key as its message. The block
                        // runs when viewModel is first accessed, after newInstance has attached
                        // the arguments.
                        parametersOf(
                            requireNotNull(arguments?.get(EXTRA_TODO_ID)) { EXTRA_TODO_ID },
                            requireNotNull(arguments?.get(EXTRA_TIMER_ID)) { EXTRA_TIMER_ID }
                        )
    }

    /**
     * The adapter and its FastAdapter wrapper live as long as the fragment, not its view, so they
     * outlast view recreation and are reattached in initView.
     */
    private val itemsAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(itemsAdapter)

    /**
     * Lazy because building it reads viewModel, which needs the arguments; an eager initializer
     * would run inside the constructor, before withArgs sets them.
     */
    private val itemBuilder: ToDoInfoItemBuilder by lazy(LazyThreadSafetyMode.NONE) {
        ToDoInfoItemBuilder(viewModel)
    }

    private val viewBinding: FragmentMoreInfoToDoBinding by viewBinding(FragmentMoreInfoToDoBinding::class.java, CreateMethod.BIND)

    private fun initSubscriptions() {
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed. Null emissions are skipped, and each new value rebuilds the items.
            viewModel.data.filterNotNull().onEach { data ->
                itemBuilder.buildItems(viewLifecycleOwner.lifecycleScope, data, itemsAdapter)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initView() = with(viewBinding) {
        rvToDoInfo.layoutManager = LinearLayoutManager(requireContext())
        rvToDoInfo.adapter = fastAdapter

        itemBuilder.apply {
            // This must be set before the first build, because createItems passes the callback's
            // current value into the progress item; a later assignment would not reach rows that
            // were already built.
            onTaskProgressClicked = viewModel::markAsCompletedTask
        }

        btEditToDo.setOnClickListener {

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.HabitBottomSheetDialog_Transparent).apply {
            // Opens fully expanded rather than at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the sheet's container to full height; if the view has no ViewGroup parent, the
        // layout is left as it is.
        val parentView = requireView().parent as? ViewGroup ?: return
        parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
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
    ): View {
        return inflater.inflate(R.layout.fragment_more_info_to_do, container, false)
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the old RecyclerView drop its link to the fragment-held
        // adapter, which outlives the view.
        viewBinding.rvToDoInfo.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_TODO_ID = "extra_todo_id"
        private const val EXTRA_TIMER_ID = "extra_timer_id"
        /**
         * Stores the ids under the keys that the view model block reads back.
         */
        fun newInstance(toDoId: String, timerId: String): Fragment {
            return ToDoInfoFragment().withArgs(
                EXTRA_TODO_ID to toDoId,
                EXTRA_TIMER_ID to timerId
            )
        }
    }
}
