/*
 * Shows the running timer in a top panel, the idle timers in a vertical list that always ends with
 * an add-timer item, and the habits in a horizontal list, with MainViewModel driving all three.
 * onViewCreated wires clicks and adapters in initViews, then initObservers turns view-model
 * streams into adapter contents, panel updates, hints and habit alarms. Throttled clicks from the
 * timer list go back to the view model. Drag callbacks reorder timerAdapter live and report the
 * final order on drop. Screen sizes cached in onResume feed dropAnimations, which runs when the
 * view model emits DropAnimation.
 */
package com.beldevia.ticktime.phone.screens.mainactivity

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.ViewBinderHelper
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.data.HabitPushService
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.habits.getTimeNotification
import com.beldevia.ticktime.habits.screens.main_list.HabitListHelper
import com.beldevia.ticktime.habits.screens.main_list.INavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentMainBinding
import com.beldevia.ticktime.phone.di.findNearestScopeName
import com.beldevia.ticktime.phone.extension.onClick
import com.beldevia.ticktime.phone.screens.mainactivity.adapter.ItemAddTimer
import com.beldevia.ticktime.phone.screens.mainactivity.adapter.ItemTimerMain
import com.beldevia.ticktime.phone.screens.root.RootViewModel
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.CustomDragCallback
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.DragFinishedCallback
import com.beldevia.ticktime.phone.util.HintHelper
import com.beldevia.ticktime.phone.util.animate
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.getCompatColor
import com.beldevia.ticktime.phone.util.getIconRes
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.applyTopInsetsWithConstraint
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.clickHooks
import com.beldevia.uicore.dpToPx
import com.beldevia.uicore.getParentWithId

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

import java.util.Calendar

import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.utils.DragDropUtil
import androidx.recyclerview.widget.ItemTouchHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod

/**
 * Implements the drag callbacks so that CustomDragCallback can report to this fragment, and
 * INavigator so that HabitListHelper can ask for the subscription screen.
 */
class MainFragment : BaseFragment(), DragFinishedCallback, ItemTouchCallback, INavigator {
    companion object {
        /**
         * Milliseconds to wait after the view is created before the view model is asked to check
         * for hints.
         */
        private const val HINT_DELAY = 1000L
    }

    private val habitPushService: HabitPushService by inject<HabitPushService>()

    /**
     * The fragment is passed as both callbacks, and the result is attached to timerRecycler in
     * initializeAdapter.
     */
    private val dragCallback = CustomDragCallback(this, this)

    private val rootViewModel: RootViewModel by sharedViewModel()
    /**
     * The view model is built with the nearest scope name, so its first access throws
     * IllegalArgumentException when no scope name can be found.
     */
    private val viewModel: MainViewModel by lazy {
        val scopeName = findNearestScopeName()
            ?: throw IllegalArgumentException("ScopedNavigator:scope_name")
        getViewModel<MainViewModel>(parameters = { parametersOf(scopeName) })
    }

    /**
     * Backs the timer list: zero or more ItemTimerMain entries followed by one ItemAddTimer.
     */
    private val timerAdapter = ItemAdapter<AbstractItem<*>>()
    private val timerFastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(timerAdapter)

    private val habitsAdapter = ItemAdapter<AbstractItem<*>>()
    private val habitFastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(habitsAdapter)

