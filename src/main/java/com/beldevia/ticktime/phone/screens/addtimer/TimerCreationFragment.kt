/*
 * Builds a screen for creating a new timer or editing an existing one, covering its name, icon,
 * colour, daily goal, reminder, the comment, mood and edit-time toggles, and deletion. Each view
 * listener forwards user input to TimerCreationViewModel through its on* methods. The view model's
 * timerData, gradientColor and isWarningExists streams push state back into the same views. The
 * colors and gradient fields are shared between initColors, the gradientColor observer and
 * onStart, so initColors must run before anything that reads them. The fragment's own RecyclerView
 * adapters are detached when the view is destroyed.
 */
package com.beldevia.ticktime.phone.screens.addtimer

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.screens.addtimer.adapter.ItemCreateTimerAddIcon
import com.beldevia.ticktime.phone.screens.addtimer.adapter.ItemCreateTimerColor
import com.beldevia.ticktime.phone.screens.addtimer.adapter.ItemCreateTimerIcon
import com.beldevia.ticktime.phone.util.ColorData
import com.beldevia.ticktime.phone.util.Colors
import com.beldevia.ticktime.phone.util.TimerIcons
import com.beldevia.ticktime.phone.util.setFlagCapSentences
import com.beldevia.uicore.ITouchContainer
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.singleSelections

import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import reactivecircus.flowbinding.android.view.clicks

/**
 * Receives an optional timer id as an argument and passes that same id to the view model. The
 * fragment runs in creation mode when no id is given and in edit mode when one is.
 */
class TimerCreationFragment : BaseFragment() {

    companion object {
        /**
         * The single argument key, written by newInstance and read by both isCreationMode and the
         * view model factory.
         */
        private const val EXTRA_TIMER_ID = "timer_id"
        fun newInstance(id: String?): Fragment = TimerCreationFragment().withArgs(EXTRA_TIMER_ID to id)
    }

    override val layoutRes: Int
        get() = R.layout.fragment_timer_creation
    /**
     * True whenever the argument is missing, null or not a String, so newInstance(null) gives
     * creation mode.
     */
    private val isCreationMode by lazy { arguments?.get(EXTRA_TIMER_ID) !is String }
    /**
     * Koin builds the view model with the raw argument value, which is null in creation mode.
     */
    private val viewModel: TimerCreationViewModel by viewModel { parametersOf(arguments?.get(EXTRA_TIMER_ID)) }
    /**
     * Kept so that onDestroyView can remove exactly the watcher added in initNameView.
     */
    private var nameTextWatcher: TextWatcher? = null

    /**
     * Typed as GenericItem because the list mixes icon items with one trailing add-icon item.
     */
    private val iconsAdapter = ItemAdapter<GenericItem>()
    private val fastIconsAdapter: FastAdapter<GenericItem> = FastAdapter.with(iconsAdapter)

    private val colorsAdapter = ItemAdapter<ItemCreateTimerColor>()
    private val fastColorsAdapter: FastAdapter<ItemCreateTimerColor> = FastAdapter.with(colorsAdapter)

