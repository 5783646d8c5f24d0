/*
 * Shows a form for creating or editing a habit as a FastAdapter list. HabitCreationItemBuilder
 * rebuilds the list from each state that HabitCreationViewModel emits. Item clicks and builder
 * callbacks go to the view model, or they open a DropDownOptionsDialog, and its choice comes back
 * through onOptionSelected, keyed by an options tag. One-shot view model events open date and time
 * pickers, and their results go back to the view model. The list adapter lives as long as the
 * fragment, so it is detached from the RecyclerView when the view is destroyed.
 */
package com.beldevia.ticktime.habits.screens.creation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.DropDownOption
import com.beldevia.ticktime.habits.model.DropDownOptionsList
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitDelete
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitFinishDate
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitFinishDateType
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitRepeatType
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitTargetTime
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.hideKeyboard
import com.beldevia.uicore.systembar.setLightStatusBar
import com.beldevia.uicore.withArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter

/**
 * Экран создания и редактирования привычки.
 */
class HabitCreationFragment : BaseFragment(), DropDownOptionsDialog.OnOptionSelectedListener {

    /**
     * A null id marks a new habit, and it also ends up null if the argument is missing or is not a
     * String.
     */
    private val habitId: String? by lazy { arguments?.get(EXTRA_HABIT_ID) as? String }
    /**
     * The habit type argument is required: requireNotNull throws with the key as the message if it
     * is absent. Both values are handed to the view model as Koin parameters.
     */
    private val viewModel by viewModel<HabitCreationViewModel> {
        val habitType = requireNotNull(arguments?.get(EXTRA_HABIT_TYPE)) { EXTRA_HABIT_TYPE }
        parametersOf(habitType, habitId)
    }

    /**
     * These adapters belong to the fragment rather than the view, so they outlast view recreation.
     */
    private val itemsAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(itemsAdapter)
    private val itemsBuilder = HabitCreationItemBuilder()
    /**
     * Lazy because resources need the fragment to be attached to a context.
     */
    private val repeatEntitySuggestions by lazy { resources.getStringArray(R.array.habits_repeat_suggestions) }

    /**
     * Holds the duration from the previous state, so the observer can tell when the duration has
     * just changed.
     */
    private var duration = HabitDurationType.DAYS21

    override val layoutRes: Int
        get() = R.layout.fragment_habit_creation