    private val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::class.java, CreateMethod.BIND)
    /**
     * Fills habitsAdapter and receives this fragment as its INavigator.
     */
    private val habitsHelper = HabitListHelper(this, habitsAdapter)

    /**
     * setOpenOnlyOne(true) lets only one swipe layout stay open at a time, and closeLayout in the
     * click handler closes it by the item identifier string.
     */
    private val viewBinderHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    // for animations
    private val floatEvaluator = FloatEvaluator()
    private val intEvaluator = IntEvaluator()
    private val argbEvaluator = ArgbEvaluator()
    /**
     * width and height are the screen size in pixels, stored by onResume and read by
     * dropAnimations.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var px: Float = 0.0f
    private var botMargin: Float = 0.0f
    /**
     * margins is 30dp and botMargin is 5dp, both converted to pixels in onResume.
     */
    private var margins: Float = 0.0f
    /**
     * Holds the monthly price so that a rebuilt ItemAddTimer gets the last known value.
     */
    private var price: String = ""

    /**
     * A mutable copy, so each ShowHints event can use up the front entry.
     */
    private val hints by lazy { HintHelper.mainHints.toMutableList() }

    override val layoutRes: Int get() = R.layout.fragment_main

    private fun initViews() = with(binding) {
        toolbarMain.title = ""
        initializeAdapter()
        settings.setOnClickListener {
            viewModel.onSettingsClicked()
        }
        addTimer.setOnClickListener {
            viewModel.onCreationClicked()
        }
        mainDroppedTimer.circleProgress.setOnClickListener {
            viewModel.onDroppedClicked()
        }
        mainDroppedTimer.ivComment.onClick {
            viewModel.runCommentRequest()
        }
        view?.let {
            it.applyTopInsetsWithConstraint(toolbarMain)
        }
    }

    private fun initObservers() = with(binding) {
        viewModel.subscriptionsInfo.observeWithView {
            // If the price is missing it becomes the empty string, and only the add item at the
            // end of the list is updated and redrawn instead of rebuilding the whole list.
            price = it.monthlySkuInfo?.priceText.orEmpty()
            timerAdapter.itemList.items.lastOrNull()?.let { item ->
                if (item is ItemAddTimer) {
                    item.price = price
                    timerFastAdapter.notifyAdapterItemChanged(timerAdapter.adapterItemCount - 1)
                }
            }
        }
        viewModel.timerData.observeWithView { timersData ->
            val activeTimerCount =
                if (timersData.activeTimer != null && timersData.activeTimer?.timer?.parentId == null) 1 else 0
            val isTimerCreationAvailable =
                timersData.idleTimers.size + activeTimerCount < 6 || viewModel.isInfiniteTimersAvailable()

            // Replaces the whole list, keeping ItemAddTimer last, which is what the price observer
            // above relies on.
            timerAdapter.set(
                timersData.idleTimers
                    .map { ItemTimerMain(it, viewBinderHelper) }
                    .plus(
                        ItemAddTimer(
                            isTimerCreationAvailable,
                            price
                        )
                    )
            )
        }
        viewModel.screenEvents.observe(viewLifecycleOwner) {
            // When content() yields null the event is ignored.
            when (val event = it.content()) {
                is MainScreenEvents.DropAnimation -> {
                    dropAnimations(event.clickedView, event.timer)
                }
                is MainScreenEvents.ShowHints -> {
                    // Each event shows at most one hint and removes it from the front, so repeated
                    // events step through the list, and once it is empty further events do
                    // nothing.
                    if (hints.isNotEmpty()) {
                        val first = hints.first()

                        viewModel.showHint(
                            first.type,
                            first.gravity,
                            first.x,
                            first.y,
                            first.titleRes,
                            first.messageRes
                        )
                        hints.removeAt(0)
                    }
                }
                null -> Unit
            }
        }
        // A non-null timer fills and shows the panel, a null one hides it, and the placeholder's
        // visibility follows the same test.
        viewModel.activeTimerWithGoal.observeWithView { timerWithGoal ->
            timerWithGoal?.run { showTimer(this) }
            if (timerWithGoal == null) {
                mainDroppedTimer.mainDroppedTimer.isVisible = false
            }
            timerPlaceholder.isVisible = timerWithGoal != null
        }
        viewModel.timerTick.observeWithView {
            onTimerTick(timer = it)
        }
        // For every emitted list, each habit's alarm is first cancelled and then set again only
        // when getTimeNotification returns a value. A habit without a notification time therefore
        // ends up with no alarm.
        viewModel.habit.onEach { habits ->
            habits.forEach { habit ->
                habitPushService.stopAlarmManager(habit.id)
                habit.getTimeNotification()?.toLong()?.let { time ->
                    habitPushService.setupAlarmManager(habit.id, time)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs only after remote config reports that it is initialized. Habits are filled only
        // while their adapter is still empty, so this does not repeat the init done in
        // onViewCreated.
        viewModel.isRemoteConfigLoadingFlow.observeWithView { isInitialized ->
            if (!isInitialized) {
                return@observeWithView
            }

            if (habitsAdapter.adapterItemCount == 0) {
                habitsHelper.init()
            }
        }
    }

    private fun initializeAdapter() = with(binding) {
        timerRecycler.layoutManager = LinearLayoutManager(timerRecycler.context)
        timerRecycler.adapter = timerFastAdapter
        // Snaps the timer list so that an item rests against the top edge after scrolling.
        GravitySnapHelper(Gravity.TOP, false).attachToRecyclerView(timerRecycler)
        timerRecycler.addItemDecoration(
            UniversalDecorator().withExtraOffsetIfFirst(R.id.fastadapter_timer_main, 16)
        )
        OverScrollDecoratorHelper.setUpOverScroll(timerRecycler, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        // setUp drag callback
        ItemTouchHelper(dragCallback).attachToRecyclerView(timerRecycler)

        rvHabit.layoutManager = LinearLayoutManager(rvHabit.context, LinearLayoutManager.HORIZONTAL, false)
        rvHabit.adapter = habitFastAdapter
        rvHabit.addItemDecoration(UniversalDecorator().withOffset(15, 0, 0, 0))

        // Listens for clicks on three child views of each row. throttleFirst(800L) keeps one click
        // and drops any that follow within 800 ms, which guards against double taps.
        timerFastAdapter.clickHooks { vh -> listOf<View>(vh.itemView.findViewById(R.id.playPauseBtnContainer), vh.itemView.findViewById(R.id.layoutBack), vh.itemView.findViewById(R.id.cvRoot)) }
            .throttleFirst(800L)
            .onEach {
                when (val item = it.item) {
                    is ItemTimerMain -> {
                        val timer = item.timer
                        // A click without a view is skipped.
                        val v = it.v ?: return@onEach
                        when (v.id) {
                            R.id.playPauseBtnContainer -> {
                                // Passes the enclosing timerItem row, or the button itself when no
                                // such parent is found.
                                viewModel.onTimerClicked(TimerClickData(timer, v.getParentWithId(R.id.timerItem) ?: v))
                            }
                            R.id.layoutBack -> {
                                // Closes the swiped-open row before the edit screen opens.
                                viewBinderHelper.closeLayout(it.item.identifier.toString())
                                viewModel.openTimerEditScreen(timer.timer)
                            }
                            else -> Unit
                        }
                    }
                    is ItemAddTimer -> {
                        // Any hooked click on the add item starts timer creation.
                        viewModel.onCreationClicked()
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The shown time is the saved counter plus the length of the last segment, measured up to now
     * while that segment is still open. For example, with counter 120, a segment that started 30 s
     * ago and no segmentStop, the time is 150. Nothing is updated when there is no last segment.
     */
    private fun onTimerTick(timer: Timer) {
        val tempTime = Calendar.getInstance().timeInMillis
        timer.lastSegment?.let {
            val currentSegmentTime = millisToSeconds((it.segmentStop ?: tempTime) - it.segmentStart)
            updateTimerUi(timer.counter + currentSegmentTime)
        }
    }

    private fun showTimer(timerWithGoal: Timer) = with(binding) {
        Timber.d("TESTING show timer time ${timerWithGoal.counter}")
        mainDroppedTimer.root.visibility = View.VISIBLE

        // Falls back to resource id 0 when the timer has no icon.
        mainDroppedTimer.icon.setImageResource(timerWithGoal.timer.getIconRes() ?: 0)
        mainDroppedTimer.tvTimerCount.text = timerWithGoal.counter.formatTime()
        mainDroppedTimer.tvTimerName.text = timerWithGoal.timer.name

        // The goal is converted from minutes to seconds, so a goalMinuteIndex of 30 gives a
        // maximum of 1800. A value of 100 stands for "no goal" when the index is 0 or isGoalSet is
        // false.
        var maxCircleVal: Float = timerWithGoal.timer.goalMinuteIndex * 60.0f
        if (maxCircleVal == 0.0f || !timerWithGoal.timer.isGoalSet) {
            maxCircleVal = 100.0f
        }
        mainDroppedTimer.circleProgress.progressMax = maxCircleVal
    }

    /**
     * A maximum of 100 is the no-goal marker from showTimer, so the ring stays empty. Otherwise
     * the ring's progress is the elapsed seconds.
     */
    private fun updateTimerUi(currentTime: Long) = with(binding.mainDroppedTimer) {
        tvTimerCount.text = currentTime.formatTime()
        val circleProgressMax = circleProgress.progressMax
        circleProgress.progress = 0.0f
        if (circleProgressMax == 100.0f) {
            circleProgress.progress = 0.0f
        } else {
            circleProgress.progress = currentTime.toFloat()
        }

        return@with this
    }

    override fun onStart() {
        // Asks the view model for content before the base onStart runs.
        viewModel.contentAction()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Clears the habit helper each time the fragment stops.
        habitsHelper.clear()
    }

    /**
     * fromPosition - start index
     * toPosition - end index
     */
    @Suppress("ReturnCount")
    override fun itemTouchOnMove(fromPosition: Int, toPosition: Int): Boolean {
        // Moves the item inside timerAdapter on every step of a drag and returns true to accept
        // the move.
        DragDropUtil.onMove(timerAdapter, fromPosition, toPosition)
        return true
    }

    override fun itemTouchDropped(fromPosition: Int, toPosition: Int) {
        // The super call is qualified with ItemTouchCallback to use that interface's implementation.
        super<ItemTouchCallback>.itemTouchDropped(fromPosition, toPosition)
        // Sends the new order of timers to the view model, leaving out the add item, and then
        // clears the drag effect on the row at the drop position.
        viewModel.updateTimers(timerAdapter.itemList.items.filterIsInstance<ItemTimerMain>().map { it.timer.timer })
        (binding.timerRecycler.findViewHolderForAdapterPosition(toPosition) as? ItemTimerMain.ViewHolder)?.setDropEffect()
    }

    override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
        super<ItemTouchCallback>.itemTouchStartDrag(viewHolder)
        (viewHolder as? ItemTimerMain.ViewHolder)?.setDragEffect()
    }

    override fun itemTouchStopDrag(viewHolder: RecyclerView.ViewHolder) {
        super<ItemTouchCallback>.itemTouchStopDrag(viewHolder)
    }

    /**
     * On a cancelled drag, resets the row at that position with the drop effect.
     */
    override fun onDragCanceled(viewHolderPosition: Int) {
        (binding.timerRecycler.findViewHolderForAdapterPosition(viewHolderPosition) as? ItemTimerMain.ViewHolder)?.setDropEffect()
    }

    override fun navigateToSubscription() {
        viewModel.openSubscription()
    }

    /**
     * Hides the clicked row and moves guideline3 from a start point based on the row's Y position
     * down to the full root height. It also widens the panel with an overshoot, fades its back
     * layer and blends the icon and text colours. It relies on width, height and margins having
     * been set in onResume.
     */
    private fun dropAnimations(clickedView: View, timer: Timer) = with(binding) {
        Timber.d("TESTING drop animation")
        mainDroppedTimer.ivBackOfItem.background.setTint(
            requireContext().getCompatColor(R.color.color_white)
        )
        clickedView.visibility = View.INVISIBLE

        val start = IntArray(2)
        clickedView.getLocationOnScreen(start)
        val startPositionY = start[1]
        val end = IntArray(2)
        timerAnchor.getLocationOnScreen(end)
        val endPositionY = end[1]
        // The start is rowY + (screenHeight - (anchorY + 77dp)) + margins. For example, rowY 600,
        // height 2000, anchorY 1500 and 77dp = 231 px with margins 90 gives 600 + 269 + 90 = 959.
        // The placeholder shows only when the value reaches root.height.
        animate(
            startPositionY + (height - (endPositionY + 77.dpToPx)) + margins.toInt(),
            root.height,
            { height ->
                timerPlaceholder.isVisible = height == root.height
                guideline3.setGuidelineBegin(height)
            },
            evaluator = intEvaluator
        )
        animate(
            width - margins,
            width.toFloat(),
            { newWidth: Float ->
                mainDroppedTimer.root.layoutParams.width = newWidth.toInt()
                // Sets the elevation to the 5dp value on every frame while the width animates from
                // width - margins to the full width.
                mainDroppedTimer.root.elevation = botMargin
            },
            interpolator = OvershootInterpolator(),
            evaluator = floatEvaluator
        )
        animate(
            1f,
            0f,
            { alpha: Float ->
                mainDroppedTimer.ivBackOfItem.alpha = alpha
            },
            evaluator = floatEvaluator
        )
        // Blends the icon tint from the timer's own colour to white.
        animate(
            timer.timer.iconColor,
            requireContext().getCompatColor(R.color.color_white),
            { tintColor: Int ->
                mainDroppedTimer.icon.drawable.setTint(tintColor)
            },
            evaluator = argbEvaluator
        )
        animate(
            requireContext().getCompatColor(R.color.anim_text_start),
            requireContext().getCompatColor(R.color.anim_text_end),
            { color: Int ->
                mainDroppedTimer.tvTimerName.setTextColor(color)
            },
            evaluator = argbEvaluator
        )
        animate(
            requireContext().getCompatColor(R.color.anim_counter),
            requireContext().getCompatColor(R.color.color_white),
            { color: Int ->
                mainDroppedTimer.tvTimerCount.setTextColor(color)
            },
            evaluator = argbEvaluator
        )
    }

    override fun onResume() {
        super.onResume()

        val metrics = DisplayMetrics()
        // If there is no activity the metrics keep their default values, which affects the
        // animation sizes.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        with(resources) {
            width = metrics.widthPixels
            height = metrics.heightPixels
            // Converts the dp values to pixels for this display, so margins is 30dp and botMargin
            // is 5dp in pixels.
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics)
            margins = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics)
            botMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
        }

        // Starts a full data sync every time the fragment resumes.
        rootViewModel.syncAllData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
        // Loads habits right away, and the remote-config observer may do it again later only if
        // the list is still empty.
        habitsHelper.init()

        // Runs in the fragment's own lifecycle scope, so checkHints is called HINT_DELAY ms after
        // the view is created.
        lifecycleScope.launch {
            delay(HINT_DELAY)
            viewModel.checkHints()
        }
    }

    override fun onDestroyView() {
        // Removes the adapters, which are fields that outlive the view, before the base class
        // tears the view down.
        binding.timerRecycler.adapter = null
        binding.rvHabit.adapter = null
        super.onDestroyView()
    }
}
