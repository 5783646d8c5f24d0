/*
 * Drives the to-do screen under Robolectric. Each test opens it through the navigator, writes
 * tasks or timer segments straight into the repositories from koin, then checks the task rows, the
 * sheets and the stored segments. openToDo must run first in every test because it sets activity,
 * which sheet reads. Repository reads run in runBlocking on Dispatchers.IO and take only a flow's
 * first value, so each check sees one snapshot rather than a live stream. Row checks see only rows
 * the RecyclerView has laid out, not the adapter's full contents.
 */
package com.beldevia.ticktime.phone.screens.todo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.ToDoState
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.todo.ToDoRepository
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.navigation.ToDoScreen
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemCalendarToDo
import com.beldevia.ticktime.phone.screens.todo.adapter.ItemTimeLineToDo
import com.beldevia.ticktime.phone.screens.todoadd.adapter.ItemDropTimer
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The to-do screens, opened through the app's navigator (the code hides their tab). */
@RunWith(RobolectricTestRunner::class)
class ToDoTest {

    /**
     * A getter rather than a stored value, so koin is asked on each use, after launchRoot, and not
     * when the test instance is built.
     */
    private val tasks get() = koin.get<ToDoRepository>()
    private val timers get() = koin.get<ITimerRepositoryK>()
    /**
     * Start of the current day as getDay reports it. The tests add hour to it so a task created at
     * today + hour still falls on today.
     */
    private val today = getDay().start
    /**
     * 3,600,000 ms.
     */
    private val hour = TimeUnit.HOURS.toMillis(1)

    /**
     * Assigned in openToDo. sheet dereferences it, so calling sheet before openToDo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: RootActivity

    /**
     * Returns the view of whichever fragment fills fragmentContainer after the navigation. The !!
     * fails the test at once if the container is empty.
     */
    private fun openToDo(): View {
        activity = launchRoot().get()
        koin.get<ApplicationNavigator>().navigateTo(ToDoScreen())
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
    }

    /**
     * A null result from findFragmentByTag makes the cast throw, so a missing sheet fails here and
     * not at a later view lookup.
     */
    private fun sheet(tag: String): View = (activity.supportFragmentManager.findFragmentByTag(tag) as Fragment).requireView()

    /**
     * first() takes the flow's first emission and then cancels collection, so this returns the
     * stored tasks as they are at that moment.
     */
    private fun allTasks() = runBlocking(Dispatchers.IO) { tasks.observeAllTask().first() }

    /** The timers a fresh install seeds (Work, Road, ...), once the database has them. */
    private fun seeded() = runBlocking(Dispatchers.IO) { timers.allTimersFlow().first { it.isNotEmpty() } }