    /**
     * Both fields are set in initColors. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var colors: ColorData
    private lateinit var gradient: GradientDrawable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because the gradientColor observer registered next animates colors and
        // gradient.
        initColors()
        initObservers()
        requireView().findViewById<Toolbar>(R.id.toolbarCreateTimer).apply {
            setNavigationIcon(R.drawable.ic_group)
            title = ""
        }.setNavigationOnClickListener { requireActivity().onBackPressed() }

        requireView().findViewById<TextView>(R.id.tvTitle).setText(
            if (isCreationMode) R.string.title_addTimer else R.string.timeline_edit_segment
        )
        // Clicks pass through throttleFirst(500L) before each one calls saveTimer. The collection
        // lives in the view lifecycle scope, so it ends with the view.
        requireView().findViewById<Button>(R.id.btnReady)
            .clicks()
            .throttleFirst(500L)
            .onEach { viewModel.saveTimer() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // In creation mode, initColorsView also seeds the view model with default timer data.
        initNameView()
        initIconsView()
        initColorsView()
        initDailyGoalView()
        initCommentView()
        initMoodView()
        initEditTimeView()
        initReminderView()
        initDeleteView()

        // Hide the keyboard when the user touches outside the focused text field
        (activity as? ITouchContainer)?.touchEvents()
            ?.onEach { event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val v = requireActivity().currentFocus
                    if (v is EditText) {
                        // Compares the touch's raw screen coordinates with the field's visible
                        // bounds. A touch inside the field leaves focus and the keyboard alone.
                        val outRect = Rect()
                        v.getGlobalVisibleRect(outRect)
                        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            v.clearFocus()
                            val imm =
                                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                        }
                    }
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Wires the reminder picker and switch so that every change reports both the enabled flag and
     * the reminder time in minutes since midnight.
     */
    private fun initReminderView() {
        requireView().findViewById<TimePicker>(R.id.tpReminder).apply {
            setIs24HourView(true)
            // The listener ignores the callback arguments and reads hour and minute back from the
            // picker. For example, 2:15 gives 2 * 60 + 15 = 135.
            setOnTimeChangedListener { _, _, _ ->
                val totalMinutes = hour * 60 + minute
                if (totalMinutes == 59 && minute == 0 || totalMinutes == 0 && minute == 59) {
                    hour = totalMinutes / 60
                }
                // A zero duration is not allowed, bump it to one minute
                if (hour == 0 && minute == 0) {
                    // At 0:00, totalMinutes is 0, so minute becomes 1 and the reported value is 1.
                    minute = if (totalMinutes == 0) 1 else totalMinutes
                }
                // The enabled flag comes from the switch's current state, so a time change while
                // the switch is off is still reported, with false.
                viewModel.onReminderTimeSelected(
                    requireView().findViewById<SwitchMaterial>(R.id.switchReminder).isChecked,
                    hour * 60 + minute
                )
            }
        }
        // A click has already toggled the switch, so isChecked here holds the new state.
        requireView().findViewById<SwitchMaterial>(R.id.switchReminder)
            .setOnClickListener {
                val checked = requireView().findViewById<SwitchMaterial>(R.id.switchReminder).isChecked
                requireView().findViewById<SwitchMaterial>(R.id.switchReminder).isChecked = checked
                viewModel.onReminderTimeSelected(
                    checked,
                    requireView().findViewById<TimePicker>(R.id.tpReminder).run { hour * 60 + minute })
                // The picker and its subtitle are both shown only while the reminder is on,
                // matching what the timerData observer sets.
                requireView().findViewById<TimePicker>(R.id.tpReminder).isVisible = checked
                requireView().findViewById<TextView>(R.id.tvReminderSubtitle).isGone = !checked
            }
    }

    /**
     * As with the other toggle switches, the click listener reads the already-toggled state and
     * forwards it.
     */
    private fun initMoodView() {
        requireView().findViewById<SwitchMaterial>(R.id.switchMood).setOnClickListener {
            viewModel.onAllowMood(requireView().findViewById<SwitchMaterial>(R.id.switchMood).isChecked)
        }
    }

    /**
     * Deletion is left entirely to the view model. The clickable area is only visible in edit
     * mode.
     */
    private fun initDeleteView() {
        requireView().findViewById<View>(R.id.viewClickerDelete).setOnClickListener {
            viewModel.onDeleteTimerClicked()
        }
    }

    private fun initEditTimeView() {
        requireView().findViewById<SwitchMaterial>(R.id.switchEditTime).setOnClickListener {
            viewModel.onAllowEditTime(requireView().findViewById<SwitchMaterial>(R.id.switchEditTime).isChecked)
        }
    }

    private fun initCommentView() {
        requireView().findViewById<SwitchMaterial>(R.id.switchComment).setOnClickListener {
            viewModel.onAllowComment(requireView().findViewById<SwitchMaterial>(R.id.switchComment).isChecked)
        }
    }