    companion object {

        /**
         * Each dropdown carries one of these tags, so onOptionSelected knows which setting the
         * chosen option belongs to.
         */
        private const val OPTIONS_TAG_REPEAT_ENTITY = "repeat_entity"
        private const val OPTIONS_TAG_REPEAT_TYPE = "repeat_type"
        private const val OPTIONS_TAG_DURATION_TYPE = "duration_type"
        private const val TAG_OPTIONS_DIALOG = "habitCreationFragment:tag_options"

        private const val EXTRA_HABIT_TYPE = "extra_habit_type"
        private const val EXTRA_HABIT_ID = "extra_habit_id"

        /**
         * Создание фрагмента.
         *
         * @param habitType тип привычки
         * @param habitId идентификатор редактируемой привычки или null, если новая
         *
         * @return фрагмент
         */
        fun newInstance(habitType: HabitGoalType, habitId: String? = null): Fragment {
            return HabitCreationFragment().withArgs(
                EXTRA_HABIT_TYPE to habitType,
                EXTRA_HABIT_ID to habitId
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Suggestions are passed to the view model before the views are built and observers are
        // attached.
        viewModel.initRepeatSuggestions(repeatEntitySuggestions)
        initView()
        initObservers()
    }

    override fun onOptionSelected(optionsTag: String, option: DropDownOption) {
        when (optionsTag) {
            OPTIONS_TAG_REPEAT_TYPE -> {
                // For this dropdown the option id is the enum ordinal, as built in the click
                // listener, so it indexes values() directly.
                val repeatType = HabitRepeatTypeState.values()[option.id]
                viewModel.onRepeatTypeSelected(repeatType)
            }
            OPTIONS_TAG_REPEAT_ENTITY -> {
                // The text is used here, because the ids of this dropdown are string hash codes
                // rather than indexes.
                viewModel.onRepeatEntityNameSelected(option.text)
            }
            OPTIONS_TAG_DURATION_TYPE -> {
                val type = HabitDurationType.values()[option.id]
                viewModel.onDurationTypeSelected(type)
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the adapter stops the destroyed RecyclerView from staying referenced by
        // fastAdapter, which lives on with the fragment.
        requireView().findViewById<RecyclerView>(R.id.rvCreateHabit).adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the light status bar set in initView, but only when the fragment itself is
        // destroyed.
        requireActivity().setLightStatusBar(false)
    }

    private fun initObservers() {
        viewModel.state.observeWithView {
            itemsBuilder.buildItems(viewLifecycleOwner.lifecycleScope, it, itemsAdapter)
            // Opens the date picker only for a new habit, and only when the duration switches to
            // CERTAIN_DAY. For example, going from DAYS21 to CERTAIN_DAY triggers it, but a later
            // state that is still CERTAIN_DAY does not, because duration is updated just below.
            if (it.id == null && duration != it.duration && it.duration == HabitDurationType.CERTAIN_DAY) {
                viewModel.onSelectDateClicked()
            }
            duration = it.duration
        }
        // Content that comes back as null is ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val content = event.content()) {
                is CreateHabitEvent.RunDateSelectionDialog -> {
                    showDatePickerDialog(content.year, content.month, content.day)
                }
                is CreateHabitEvent.RunTargetTimeSelectionDialog -> {
                    showTimePickerDialog(content.hour, content.minute, viewModel::onTargetTimeSelected)
                }
                is CreateHabitEvent.RunNotificationTimeSelectionDialog -> {
                    // The notification picker always starts at 00:00, whatever time is already
                    // set.
                    showTimePickerDialog(0, 0, viewModel::onNotificationTimeSelected)
                }
                null -> Unit
            }
        }
    }

    private fun initView() {
        requireActivity().setLightStatusBar(true)
        requireView().findViewById<Toolbar>(R.id.toolbarCreateHabit).apply {
            // Hides the keyboard before the view model handles navigation back.
            setNavigationOnClickListener { this@HabitCreationFragment.hideKeyboard();viewModel.onBackPressed() }
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            getString(
                if (habitId == null) R.string.habits_creation_title
                else R.string.habits_edit_title
            )

        requireView().findViewById<Button>(R.id.btnReady).apply {
            setOnClickListener { viewModel.saveHabit() }
        }

        val rvCreateHabit = requireView().findViewById<RecyclerView>(R.id.rvCreateHabit)
        rvCreateHabit.layoutManager = LinearLayoutManager(requireContext())
        rvCreateHabit.adapter = fastAdapter
        // One default offset applies to every item, with overrides for particular item view ids
        // and an extra gap between the notifications item and the add-notification item.
        rvCreateHabit.addItemDecoration(
            UniversalDecorator()
                .withOffset(20, 20, 30, 0)
                .withOffsetFor(R.id.item_create_habit_icons, 0, 0, 24, 0)
                .withOffsetFor(R.id.item_create_habit_colors, 0, 0, 12, 0)
                .withOffsetFor(R.id.item_create_habit_name, 0, 0, 5, 0)
                .withOffsetFor(R.id.item_create_habit_repeat_days, 20, 20, 18, 0)
                .withOffsetFor(R.id.item_create_habit_notifications, 0, 0, 30, 0)
                .withOffsetFor(R.id.item_create_habit_finish_date, 20, 20, 12, 0)
                .withExtraOffsetBetween(4, R.id.item_create_habit_notifications to R.id.item_create_habit_add_notifications)
        )

        // Returning true marks every click as handled, including clicks on item types not matched
        // here.
        fastAdapter.onClickListener = { v, _, item, _ ->
            when (item) {
                is ItemCreateHabitRepeatType -> {
                    val options = HabitRepeatTypeState.values().map {
                        DropDownOption(it.ordinal, getString(it.title))
                    }
                    // The preselected entry is the current repeat type's ordinal, which matches
                    // the option ids built above.
                    runDropdownDialog(v, DropDownOptionsList(OPTIONS_TAG_REPEAT_TYPE, options, item.repeatType.ordinal))
                }
                is ItemCreateHabitFinishDateType -> {
                    val options = HabitDurationType.values().map {
                        DropDownOption(it.ordinal, getString(it.title))
                    }
                    // The duration options use ordinals as ids in the same way, which
                    // onOptionSelected relies on.
                    runDropdownDialog(v, DropDownOptionsList(OPTIONS_TAG_DURATION_TYPE, options, item.durationType.ordinal))
                }
                is ItemCreateHabitFinishDate -> {
                    viewModel.onSelectDateClicked()
                }
                is ItemCreateHabitTargetTime -> {
                    viewModel.onSelectTargetTimeClicked()
                }
                is ItemCreateHabitDelete -> {
                    viewModel.onDeleteHabitClicked()
                }
            }
            true
        }

        itemsBuilder.apply {
            onCountChanged = viewModel::onTargetCountChanged
            onRemoveNotificationClicked = viewModel::onRemoveNotificationClicked
            onAddNotificationClicked = viewModel::onAddNotificationClicked
            // Options here use each string's hashCode as the id. The preselected id is the hash of
            // the current name, or 0 when there is no state or no name.
            onRepeatEntityClicked = { view ->
                val options = repeatEntitySuggestions.map { DropDownOption(it.hashCode(), it) }
                val itemId = viewModel.state.value?.repeatEntityName?.hashCode() ?: 0
                runDropdownDialog(view, DropDownOptionsList(OPTIONS_TAG_REPEAT_ENTITY, options, itemId))
            }
            onSuggestionClicked = viewModel::applyName
            onNameChanged = viewModel::onNameChanged
            // toSet keeps first-seen order, so duplicates are removed without reordering the
            // suggestions.
            suggestions = resources.getStringArray(R.array.habits_name_suggestions).toSet().toList()
            onIconSelected = viewModel::onIconSelected
            onSelectIconClicked = viewModel::onRunIconSelectionClicked
            onColorClicked = viewModel::onColorSelected
        }
    }

    /**
     * Only the anchor's vertical screen position is passed to the dialog. With a null view the
     * array stays at zero, so the dialog gets y = 0.
     */
    private fun runDropdownDialog(view: View?, options: DropDownOptionsList) {
        val xy = IntArray(2)
        view?.getLocationOnScreen(xy)
        DropDownOptionsDialog.newInstance(options, xy[1]).show(childFragmentManager, TAG_OPTIONS_DIALOG)
    }

    private fun showDatePickerDialog(year: Int, month: Int, day: Int) {
        DatePickerDialog(
            ContextThemeWrapper(requireContext(), R.style.Habit_ThemeOverlay_Dialog),
            { _, y, m, d -> viewModel.onFinishDateSelected(y, m, d) },
            year,
            month,
            day
        )
            .apply {
                // Setting the minimum to now keeps past dates from being chosen as the finish
                // date.
                datePicker.minDate = System.currentTimeMillis()
                show()
            }
    }

    /**
     * The picker uses the holo light theme and a 24-hour clock, and it reports the chosen hour and
     * minute to the given callback.
     */
    private fun showTimePickerDialog(hourOfDay: Int, minute: Int, callback: (Int, Int) -> Unit) {
        TimePickerDialog(
            ContextThemeWrapper(requireContext(), R.style.Habit_ThemeOverlay_Dialog),
            TimePickerDialog.THEME_HOLO_LIGHT,
            { _, hourOfDay, minute -> callback(hourOfDay, minute) },
            hourOfDay, minute, true
        ).show()
    }
}