    /**
     * Reads the name of each attached row in order. Two laid-out tasks give two names, and rows
     * scrolled out of view are missed.
     */
    private fun View.shownTasks(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvTaskMain)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTaskName).text.toString() }
    }

    /**
     * Index 1 shows the week calendar and 0 the timer line. The tests read ItemCalendarToDo or
     * ItemTimeLineToDo items from rvTimerLine after selecting each.
     */
    private fun View.selectTab(position: Int) {
        findViewById<TabLayout>(R.id.tabLayoutToDo).getTabAt(position)!!.select()
        idle()
    }

    /** Scrolls [listId] to its first item of type [T] matching [which] and taps it. */
    private inline fun <reified T> View.tap(listId: Int, which: (T) -> Boolean) {
        val list = findViewById<RecyclerView>(listId)
        val items = list.adapter as FastAdapter<*>
        // Searches the adapter rather than the attached rows, so items off screen are found. as? T
        // gives null for items of another type, so those never match, and first throws
        // NoSuchElementException when nothing matches.
        val position = (0 until items.itemCount).first { (items.getItem(it) as? T)?.let(which) == true }
        // The scroll comes first because findViewHolderForAdapterPosition returns null for a
        // position that has no bound holder, and the !! below would then fail.
        list.scrollToPosition(position)
        idle(2)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Covers both filters: by day on the calendar tab and by timer on the timer-line tab.
     */
    @Test
    fun weekCalendarAndTimerLineShowEachDaysTasks() {
        val screen = openToDo()
        // Destructuring takes the first two timers in the order the flow emits them, and it throws
        // if fewer than two are seeded.
        val (work, road) = seeded()
        screen.selectTab(1)
        val calendar = screen.findViewById<RecyclerView>(R.id.rvTimerLine).adapter as FastAdapter<*>
        // Picks the first calendar day whose value differs from today. That day must equal
        // getDay().start exactly to count as today, so the second task is placed on another day.
        val otherDay = (0 until calendar.itemCount).map { (calendar.getItem(it) as ItemCalendarToDo).data.timeInMillis }.first { it != today }
        runBlocking(Dispatchers.IO) {
            tasks.addTask(ToDoDataModel(name = "Call Ann", timerUUID = work.uuid, dateCreation = today + hour))
            tasks.addTask(ToDoDataModel(name = "Fix bike", timerUUID = road.uuid, dateCreation = otherDay + hour))
        }
        idle()
        // Sorted so row order is not checked. Before any day is tapped, both tasks are shown.
        assertEquals(listOf("Call Ann", "Fix bike"), screen.shownTasks().sorted())

        // Tapping the other day leaves only the task dated on it.
        screen.tap<ItemCalendarToDo>(R.id.rvTimerLine) { it.data.timeInMillis == otherDay }
        assertEquals(listOf("Fix bike"), screen.shownTasks())
        screen.tap<ItemCalendarToDo>(R.id.rvTimerLine) { it.data.timeInMillis == today }
        assertEquals(listOf("Call Ann"), screen.shownTasks())

        screen.selectTab(0)
        // On the timer line the filter is by timer: tapping road's item leaves only the task
        // linked to road.
        screen.tap<ItemTimeLineToDo>(R.id.rvTimerLine) { it.data.uuid == road.uuid }
        assertEquals(listOf("Fix bike"), screen.shownTasks())
    }

    /**
     * Fills the creation sheet by hand, then checks both the stored task and the row on today's
     * calendar day.
     */
    @Test
    fun createdTaskIsSavedWithItsTimerAndShownOnItsDay() {
        val screen = openToDo()
        screen.findViewById<View>(R.id.addTaskScreenToDo).performClick()
        idle()
        val sheet = sheet("ToDoCreationFragment:create_task")
        sheet.findViewById<EditText>(R.id.editTextToDoCreation).setText("Buy tickets")
        // The click on tvTimers comes before the tap on rvTimers, which then picks the timer named
        // Road from the sheet's list.
        sheet.findViewById<View>(R.id.tvTimers).performClick()
        sheet.tap<ItemDropTimer>(R.id.rvTimers) { it.data.name == "Road" }
        sheet.findViewById<View>(R.id.sendTaskButton).performClick()
        // Waits on the stored tasks, not on the view, so the checks below read the saved row.
        idleUntil { allTasks().isNotEmpty() }

        val task = allTasks().single()
        val road = seeded().single { it.name == "Road" }
        // The three values are compared in one list so a failure shows all of them. dateCreation
        // is cut to its day start, so any creation time within today passes.
        assertEquals(listOf("Buy tickets", road.uuid, today), listOf(task.name, task.timerUUID, getDay(task.dateCreation).start))
        idle()
        screen.selectTab(1)
        screen.tap<ItemCalendarToDo>(R.id.rvTimerLine) { it.data.timeInMillis == today }
        assertEquals(listOf("Buy tickets"), screen.shownTasks())
    }

    /**
     * Sending with the name left empty must store no task and add no row.
     */
    @Test
    fun taskWithoutNameIsNotSaved() {
        val screen = openToDo()
        screen.findViewById<View>(R.id.addTaskScreenToDo).performClick()
        idle()
        sheet("ToDoCreationFragment:create_task").findViewById<View>(R.id.sendTaskButton).performClick()
        idle()
        assertEquals(emptyList<ToDoDataModel>(), allTasks())
        assertEquals(emptyList<String>(), screen.shownTasks())
    }

    /**
     * The same button starts and stops the task's timer, and btCounterCheck then completes the
     * task.
     */
    @Test
    fun taskStartsAndStopsItsTimerFromTheListAndIsCompleted() {
        val screen = openToDo()
        val work = seeded().first()
        val task = ToDoDataModel(name = "Write report", timerUUID = work.uuid, dateCreation = today + hour)
        runBlocking(Dispatchers.IO) { tasks.addTask(task) }
        idle()
        // A lambda rather than a captured view, so each call reads the row the list shows after it
        // rebinds. A view kept from before could be detached or recycled.
        val row = { screen.findViewById<RecyclerView>(R.id.rvTaskMain).getChildAt(0) }

        row().findViewById<View>(R.id.btStartTimer).performClick()
        // Waits until an active segment exists. The two checks below then require exactly one
        // active segment, on the task's timer, and one to-do record in RUNNING state.
        idleUntil { runBlocking(Dispatchers.IO) { timers.getActiveSegments() }.isNotEmpty() }
        assertEquals(work.uuid, runBlocking(Dispatchers.IO) { timers.getActiveSegments() }.single().timerUUID)
        assertEquals(listOf(task.id to ToDoState.RUNNING), runBlocking(Dispatchers.IO) { timers.getAllToDoSegments() }.map { it.todoId to it.state })

        idle()
        // A second click on the same button stops the run. The to-do record turns STOPPED and no
        // active segment remains.
        row().findViewById<View>(R.id.btStartTimer).performClick()
        idleUntil { runBlocking(Dispatchers.IO) { timers.getAllToDoSegments() }.map { it.todoId to it.state } == listOf(task.id to ToDoState.STOPPED) }
        assertTrue(runBlocking(Dispatchers.IO) { timers.getActiveSegments() }.isEmpty())

        // The test ends once the stored task reports isCompleted.
        row().findViewById<View>(R.id.btCounterCheck).performClick()
        idleUntil { allTasks().single().isCompleted }
    }

    /**
     * Only one to-do timer may run: starting the second task must stop the first.
     */
    @Test
    fun startingAnotherTaskStopsTheRunningOneAndRunsTheNewOne() {
        val screen = openToDo()
        val (work, road) = seeded()
        val report = ToDoDataModel(name = "Write report", timerUUID = work.uuid, dateCreation = today + hour)
        val bike = ToDoDataModel(name = "Fix bike", timerUUID = road.uuid, dateCreation = today + 2 * hour)
        runBlocking(Dispatchers.IO) { tasks.addTask(report); tasks.addTask(bike) }
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.rvTaskMain)
        // Finds the laid-out row by its shown name and clicks its start button. first throws if
        // that row is not attached.
        fun start(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTaskName).text == name }.findViewById<View>(R.id.btStartTimer).performClick()
        // A set, so the order in which the repository returns records does not matter.
        fun records() = runBlocking(Dispatchers.IO) { timers.getAllToDoSegments() }.map { it.todoId to it.state }.toSet()

        start("Write report")
        idleUntil { records() == setOf(report.id to ToDoState.RUNNING) }
        idle()
        start("Fix bike")
        // Waits for the second record. Then the first record must read STOPPED, the second
        // RUNNING, and only road's segment may stay active.
        idleUntil { records().size == 2 }
        idle()
        assertEquals(setOf(report.id to ToDoState.STOPPED, bike.id to ToDoState.RUNNING), records())
        assertEquals(road.uuid, runBlocking(Dispatchers.IO) { timers.getActiveSegments() }.single().timerUUID)
    }

    /**
     * Tapping a row's timeline opens the info sheet, which shows the task, its timer's name and
     * the tracked totals.
     */
    @Test
    fun infoScreenShowsTheTaskAndItsTrackedTime() {
        val screen = openToDo()
        val work = seeded().first()
        val task = ToDoDataModel(name = "Read", timerUUID = work.uuid, dateCreation = today)
        val halfHour = TimeUnit.MINUTES.toMillis(30)
        runBlocking(Dispatchers.IO) {
            tasks.addTask(task)
            // Builds 30 minutes of tracked time by hand. It starts a segment at today, stops it at
            // today + 30 min, then links a STOPPED to-do record over the same span to the task.
            val segment = timers.startSegment(work.uuid, today)!!
            timers.updateSegment(timers.getSegmentById(segment)!!.copy(segmentStop = today + halfHour))
            timers.addToDoSegment(ToDoData(segmentStart = today, segmentStop = today + halfHour, segmentUUID = segment, state = ToDoState.STOPPED, todoId = task.id))
        }
        idle()
        screen.findViewById<RecyclerView>(R.id.rvTaskMain).getChildAt(0).findViewById<View>(R.id.timelineContainer).performClick()
        idle()

        val info = sheet("ToDoViewModel:todo_info")
        // Waits until today's total is filled in. The ?. calls keep the check false while the view
        // or its text is still missing.
        idleUntil { info.findViewById<TextView>(R.id.timeToday)?.text?.isNotEmpty() == true }
        assertEquals("Read", info.findViewById<TextView>(R.id.toDoName).text.toString())
        assertEquals(work.name, info.findViewById<TextView>(R.id.nameToDo).text.toString())
        // The single 30-minute span makes both today's total and the all-time total read 00:30:00.
        assertEquals(listOf("00:30:00", "00:30:00"), listOf(R.id.timeToday, R.id.timeAll).map { info.findViewById<TextView>(it).text.toString() })
        assertTrue(screen.shownTasks() == listOf("Read"))
    }
}
