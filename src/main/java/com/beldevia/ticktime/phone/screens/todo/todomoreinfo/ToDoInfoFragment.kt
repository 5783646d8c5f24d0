package com.beldevia.ticktime.phone.screens.todo.todomoreinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.a
import com.google.android.material.bottomsheet.b
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentMoreInfoToDoBinding
import com.beldevia.ticktime.phone.extension.withArgs
import unnamed.br2
import unnamed.f81
import com.mikepenz.fastadapter.items.AbstractItem
import unnamed.h31
import unnamed.ib1
import unnamed.ij4
import unnamed.j73
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.m73
import unnamed.ny1
import unnamed.r50
import unnamed.v5
import com.mikepenz.fastadapter.FastAdapter

/**
 * Shows one to-do and its timer as a list. It needs both ids in its arguments, so create it
 * through newInstance.
 */
class ToDoInfoFragment : b() {

    // View model created with the to-do id and the timer id from the arguments as parameters
    private val viewModel: ToDoInfoViewModel by run {
        val scope = v5.a(this)
        f81.a(
            this,
            j73.b(ToDoInfoViewModel::class.java),
            { viewModelStore },
            {
                ib1.a(
                    this,
                    j73.b(ToDoInfoViewModel::class.java),
                    null,
                    {
                        // A missing id throws IllegalArgumentException naming the key the first
                        // time viewModel is read, not when the fragment is created.
                        br2.b(
                            requireNotNull(arguments?.get(EXTRA_TODO_ID)) { EXTRA_TODO_ID },
                            requireNotNull(arguments?.get(EXTRA_TIMER_ID)) { EXTRA_TIMER_ID }
                        )
                    },
                    null,
                    scope
                )
            }
        )
    }

    private val itemsAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(itemsAdapter)

    /**
     * Lazy without locking, because it is first read from onViewCreated on the main thread.
     */
    private val itemBuilder: ToDoInfoItemBuilder by lazy(LazyThreadSafetyMode.NONE) {
        ToDoInfoItemBuilder(viewModel)
    }

    private val viewBinding by m73.a(this, FragmentMoreInfoToDoBinding::class.java, r50.BIND, ij4.c())

    private fun initSubscriptions() {
        // Every value of viewModel.data rebuilds the list. This needs viewLifecycleOwner, which
        // throws when there is no view, so it can only run once the view exists.
        h31.B(
            h31.D(h31.t(viewModel.data)) { data ->
                itemBuilder.buildItems(ny1.a(viewLifecycleOwner), data, itemsAdapter)
            },
            ny1.a(viewLifecycleOwner)
        )
    }

    private fun initView() = with(viewBinding) {
        rvToDoInfo.layoutManager = LinearLayoutManager(requireContext())
        rvToDoInfo.adapter = fastAdapter

        // This must be set before the first build. Items capture the lambda when they are created,
        // so rows built earlier keep the no-op default.
        itemBuilder.apply {
            onTaskProgressClicked = viewModel::markAsCompletedTask
        }

        btEditToDo.setOnClickListener {

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return a(requireContext(), R.style.HabitBottomSheetDialog_Transparent).apply {
            // 3 is the expanded state
            behavior.H0(3)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a ViewGroup parent the height is left unchanged.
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
        // Not attached here, because the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_more_info_to_do, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_TODO_ID = "extra_todo_id"
        private const val EXTRA_TIMER_ID = "extra_timer_id"
        fun newInstance(toDoId: String, timerId: String): Fragment {
            return ToDoInfoFragment().withArgs(
                EXTRA_TODO_ID to toDoId,
                EXTRA_TIMER_ID to timerId
            )
        }
    }
}
