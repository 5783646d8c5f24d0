/*
 * Runs a day timeline screen with three lists: a horizontal week-day strip, a horizontal timer
 * strip, and a vertical list of segments headed by a total row. TimelinePresenter feeds all three
 * through the TimelineView callbacks. Selections and row clicks go to the presenter, which answers
 * with calls such as bindTimeline, bindEdit and selectTimers. An inline editor row either replaces
 * a segment row or is inserted next to one. positionEditItem and timelineItem record where the
 * editor sits and what it replaced, so removeEditItem can undo it. After each change,
 * setupTimelineItem relinks the neighbouring rows' previous-stop and next-start times.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.base.BaseFragment
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import com.beldevia.ticktime.phone.model.timeline.TimelineItem
import com.beldevia.ticktime.phone.screens.root.RootViewModel
import com.beldevia.ticktime.phone.screens.timeline.TimelinePresenter
import com.beldevia.ticktime.phone.screens.timeline.TimelineView
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.ItemTimeLineEditing
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.ItemTimelineTimer
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.ItemTimerLine
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.ItemTotal
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter.ItemWeekDay
import com.beldevia.ticktime.phone.util.formatTimelineShort
import com.beldevia.ticktime.phone.util.gradient.GradientManager
import com.beldevia.ticktime.phone.util.monthWithYear
import com.beldevia.uicore.ITouchContainer
import com.beldevia.uicore.SoftInputModeHandler
import com.beldevia.uicore.singleSelections

import java.util.UUID

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

import jp.wasabeef.blurry.Blurry
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.FastAdapter
import android.view.Gravity

class TimelineFragment : BaseFragment(), TimelineView {

    @InjectPresenter
    lateinit var presenter: TimelinePresenter

    /**
     * Shared with the activity and synced on every resume.
     */
    private val rootViewModel: RootViewModel by sharedViewModel()

    /**
     * Resolved through Koin on first use, which happens in setupBlurSubscription.
     */
    private val gradientManager by lazy {
        val gradient: GradientManager by inject()
        gradient
    }

    private val weekDayAdapter = ItemAdapter<ItemWeekDay>()
    private val weekFastAdapter: FastAdapter<ItemWeekDay> = FastAdapter.with(weekDayAdapter)

    private val timerAdapter = ItemAdapter<ItemTimerLine>()
    private val timerFastAdapter: FastAdapter<ItemTimerLine> = FastAdapter.with(timerAdapter)

    /**
     * Holds mixed row types: when the list is non-empty, index 0 is the ItemTotal row and segment
     * or editor rows follow it.
     */
    private val timelineAdapter = ItemAdapter<AbstractItem<*>>()
    private val timelineFastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(timelineAdapter)

    /**
     * Only setIndexToScroll writes this value.
     */
    private var position: Int = 0
    /**
     * Adapter index of the open editor row, or null when no editor is open.
     */
    private var positionEditItem: Int? = null
    /**
     * The segment row that the editor replaced in place. It is null when the editor was inserted
     * as a new row, and removeEditItem relies on that to choose between restoring and removing.
     */
    private var timelineItem: ItemTimelineTimer? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_timeline
    }

    override fun initView() {
        super.initView()
        // Runs first so the selection flows and the click hook exist before any other view wiring.
        setupRecycleViews()

        requireView().findViewById<ImageButton>(R.id.settings).setOnClickListener {
            presenter.onSettingsClicked()
        }

        view?.apply {
            // Pushes the toolbar below the status bar, but only when its params are
            // LinearLayout.LayoutParams. The insets are returned unconsumed.
            setOnApplyWindowInsetsListener { _, insets ->
                requireView().findViewById<Toolbar>(R.id.timelineToolbar).updateLayoutParams<ViewGroup.LayoutParams> {
                    (this as? LinearLayout.LayoutParams)?.topMargin = insets.systemWindowInsetTop
                }
                insets
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btnAddFirst).setOnClickListener {
            // Matches the list that bindEdit builds for a first segment, with the total row at 0
            // and the editor at 1.
            positionEditItem = 1
            presenter.addFirstSegment()
        }

        requireView().findViewById<MaterialButton>(R.id.btnSubscription).setOnClickListener {
            presenter.openSubscription()
        }

        // A touch outside the focused timer list refreshes the item being edited
        (activity as? ITouchContainer)?.touchEvents()
            ?.onEach {
                // Only ACTION_DOWN is handled, so each gesture triggers at most one refresh.
                if (it.action == MotionEvent.ACTION_DOWN) {
                    val hitRect = Rect()
                    // Acts only while the timers list itself holds focus and is visible.
                    requireActivity().currentFocus?.let { rv ->
                        if (rv.id == R.id.rvTimers && rv.isVisible) {
                            rv.getGlobalVisibleRect(hitRect)
                            // rawX and rawY are screen coordinates, which matches the global rect
                            // filled above.
                            if (!hitRect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                                // Rebinds the editor row, if one is open, with payload false.
                                positionEditItem?.let { changedPosition ->
                                    timelineAdapter.fastAdapter?.notifyAdapterItemChanged(changedPosition, false)
                                }
                            }
                        }
                    }
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Attached in onCreate so the resize handling is in place before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftInputModeHandler(
            SoftInputModeHandler.ResizeType.RESIZE
        ).attachToFragment(this)
    }

    private fun setupRecycleViews() {
        // Blocked days are filtered out, so they cannot become the selection; each accepted day
        // goes to the presenter.
        weekFastAdapter.singleSelections { it.data.isBlock.not() }
            .onEach { presenter.onWeekDayClick(it.data) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        timerFastAdapter.singleSelections()
            .onEach { presenter.onTimerClick(it.data) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Registers the clickable children of segment rows and editor rows; onClick then
        // dispatches on the clicked view's id.
        timelineFastAdapter.addEventHook(object : ClickEventHook<AbstractItem<*>>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder) =
                buildList<View> {
                    if (viewHolder is ItemTimelineTimer.ViewHolder) {
                        viewHolder.itemView.apply {
                            add(findViewById<ImageView>(R.id.addingTimeline))
                            add(findViewById<ImageView>(R.id.addingFirstFrame))
                            add(findViewById<ConstraintLayout>(R.id.timelineContainer))
                        }
                    }
                    if (viewHolder is ItemTimeLineEditing.ViewHolder) {
                        viewHolder.itemView.apply {
                            add(findViewById<ImageButton>(R.id.ibCancel))
                            add(findViewById<ImageView>(R.id.ivAdd))
                            add(findViewById<ImageView>(R.id.ivAddFirst))
                            add(findViewById<MaterialButton>(R.id.btnSave))
                            add(findViewById<ImageButton>(R.id.ivDelete))
                        }
                    }
                }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AbstractItem<*>>,
                item: AbstractItem<*>
            ) {
                when (v.id) {
                    R.id.timelineContainer -> {
                        // Editing opens only in show-all mode, and only for non-habit rows or
                        // habits with a TIME goal.
                        if (item is ItemTimelineTimer && item.isShowAll && (item.data.habitType == HabitGoalType.TIME || item.isHabit.not())) {
                            // A running segment has no stop time, so it cannot be edited and only
                            // a toast is shown.
                            if (item.data.segmentStop != null) {
                                positionEditItem.let {
                                    val remove = removeEditItem()
                                    // Example: an inserted editor sits at 2 and the user taps the
                                    // row at 5. Removing the editor shifts that row up, so the
                                    // editor index becomes 4. If the editor had replaced a row,
                                    // removal returns false and the index stays 5. With no editor
                                    // open, the comparison is 5 < 5, so the index is also 5.
                                    positionEditItem = if ((it ?: position) < position && remove) {
                                        position - 1
                                    } else position
                                    // The presenter is told the index where the editor should
                                    // appear.
                                    presenter.onTimelineItemClick(item.data, positionEditItem ?: 0)
                                }
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.timeline_edit_warning,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // Cancel restores the replaced row, or drops the inserted editor.
                    R.id.ibCancel -> {
                        removeEditItem()
                    }
                    R.id.ivAdd, R.id.addingTimeline -> {
                        positionEditItem.let {
                            val remove = removeEditItem()
                            // Adds below the tapped row. Example: with an inserted editor at 2 and
                            // a tap at 5, the row moves to 4, so the new editor goes at 5.
                            // Otherwise it goes at position + 1.
                            positionEditItem = if ((it ?: position) < position && remove) {
                                position
                            } else position + 1
                            positionEditItem?.let { editPosition ->
                                addItemAndPerformClick(item, editPosition)
                            }
                        }
                    }
                    // Adds above the tapped row, taking that row's own index.
                    R.id.ivAddFirst, R.id.addingFirstFrame -> {
                        removeEditItem()
                        positionEditItem = position
                        addItemAndPerformClick(item, position)
                    }
                    R.id.btnSave -> {
                        // Only editor rows expose btnSave, so this cast matches the view holder
                        // that bound the id.
                        btnSaveClick(item as ItemTimeLineEditing, fastAdapter)
                    }
                    R.id.ivDelete -> {
                        ivDeleteClick((item as ItemTimeLineEditing).item)
                    }
                }
            }

            private fun btnSaveClick(item: ItemTimeLineEditing, fastAdapter: FastAdapter<AbstractItem<*>>) {
                item.item.let {
                    // With no timer chosen, the row is only rebound with payload true. With a
                    // timer chosen, the edit is also sent to the presenter.
                    fastAdapter.notifyAdapterItemChanged(position, it.timerUUID == null)
                    if (it.timerUUID != null) {
                        presenter.onSaveClick(it)
                    }
                }
            }

            private fun ivDeleteClick(item: TimelineEditItem) {
                // When no timer is chosen, a random UUID fills the timer field of the
                // SegmentsData.
                presenter.onDeleteClick(
                    SegmentsData(
                        item.segmentUUID,
                        item.segmentStart,
                        item.segmentStop,
                        item.timerUUID ?: UUID.randomUUID().toString()
                    )
                )
            }

            private fun addItemAndPerformClick(item: AbstractItem<*>, index: Int) {
                // Bounds of the gap the new segment fills, passed as (previousTime, nextTime).
                // Which pair is used depends on whether index equals timelineAdapter.adapterItemCount. Other
                // row types give nulls.
                val (previousTime, nextTime) = when (item) {
                    is ItemTimelineTimer -> {
                        if (index != timelineAdapter.adapterItemCount) {
                            item.data.segmentStart to item.data.prevSegmentStop
                        } else {
                            item.data.nextSegmentStart to item.data.segmentStop
                        }
                    }
                    is ItemTimeLineEditing -> {
                        if (index != timelineAdapter.adapterItemCount) {
                            item.item.segmentStart to item.item.prevSegmentStop
                        } else {
                            item.item.nextSegmentStart to item.item.segmentStop
                        }
                    }
                    else -> null to null
                }

                // Both times are null for row types other than segment or editor rows.
                presenter.onAddTimelineClick(previousTime, nextTime, index)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.weekRecycler).apply {
            // Item animators are off on all three lists, and the week strip snaps its items to the
            // start edge.
            itemAnimator = null
            adapter = weekFastAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
        }

        requireView().findViewById<RecyclerView>(R.id.timerRecycler).apply {
            itemAnimator = null
            adapter = timerFastAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        requireView().findViewById<RecyclerView>(R.id.timelineRecycler).apply {
            adapter = timelineFastAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
        }
    }

    /**
     * Closes the open editor. It returns true only when the editor was an inserted row that got
     * removed, meaning later indices shift up by one. A replaced segment row is put back at the
     * same index. With no editor open, it does nothing and returns false.
     */
    private fun removeEditItem(): Boolean {
        var newPositionRequired = false
        positionEditItem?.let { notify ->
            timelineItem?.also {
                timelineAdapter.set(notify, it)
            } ?: run {
                newPositionRequired = true
                // A count of 2 means the list holds only the total row and the editor, e.g.
                // [ItemTotal, editor]. The whole list is cleared and the empty block is shown.
                if (timelineAdapter.adapterItemCount == 2) {
                    timelineAdapter.clear()
                    requireView().findViewById<LinearLayout>(R.id.blockEmpty).isVisible = true
                } else timelineAdapter.remove(notify)
            }
            positionEditItem = null
            timelineItem = null
            // Neighbours are relinked around the old index unless the list is now empty.
            if (timelineAdapter.adapterItemCount != 0) {
                setupTimelineItem(notify)
            }
        }
        return newPositionRequired
    }

    override fun onDestroyView() {
        // The RecyclerViews let go of adapters that are fields outliving this view, and this runs
        // before super while requireView still works.
        requireView().findViewById<RecyclerView>(R.id.weekRecycler).adapter = null
        requireView().findViewById<RecyclerView>(R.id.timerRecycler).adapter = null
        requireView().findViewById<RecyclerView>(R.id.timelineRecycler).adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is cleared after the fragment itself is destroyed.
        presenter.onClear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the week days, syncs presenter data and syncs the root view model.
        presenter.getWeekDays()
        presenter.syncData()
        rootViewModel.syncAllData()
    }

    @ProvidePresenter
    fun providePresenter(): TimelinePresenter = get<TimelinePresenter> {
        parametersOf(
            requireNotNull(arguments?.get("ScopedNavigator:scope_name")) { "ScopedNavigator:scope_name" }
        )
    }

    override fun selectDefaultItems(currentDay: Int, defaultTimer: Int) {
        weekFastAdapter.getSelectExtension().select(currentDay)

        // Deselecting before selecting leaves only the default timer selected.
        timerFastAdapter.getSelectExtension().deselect()
        timerFastAdapter.getSelectExtension().select(defaultTimer)

        requireView().findViewById<RecyclerView>(R.id.weekRecycler).scrollToPosition(currentDay)
    }

    override fun bindWeekDays(items: List<WeekDay>, selectDay: Int) {
        weekDayAdapter.set(items.map { ItemWeekDay(it) })
        weekFastAdapter.getSelectExtension().select(selectDay)
        requireView().findViewById<RecyclerView>(R.id.weekRecycler).scrollToPosition(selectDay)
    }

    override fun bindTimers(items: List<TimerLine>) {
        // The divider shows only when at least one timer exists.
        requireView().findViewById<View>(R.id.viewDivider).isVisible = items.isNotEmpty()
        Timber.d("TESTING bind timers")
        timerAdapter.set(items.map { ItemTimerLine(it) })
    }

    override fun selectTimers(itemPosition: Int) {
        timerFastAdapter.getSelectExtension().deselect()
        timerFastAdapter.getSelectExtension().select(itemPosition)
    }

    override fun setMonth(timestamp: Long) {
        requireView().findViewById<TextView>(R.id.monthText).text = timestamp.monthWithYear()
    }

    /**
     * Has three modes. When toTop is false, the row at position is replaced and remembered. When
     * toTop and edit are both true, the list is rebuilt as a zero total row plus the editor.
     * Otherwise the editor is inserted at position. Each mode ends by scrolling that index to the
     * top.
     */
    override fun bindEdit(
        newItem: TimelineEditItem,
        position: Int,
        timerTimes: List<TimerData>,
        toTop: Boolean,
        edit: Boolean
    ) {
        requireView().findViewById<LinearLayout>(R.id.blockEmpty).isVisible = false
        val lastPosition = timelineAdapter.adapterItemCount - 1
        val lastNextSegment =
            if (lastPosition > -1) (timelineAdapter.getAdapterItem(lastPosition) as? ItemTimelineTimer)?.data else null
        // Start of the last segment when it is still running
        val lastSegmentStart =
            if (lastNextSegment?.segmentStop == null) lastNextSegment?.segmentStart else null

        if (toTop.not()) {
            // Saved so that removeEditItem can put it back.
            timelineItem = timelineAdapter.getAdapterItem(position) as? ItemTimelineTimer
            timelineAdapter.set(
                position,
                ItemTimeLineEditing(
                    newItem,
                    false,
                    timerTimes,
                    lastSegmentStart
                ) {
                    // Every editor change asks the presenter to check the neighbouring segments.
                    presenter.checkNeighborSegments(it)
                }
            )
            setupTimelineItem(position, true)
        } else if (toTop && edit) {
            // The list is rebuilt from scratch here, so the totals show as zero time.
            val zeroTime = 0L.formatTimelineShort(requireContext())
            timelineAdapter.setNewList(
                listOf(
                    ItemTotal(
                        zeroTime,
                        zeroTime,
                        0
                    ),
                    ItemTimeLineEditing(
                        newItem,
                        true,
                        timerTimes,
                        lastSegmentStart
                    ) {
                        presenter.checkNeighborSegments(it)
                    }
                )
            )
        } else {
            val editItem = ItemTimeLineEditing(
                newItem,
                true,
                timerTimes,
                lastSegmentStart
            ) {
                presenter.checkNeighborSegments(it)
            }
            timelineAdapter.add(position, editItem)
            timelineAdapter.add(position)
            setupTimelineItem(position, true)
        }

        (requireView().findViewById<RecyclerView>(R.id.timelineRecycler).layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, 0)
    }

    /**
     * Copies times between a row and its neighbours. Example: with rows [total, A, B, C] and
     * position 2, A.nextSegmentStart becomes B's start and C.prevSegmentStop becomes B's stop. B
     * takes A's stop and C's start, then rows 1 to 3 are rebound.
     */
    private fun setupTimelineItem(newEditPosition: Int, isEditItem: Boolean = false) {
        // After a removal the index can equal timelineAdapter.adapterItemCount. In that case the row before it
        // is relinked instead.
        val position =
            if (newEditPosition == timelineAdapter.adapterItemCount && isEditItem.not()) newEditPosition - 1 else newEditPosition

        // Requiring position > 1 keeps the total row at index 0 out of the linking; a row at 1
        // gets no previous neighbour.
        val top =
            if (position > 1) (timelineAdapter.getAdapterItem(position - 1) as? ItemTimelineTimer)?.data else null
        val bottom =
            if (position < timelineAdapter.adapterItemCount - 1) (timelineAdapter.getAdapterItem(position + 1) as? ItemTimelineTimer)?.data else null
        val edit = timelineAdapter.getAdapterItem(position)

        top?.also {
            when (edit) {
                is ItemTimelineTimer -> it.nextSegmentStart = edit.data.segmentStart
                is ItemTimeLineEditing -> it.nextSegmentStart = edit.item.segmentStart
            }
            timelineAdapter.fastAdapter?.notifyAdapterItemChanged(position - 1)
        }
        bottom?.also {
            when (edit) {
                is ItemTimelineTimer -> it.prevSegmentStop = edit.data.segmentStop
                is ItemTimeLineEditing -> it.prevSegmentStop = edit.item.segmentStop
            }
            timelineAdapter.fastAdapter?.notifyAdapterItemChanged(position + 1)
        }

        when (edit) {
            is ItemTimelineTimer -> {
                edit.data.apply {
                    nextSegmentStart = bottom?.segmentStart
                    prevSegmentStop = top?.segmentStop
                }
            }
            is ItemTimeLineEditing -> {
                edit.item.apply {
                    nextSegmentStart = bottom?.segmentStart
                    prevSegmentStop = top?.segmentStop
                }
            }
        }

        timelineAdapter.fastAdapter?.notifyAdapterItemChanged(position)
    }

    override fun notifySegmentsBorderChanged() {
        positionEditItem?.let {
            // The editor index itself is passed as the change payload.
            timelineAdapter.fastAdapter?.notifyAdapterItemChanged(it, it)
        }
    }

    override fun setIndexToScroll(index: Int) {
        position = index
    }

    override fun bindTimeline(
        total: Long,
        focus: Long,
        mood: Int,
        items: List<TimelineItem>,
        isShowAll: Boolean,
        isBlocked: Boolean
    ) {
        // The full rebind below drops any open editor, so its tracking state is cleared first.
        positionEditItem = null
        timelineItem = null

        val list = mutableListOf<AbstractItem<*>>()
        if (items.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.blockEmpty).isVisible = true
        } else {
            requireView().findViewById<LinearLayout>(R.id.blockEmpty).isVisible = false
            val totalTime = total.formatTimelineShort(requireContext())
            val focusTime = focus.formatTimelineShort(requireContext())
            // Counts the segments plus the total row; 3 segments give 4.
            val itemsCount = items.size + 1
            list.add(
                ItemTotal(
                    totalTime,
                    focusTime,
                    mood
                )
            )
            // A row counts as a habit when its parent type is HABIT.
            list.addAll(items.map { item ->
                ItemTimelineTimer(
                    item,
                    isShowAll,
                    itemsCount,
                    item.parentType == TimerParentType.HABIT
                )
            })
        }

        // When there are no items, an empty list clears the adapter.
        timelineAdapter.set(list)
        setupBlurSubscription(isBlocked)
    }

    private fun setupBlurSubscription(subscribe: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.timelineRecycler)
            .post {
                Blurry.delete(requireView().findViewById(R.id.frameBlur))

                if (subscribe) {
                    Blurry.with(requireContext())
                        .radius(resources.getDimensionPixelSize(R.dimen.blur_radius))
                        .onto(requireView().findViewById(R.id.frameBlur))
                }
            }

        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientManager.colors.colors
        )
        requireView().findViewById<View>(R.id.viewBlur).background = gradient

        // While subscription-blocked, the empty block stays hidden, the subscription block and
        // gradient cover show, and the timer strip is hidden.
        if (subscribe) {
            requireView().findViewById<LinearLayout>(R.id.blockEmpty).isVisible = false
        }

        requireView().findViewById<LinearLayout>(R.id.blockSubscription).isVisible = subscribe
        requireView().findViewById<View>(R.id.viewBlur).isVisible = subscribe
        requireView().findViewById<RecyclerView>(R.id.timerRecycler).isVisible = subscribe.not()
    }
}
