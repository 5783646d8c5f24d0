package com.beldevia.ticktime.phone.screens.todo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentToDoBinding
import com.beldevia.ticktime.phone.screens.todo.adapter.Checked
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemCalendarToDo
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemTaskToDo
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemTimeLineToDo
import com.beldevia.ticktime.phone.screens.todo.adapter.MoreInfo
import com.beldevia.ticktime.phone.screens.todo.adapter.StartTimer
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.getIconRes
import com.beldevia.ticktime.phone.util.millisToSeconds
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.material.tabSelectionEvents
import java.util.Calendar

class ToDoFragment : Fragment(R.layout.fragment_to_do) {

    /**
     * Index from the latest weekDays state; it stays null until the first emission, so the scroll
     * actions that use it do nothing before then.
     */
    private var position: Int? = null

    companion object {
        fun newInstance() = ToDoFragment()

        private const val TAB_TIMERS = 0
        private const val TAB_CALENDAR = 1
    }

    internal val viewModel: ToDoViewModel by viewModel()
    private val binding: FragmentToDoBinding by viewBinding(CreateMethod.BIND)

    /**
     * The timer and calendar adapters both feed rvTimerLine, and only the one chosen by the
     * current tab is attached.
     */
    private val timerAdapter = ItemAdapter<ItemTimeLineToDo>()
    internal val timerFastAdapter = FastAdapter.with(timerAdapter)

    private val calendarAdapter = ItemAdapter<ItemCalendarToDo>()
    internal val calendarFastAdapter = FastAdapter.with(calendarAdapter)

    private val mainAdapter = ItemAdapter<IItem<*>>()
    private val mainFastAdapter = FastAdapter.with(mainAdapter)

