/*
 * Shows a bottom sheet for writing a new to-do: the user types a name, picks a timer from a list
 * that folds open and shut, and sends the task. Each text edit goes to the view model through
 * onNameChanged. The view model's timer list fills the adapter, and its newTaskState writes the
 * name back into the field. Choosing a timer, by click or by the automatic pick of the last one,
 * updates the view model and restyles the header through setupSelectedItem. onViewCreated wires
 * the views before it starts collecting the flows.
 */
package com.beldevia.ticktime.phone.screens.todoadd

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentToDoCreationBinding
import com.beldevia.ticktime.phone.screens.todoadd.adapter.ItemDropTimer
import com.beldevia.uicore.setDrawableLeft
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ToDoCreationFragment : BottomSheetDialogFragment() {

    private val binding: FragmentToDoCreationBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<ToDoCreationViewModel>()

    private val timerAdapter = ItemAdapter<ItemDropTimer>()
    private val timerFastAdapter = FastAdapter.with(timerAdapter)

    /**
     * Toggles the list. The rotation is chosen from the visibility before the last line flips it,
     * so a visible list turns the arrow to 0 and hides, and a hidden list turns it to 180 and
     * shows.
     */
    private fun animateExpand() = with(binding.ivDropDownArrow.animate()) {
        rotation(if (binding.rvTimers.isVisible) ROTATION_0 else ROTATION_180)
        duration = ANIMATE_DURATION
        start()
        binding.rvTimers.isGone = binding.rvTimers.isVisible
    }

    private fun initObserves() {
        // Null and empty lists are skipped, so the adapter keeps its old items. Each kept emission
        // replaces all items, and each item's click goes to setupSelectedItem.
        viewModel.timerSpinner
            .filterNotNull()
            .filter(List<TimerData>::isNotEmpty)
            .onEach { list ->
                timerAdapter.setNewList(
                    list.map { data ->
                        ItemDropTimer(data) { clickItem -> setupSelectedItem(clickItem) }
                    }
                )
                // The last timer is selected by default on every emission.
                setupSelectedItem(list.last())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.newTaskState
            .onEach {
                // setText leaves the cursor away from the end, so setSelection moves it to the end
                // for further typing.
                with(binding.editTextToDoCreation) {
                    setText(it.name)
                    setSelection(length())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViews() {
        with(binding) {
            rvTimers.layoutManager =
                LinearLayoutManager(rvTimers.context, LinearLayoutManager.VERTICAL, false)
            rvTimers.adapter = timerFastAdapter

            tvTimers.setOnClickListener {
                animateExpand()
            }
            editTextToDoCreation.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    end: Int,
                    count: Int,
                ) {}

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // A null sequence is sent as an empty string, so the view model always gets a
                    // non-null name.
                    viewModel.onNameChanged(charSequence?.toString() ?: "")
                }
            })
            addCallendarButton.setOnClickListener {
            }
            addNotificationButton.setOnClickListener {
            }
            addExecutorButton.setOnClickListener {
            }
            sendTaskButton.setOnClickListener {
                // The task is created from the current view model state before the sheet closes.
                viewModel.createTask()
                dismiss()
            }
        }
    }

    fun setupSelectedItem(data: TimerData) {
        viewModel.onTimerChanged(data)
        with(binding) {
            // The header text is read before it is overwritten below. While it still shows the
            // placeholder, no toggle happens. Afterwards, each selection toggles the list, which
            // closes it after a click in the open list.
            val isTimerSelected = tvTimers.text != getString(R.string.timeline_select_timer)
            if (isTimerSelected) animateExpand()
            tvTimers.setDrawableLeft(R.drawable.bg_circle_10)
            // Tints the circle drawable with the timer's own iconColor.
            TextViewCompat.setCompoundDrawableTintList(tvTimers, ColorStateList.valueOf((data.iconColor)))
            tvTimers.text = data.name
            tvTimers.setTextColor(Color.BLACK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies when the dialog is built.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog_Transparent
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserves()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_to_do_creation, container, false)

    override fun onDestroyView() {
        // The adapters live as long as the fragment, but the view can be recreated, so the
        // RecyclerView releases the adapter here.
        binding.rvTimers.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Milliseconds, passed to the arrow animation.
         */
        private const val ANIMATE_DURATION = 255L
        private const val ROTATION_180 = 180f
        private const val ROTATION_0 = 0f

        fun newInstance(): ToDoCreationFragment = ToDoCreationFragment()
    }
}