    /**
     * Also puts the daily-goal picker into 24-hour mode, then sets up the horizontally scrolling
     * icon list.
     */
    private fun initIconsView() {
        requireView().findViewById<TimePicker>(R.id.tpDailyGoal).setIs24HourView(true)
        requireView().findViewById<RecyclerView>(R.id.rvIcons).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = fastIconsAdapter
            // Snaps the list so that an item aligns with the start edge after scrolling.
            GravitySnapHelper(Gravity.START, false).attachToRecyclerView(this)
            // Adds an offset of 10 on each side, applied only to items whose type id is the
            // add-icon item.
            addItemDecoration(
                UniversalDecorator().withOffsetFor(R.id.item_create_timer_add_icon, 10, 10, 10, 10)
            )
        }
        // Starts with every icon from TimerIcons followed by the add button. The timerData
        // observer later replaces this list.
        iconsAdapter.setNewList(TimerIcons.icons.map { ItemCreateTimerIcon(it) }
            .plus(ItemCreateTimerAddIcon()))
        // A plain icon selects that icon. The trailing add item opens the full icon selection
        // instead.
        fastIconsAdapter.singleSelections()
            .onEach {
                when (it) {
                    is ItemCreateTimerIcon -> viewModel.onIconSelected(it.icon)
                    is ItemCreateTimerAddIcon -> viewModel.onRunIconSelectionClicked()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The "all" label opens the same icon selection as the add item.
        requireView().findViewById<TextView>(R.id.tvAll).setOnClickListener {
            viewModel.onRunIconSelectionClicked()
        }
    }

    /**
     * Sets sentence capitalisation and pushes a normalised name to the view model on every text
     * change.
     */
    private fun initNameView() {
        requireView().findViewById<EditText>(R.id.etName).apply {
            setFlagCapSentences()
            // For example, typing "  walk " sends "Walk": the text is trimmed and then its first
            // character is title-cased using the default locale.
            nameTextWatcher = addTextChangedListener(
                afterTextChanged = {},
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { s, _, _, _ ->
                    viewModel.onNameChanged(s?.trim().toString().replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    })
                }
            )
        }
    }

    /**
     * Only a new timer gets seeded data, using ROSE together with its resolved colour int. An
     * edited timer keeps what the view model provides.
     */
    private fun initColorsView() {
        if (isCreationMode) viewModel.createTimerData(
            Colors.ROSE, ContextCompat.getColor(requireContext(), Colors.ROSE.colorId)
        )

        requireView().findViewById<RecyclerView>(R.id.rvColors).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = fastColorsAdapter
            GravitySnapHelper(Gravity.START, false).attachToRecyclerView(this)
        }