    private fun initObserves() {
        // A null value, or a value whose timer is null, hides the timer panel.
        viewModel.activeTimerWithGoal.onEach {
            if (it?.timer != null) showTimer(it) else showEmpty()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A tick only refreshes the time text and progress; progressMax keeps the value last set
        // in showTimer.
        viewModel.timerTick.onEach { timer ->
            timer?.let { onTimerTick(it) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Equal consecutive lists are skipped, so the task rows are only rebuilt when the data
        // changes. Each row gets a callback that routes its event to the matching view model
        // method.
        viewModel.taskData.filterNotNull().distinctUntilChanged().onEach { list ->
            mainAdapter.set(list.map {
                ItemTaskToDo(
                    it.taskData,
                    it.timerData,
                    it.isTimerStarted,
                    it.totalTime
                ) { event ->
                    when (event) {
                        is Checked -> viewModel.markAsCompletedTask(event.uuid)
                        is StartTimer -> viewModel.startTimer(event.uuidTimer, event.idToDo)
                        is MoreInfo -> viewModel.routeToMoreInfo(event.idToDo, event.uuidTimer)
                    }
                }
            })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.weekDays.filterNotNull().distinctUntilChanged().onEach { state ->
            calendarAdapter.set(
                state.data.map {
                    ItemCalendarToDo(
                        it.data,
                        it.select
                    ) { day -> viewModel.selectItemCalendar(day) }
                })
            position = state.position
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // There is no distinctUntilChanged here, so every emission replaces all timer items.
        viewModel.timerLine.onEach {
            timerAdapter.set(
                it.map {
                    ItemTimeLineToDo(
                        it.data,
                        it.select
                    ) { uuid -> viewModel.selectItemTimer(uuid) }
                })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.monthYear.distinctUntilChanged().onEach {
            binding.monthTitle.text = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViews() = with(binding) {

        addTaskScreenToDo.setOnClickListener {
            viewModel.createNewTask()
        }

        droppedTimerToDo.cpbTimerProgress.setOnClickListener {
            viewModel.onStopTimerClicked()
        }

        // throttleFirst(1000L) passes the first tap and drops further taps for one second after
        // it, so a quick double tap sends one comment request.
        droppedTimerToDo.ivComment.clicks()
            .throttleFirst(1000L)
            .onEach {
                viewModel.runCommentRequest()
            }.launchIn(viewLifecycleOwner.lifecycleScope)


        buttonTodayDay.setOnClickListener {
            position?.let { rvTimerLine.scrollToPosition(it) }
        }

        settings.setOnClickListener {
            viewModel.onSettingsClicked()
        }

        with(rvTimerLine) {
            // Without an animator, replacing the items on each emission redraws the strip with no
            // change animations.
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Reports the first visible index to the view model only when it differs from the last
            // one reported. This happens whichever adapter is attached.
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // visible, and that value is passed on unchanged.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var firstItemPosition: Int? = null
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = rvTimerLine.layoutManager as LinearLayoutManager
                    layoutManager.findFirstVisibleItemPosition().let {
                        if (firstItemPosition == null || it != firstItemPosition) {
                            viewModel.updateDateByPosition(it)
                            firstItemPosition = it
                        }
                    }
                }
            })
        }

        with(rvTaskMain) {
            layoutManager = LinearLayoutManager(context)
            adapter = mainFastAdapter
        }

        // The month title and the today button are shown only on the calendar tab, and the adapter
        // on rvTimerLine is swapped to match the tab.
        tabLayoutToDo.tabSelectionEvents().onEach {
            monthTitle.visibility = if (it.tab.position == TAB_CALENDAR) {
                View.VISIBLE
            } else View.GONE

            buttonTodayDay.visibility = if (it.tab.position == TAB_CALENDAR) {
                View.VISIBLE
            } else View.GONE

            when (it.tab.position) {
                TAB_TIMERS -> rvTimerLine.adapter = timerFastAdapter
                TAB_CALENDAR -> {
                    position?.let { rvTimerLine.scrollToPosition(it) }
                    rvTimerLine.adapter = calendarFastAdapter
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Elapsed seconds are measured from the last segment's start when that start and the segment's
     * stop (now, if it is still running) fall on the same day; otherwise they are measured from
     * the start of today. For example, a segment running from 09:00 gives 1800 at 09:30, and one
     * begun at 23:00 the day before also gives 1800 at 00:30 after midnight. timer.counter is then
     * added.
     */
    private fun onTimerTick(timer: Timer) = with(binding) {
        val lastSegment = timer.lastSegment
        val lastSegmentStop = lastSegment?.segmentStop ?: Calendar.getInstance().timeInMillis
        // Count from the segment start only if the segment started on the same day it stopped
        val normalTime =
            if (lastSegment != null && getDay(lastSegment.segmentStart).start == getDay(lastSegmentStop).start) lastSegment.segmentStart else getDay().start
        val seconds =
            lastSegmentStop.minus(normalTime).millisToSeconds() + timer.counter
        droppedTimerToDo.tvTimerTime.text = seconds.formatTime()

        // The bar moves only when progressMax is not 100. showTimer sets exactly 100 when no goal
        // applies, so the bar stays at 0 for timers without a goal.
        val progressMax = droppedTimerToDo.cpbTimerProgress.progressMax
        droppedTimerToDo.cpbTimerProgress.progress = 0f
        droppedTimerToDo.cpbTimerProgress.progress =
            seconds.toFloat().takeIf { progressMax != 100f } ?: 0f
    }

    private fun showEmpty() = with(binding) {
        droppedTimerToDo.root.visibility = View.GONE
    }

    private fun showTimer(data: TaskAndTimerData) = with(binding) {
        droppedTimerToDo.root.visibility = View.VISIBLE
        // Resource id 0 is used when there is no timer.
        droppedTimerToDo.ivTimerIcon.setImageResource(data.timer?.timer?.getIconRes() ?: 0)

        val lastSegment = data.timer?.lastSegment
        val lastSegmentStop = lastSegment?.segmentStop ?: System.currentTimeMillis()
        // While the segment is still running, the stop time is now. With no segment at all, both
        // ends are now, so the base is 0.
        val secondsInit = lastSegmentStop
            .minus(lastSegment?.segmentStart ?: System.currentTimeMillis())
            .millisToSeconds()
        data.timer?.let { timer ->
            val seconds =
                secondsInit + timer.counter
            droppedTimerToDo.tvTimerTime.text = seconds.formatTime()
            droppedTimerToDo.tvTimerName.text = data.todo?.name
            // The goal is goalMinuteIndex times 60, so 25 gives a maximum of 1500. A zero result,
            // or isGoalSet being false, falls back to 100.
            val maxProgress =
                (timer.timer.goalMinuteIndex * 60f)
                    .let { if (it == 0f || !timer.timer.isGoalSet) 100f else it }

            droppedTimerToDo.cpbTimerProgress.progress =
                if (timer.timer.isGoalSet) seconds.toFloat() else 0f
            droppedTimerToDo.cpbTimerProgress.progressMax = maxProgress
        }
    }

    /**
     * initViews runs before initObserves, so click listeners and the task RecyclerView's adapter
     * are in place before any flow emission reaches the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserves()
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that survive view recreation. Clearing them stops them
        // from keeping references to the destroyed RecyclerViews.
        binding.rvTaskMain.adapter = null
        binding.rvTimerLine.adapter = null
        super.onDestroyView()
    }
}
