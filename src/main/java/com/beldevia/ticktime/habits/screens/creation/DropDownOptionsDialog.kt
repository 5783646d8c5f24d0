/*
 * Shows a frameless drop-down list at a given vertical offset and reports the tapped option to the
 * parent fragment. newInstance packs the option list and offset into arguments, and lazy
 * properties read them back, so a missing list only throws on first access in onViewCreated.
 * onStart pins the window to the top at that offset. onViewCreated fills a FastAdapter list, marks
 * the selected id, and on a click notifies the parent with the list's tag and then dismisses.
 */
package com.beldevia.ticktime.habits.screens.creation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.DropDownOption
import com.beldevia.ticktime.habits.model.DropDownOptionsList
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemHabitDropdownOption
import com.beldevia.uicore.withArgs

class DropDownOptionsDialog : DialogFragment() {

    /**
     * Throws IllegalArgumentException carrying the key when the arguments hold no
     * DropDownOptionsList, for example when the dialog is created without newInstance.
     */
    private val options: DropDownOptionsList by lazy {
        arguments?.get(ARG_OPTIONS) as? DropDownOptionsList ?: throw IllegalArgumentException(ARG_OPTIONS)
    }

    // Vertical offset of the dialog window from the top of the screen
    private val location: Int by lazy {
        // Falls back to 0, the top edge, when the argument is absent.
        arguments?.get(ARG_LOCATION) as? Int ?: 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.HabitsDropDownDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.dialog_dropdown_options, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val wlp = window.attributes
            wlp.gravity = Gravity.TOP
            // With TOP gravity, y counts down from the top, so a location of 200 puts the dialog
            // 200 px below it.
            wlp.y = location
            window.attributes = wlp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemAdapter = ItemAdapter<ItemHabitDropdownOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        this.view!!.findViewById<RecyclerView>(R.id.rvOptions).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
        }
        // A row is marked selected only when its id equals options.selected; with no match, every
        // row stays unselected.
        itemAdapter.setNewList(options.options.map { ItemHabitDropdownOption(it, options.selected == it.id) })
        // A parent that doesn't implement the listener gets no callback, but the dialog still
        // closes; returning true marks the click as consumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            (parentFragment as? OnOptionSelectedListener)?.onOptionSelected(options.optionsTag, item.option)
            dismissAllowingStateLoss()
            true
        }
    }

    companion object {

        private const val ARG_OPTIONS = "DropDownOptionsDialog:arg_options"
        private const val ARG_LOCATION = "DropDownOptionsDialog:arg_location"

        fun newInstance(options: DropDownOptionsList, location: Int): DialogFragment {
            return DropDownOptionsDialog()
                .withArgs(
                    ARG_OPTIONS to options,
                    ARG_LOCATION to location
                )
        }
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(tag: String, option: DropDownOption)
    }

}