        // One item per Colors value in declaration order, so each adapter position equals that
        // value's ordinal.
        colorsAdapter.setNewList(Colors.values().map { ItemCreateTimerColor(it) })
        fastColorsAdapter
            .singleSelections()
            .onEach {
                // Sends both the enum value and its resolved colour int. That colour feeds the
                // gradientColor stream driving the background animation.
                viewModel.onColorSelected(
                    it.color,
                    ContextCompat.getColor(requireContext(), it.color.colorId)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Mirrors initReminderView for the daily goal, except that only the picker's visibility
     * follows the switch.
     */
    private fun initDailyGoalView() {
        requireView().findViewById<TimePicker>(R.id.tpDailyGoal).apply {
            setIs24HourView(true)
            setOnTimeChangedListener { _, _, _ ->
                val totalMinutes = hour * 60 + minute
                if (totalMinutes == 59 && minute == 0 || totalMinutes == 0 && minute == 59) {
                    hour = totalMinutes / 60
                }
                // A zero duration is not allowed, bump it to one minute
                if (hour == 0 && minute == 0) {
                    minute = if (totalMinutes == 0) 1 else totalMinutes
                }
                // Reports the goal in total minutes, for example 1:30 as 90.
                viewModel.onGoalSelected(
                    requireView().findViewById<SwitchMaterial>(R.id.switchDailyGoal).isChecked,
                    hour * 60 + minute
                )
            }
        }
        requireView().findViewById<SwitchMaterial>(R.id.switchDailyGoal).setOnClickListener {
            val checked = requireView().findViewById<SwitchMaterial>(R.id.switchDailyGoal).isChecked
            requireView().findViewById<SwitchMaterial>(R.id.switchDailyGoal).isChecked = checked
            viewModel.onGoalSelected(
                checked,
                requireView().findViewById<TimePicker>(R.id.tpDailyGoal).run { hour * 60 + minute })
            // Hides the goal picker while the goal is switched off.
            requireView().findViewById<TimePicker>(R.id.tpDailyGoal).isVisible = checked
        }
    }

    /**
     * Starts all three gradient stops at main_color, giving a solid background until a colour is
     * chosen.
     */
    private fun initColors() {
        val color = ContextCompat.getColor(requireContext(), R.color.main_color)
        colors = ColorData(color, color, color)
        gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.colors)
    }

    /**
     * Registers the observers that copy view model state into the views.
     */
    private fun initObservers() {
        viewModel.timerData.observeWithView { data ->
            val icons = TimerIcons.getIconsWithIcon(data.icon)
            // This position matches the adapter position because the add item is appended after
            // the icons.
            val iconPosition = icons.indexOf(data.icon)

            requireView().findViewById<EditText>(R.id.etName).apply {
                // setText fires the name watcher, so the loaded name is sent back through
                // onNameChanged.
                setText(data.name)
                // Places the cursor after the loaded name.
                setSelection(data.name.length)
            }
            iconsAdapter.setNewList(
                icons.map { ItemCreateTimerIcon(it) }
                    .plus(ItemCreateTimerAddIcon())
            )
            // Selects and scrolls to the timer's icon in the freshly set list.
            fastIconsAdapter.getSelectExtension().select(iconPosition)
            requireView().findViewById<RecyclerView>(R.id.rvIcons).scrollToPosition(iconPosition)

            // ordinalByValue maps the stored colour int to an ordinal, and indexOf on the value at
            // that ordinal returns the same number. For example, ordinal 3 gives index 3, which is
            // also the adapter position.
            val selectedColorIndex = Colors.values().indexOf(
                Colors.values()[Colors.ordinalByValue(data.colorValue, requireContext())]
            )
            fastColorsAdapter.getSelectExtension().select(selectedColorIndex)
            requireView().findViewById<RecyclerView>(R.id.rvColors).scrollToPosition(selectedColorIndex)

            // Visibility and the switch follow goalEnabled. The stored minutes are then split into
            // picker fields, for example 135 into hour 2 and minute 15.
            requireView().findViewById<TimePicker>(R.id.tpDailyGoal).run {
                isVisible = data.goalEnabled
            }
            requireView().findViewById<SwitchMaterial>(R.id.switchDailyGoal).run {
                isChecked = data.goalEnabled
            }
            requireView().findViewById<TimePicker>(R.id.tpDailyGoal).run {
                hour = data.goalMinute / 60
                minute = data.goalMinute % 60
            }

            // Applies the same split to reminderMinute. Both the picker and the subtitle follow
            // reminderEnabled.
            requireView().findViewById<TimePicker>(R.id.tpReminder).run {
                isVisible = data.reminderEnabled
            }
            requireView().findViewById<TextView>(R.id.tvReminderSubtitle).run {
                isVisible = data.reminderEnabled
            }
            requireView().findViewById<SwitchMaterial>(R.id.switchReminder).run {
                isChecked = data.reminderEnabled
            }
            requireView().findViewById<TimePicker>(R.id.tpReminder).run {
                hour = data.reminderMinute / 60
                minute = data.reminderMinute % 60
            }
            requireView().findViewById<SwitchMaterial>(R.id.switchComment).run {
                isChecked = data.isAllowComment
            }
            requireView().findViewById<SwitchMaterial>(R.id.switchMood).run {
                isChecked = data.isAllowMood
            }
            requireView().findViewById<SwitchMaterial>(R.id.switchEditTime).run {
                isChecked = data.isAllowEditTime
            }
            // The delete controls are grouped and shown only when the data is in edit mode.
            requireView().findViewById<Group>(R.id.groupDelete).run {
                isVisible = data.editMode
            }
        }

        // Animates the gradient's end stop from its current colour to the new one, falling back to
        // ROSE when the colour is null. Each frame writes the interpolated colour into colors and
        // reassigns the gradient's colours so that the drawable redraws.
        viewModel.gradientColor.observeWithView { color ->
            ValueAnimator
                .ofObject(
                    ArgbEvaluator(),
                    colors.endColor,
                    color ?: ContextCompat.getColor(requireContext(), Colors.ROSE.colorId)
                )
                .apply {
                    addUpdateListener {
                        duration = 800
                        colors.endColor = (it.animatedValue as Int)
                        gradient.colors = colors.colors
                    }
                    start()
                }
        }

        // Shows the name warning label only while the view model reports a warning.
        viewModel.isWarningExists.observeWithView { isWarningExists ->
            requireView().findViewById<TextView>(R.id.tvNameWarning).run {
                isVisible = isWarningExists
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses the same gradient instance that the colour animation mutates, so later animation
        // frames show on the background.
        requireView().findViewById<LinearLayout>(R.id.activityRoot).background = gradient
    }

    /**
     * Runs before super so that requireView still returns the view. The adapters and watcher are
     * fragment fields that outlive the view, so they are detached from it here.
     */
    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.rvIcons).adapter = null
        requireView().findViewById<RecyclerView>(R.id.rvColors).adapter = null
        requireView().findViewById<EditText>(R.id.etName).removeTextChangedListener(nameTextWatcher)
        super.onDestroyView()
    }
}
