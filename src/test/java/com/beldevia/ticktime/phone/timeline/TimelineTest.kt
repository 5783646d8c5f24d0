/*
 * Drives the Timeline tab. The tests seed segments, focus segments and a habit, open the tab, and
 * read back the rows, totals and timer filters. They then add, edit, delete or move entries
 * through the row cards and check the stored segments with segments(). Tapping the week strip
 * selects another day, and days before yesterday are expected to show a subscription block for a
 * free user. openToday seeds a fixed day, and row addresses a laid-out list item by its position.
 */
package com.beldevia.ticktime.phone.timeline

import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.TimelineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The MiddayTest base makes 9:00–11:00 today lie in the past.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class TimelineTest : MiddayTest() {

    @Test
    fun dayShowsSegmentsFocusHabitsAndTotalsAndMovesToAnotherDay() {
        val activity = launchRoot().get()
        val (work, road) = seededTimers()
        // The segment is kept because its uuid ties the focus segment below to it.
        val planning = record(work, at(0, 9), at(0, 10), mood = 4, note = "plan")
        record(road, at(0, 10, 30), at(0, 11))
        record(road, at(1, 20), at(1, 22))
        // 9:10–9:35 is a 25-minute focus inside the 9:00–10:00 entry; it shows as the focus total
        // 25m and a focus counter of 1.
        timerRepository.addFocusSegment(
            FocusData(segmentUUID = planning.uuid, segmentStart = at(0, 9, 10), segmentStop = at(0, 9, 35), state = FocusState.FINISHED, mood = 5)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        runBlocking {
            // A repeats habit with a goal of 8, created two days ago. The addRepeatsForHabit call
            // that follows adds 2 repeats, which show as "+2".
            koin.get<IHabitRepository>().saveHabit(
                Habit(id = "h1", name = "Water", color = "#2196F3", iconId = "water_50", repeatDays = HabitRepeatDays(repeatDays = 0b1111111),
                    finishDate = null, notifications = emptyList(), goalType = HabitGoalType.REPEATS, goal = 8,
                    repeatEntityName = "glass", timerId = null, dateCreation = at(2, 8), habitDurationType = 1)
            )
            koin.get<IHabitRepository>().addRepeatsForHabit("h1", 2)
        }
        activity.openTab(R.id.timeline)
        val view = activity.fragment<TimelineFragment>().requireView()
        // Two segments plus the habit row give three timer names once everything has loaded.
        idleUntil { view.texts(R.id.timerText).size == 3 }

        assertEquals(listOf("Work", "Road", "Water"), view.texts(R.id.timerText))
        // Only the two segments carry time ranges; the third timerText belongs to the habit.
        assertEquals(listOf("9:00 - 10:00", "10:30 - 11:00"), view.texts(R.id.timeText).take(2))
        assertEquals("+2", view.texts(R.id.tvCount).single())
        assertEquals(listOf("plan"), view.texts(R.id.tvComment))
        assertEquals(listOf("1"), view.texts(R.id.tvFocusCounter))
        // untracked time before each segment: an add button
        assertEquals(3, view.shown(R.id.addingFirstFrame).size)
        // Total is 1h + 30m, while the focus total counts only the 25m focus segment.
        assertEquals(listOf("1h 30m", "25m"), view.texts(R.id.tvTimelineTotal) + view.texts(R.id.tvTimelineFocus))
        // The filter list offers All plus each timer that has an entry today.
        assertEquals(listOf("All", "Work", "Road"), view.texts(R.id.tvTimerName))

        val week = view.findViewById<RecyclerView>(R.id.weekRecycler)
        // The week strip is searched for yesterday's day-of-month number, and itemAt lays out each
        // position before it is read.
        val yesterday = (0 until week.adapter!!.itemCount).first { position ->
            week.itemAt(position).findViewById<android.widget.TextView>(R.id.dayNumber).text == java.util.Calendar.getInstance()
                .apply { timeInMillis = at(1, 12) }.get(java.util.Calendar.DAY_OF_MONTH).toString()
        }
        week.itemAt(yesterday).performClick()
        // Only yesterday's Road entry remains, and it is 2h long.
        idleUntil { view.texts(R.id.timerText) == listOf("Road") }
        assertEquals(listOf("20:00 - 22:00"), view.texts(R.id.timeText))
        assertEquals(listOf("2h"), view.texts(R.id.tvTimelineTotal))
    }

    /** Today's entries (Work 9:00-10:00, Road 10:30-11:00) on the opened Timeline tab. */
    private fun openToday(): Pair<android.view.View, List<TimerData>> {
        val activity = launchRoot().get()
        val timers = seededTimers()
        record(timers[0], at(0, 9), at(0, 10))
        record(timers[1], at(0, 10, 30), at(0, 11), mood = 3)
        activity.openTab(R.id.timeline)
        val view = activity.fragment<TimelineFragment>().requireView()
        // Rows are awaited in time order, Work then Road; Road carries mood 3.
        idleUntil { view.texts(R.id.timerText) == listOf("Work", "Road") }
        return view to timers
    }

    /**
     * In these tests, position 1 holds the Work entry and position 2 holds the Road entry together
     * with the gap before it.
     */
    private fun android.view.View.row(position: Int) = findViewById<RecyclerView>(R.id.timelineRecycler).itemAt(position)

    @Test
    fun addingAnEntryInAGapSavesItForTheChosenTimer() {
        val (view, timers) = openToday()
        // The add frame before Road opens a new entry card for the gap 10:00–10:30.
        view.row(2).findViewById<android.view.View>(R.id.addingFirstFrame).performClick()
        idle()
        val card = view.row(2)
        assertEquals(listOf("10:00", "10:30"), listOf(card.texts(R.id.tvFirstTime).single(), card.texts(R.id.tvSecondTime).single()))
        card.findViewById<android.view.View>(R.id.tvTimers).performClick()
        idle()
        // Options are laid out one by one until Communication is found; it is the third seeded
        // timer, which is checked as timers[2] below.
        val options = card.findViewById<RecyclerView>(R.id.rvTimers)
        (0 until options.adapter!!.itemCount).map { options.itemAt(it) }.first { it.texts(R.id.tvTimerName) == listOf("Communication") }.performClick()
        card.findViewById<android.view.View>(R.id.btnSave).performClick()

        idleUntil { view.texts(R.id.timerText) == listOf("Work", "Communication", "Road") }
        // The new segment fills the gap exactly.
        assertTrue(segments().any { it.timerUUID == timers[2].uuid && it.segmentStart == at(0, 10) && it.segmentStop == at(0, 10, 30) })
    }

    @Test
    fun editingAnEntrySavesItsTimesMoodAndNote() {
        val (view, timers) = openToday()
        view.row(1).findViewById<android.view.View>(R.id.timelineContainer).performClick()
        idle()
        val card = view.row(1)
        // Start moves five minutes later and end five minutes earlier: 9:00 becomes 9:05 and 10:00
        // becomes 9:55.
        card.findViewById<android.view.View>(R.id.ibFirstTimeNext).performClick()
        card.findViewById<android.view.View>(R.id.ibSecondTimePrev).performClick()
        // Mood 2 is chosen, and the typed note is stored capitalised as "Review".
        card.findViewById<android.view.View>(R.id.ivEmo2).performClick()
        card.findViewById<android.widget.EditText>(R.id.etEditComment).setText("review")
        assertEquals(listOf("9:05", "9:55"), listOf(card.texts(R.id.tvFirstTime).single(), card.texts(R.id.tvSecondTime).single()))
        card.findViewById<android.view.View>(R.id.btnSave).performClick()

        idleUntil { view.texts(R.id.timeText).firstOrNull() == "9:05 - 9:55" }
        val saved = segments().single { it.timerUUID == timers[0].uuid }
        assertEquals(listOf(at(0, 9, 5), at(0, 9, 55), 2, "Review"), listOf(saved.segmentStart, saved.segmentStop, saved.mood, saved.note))
    }

    @Test
    fun deletingAnEntryAsksFirst() {
        val (view, timers) = openToday()
        // The first tap opens the entry card, which holds the delete button.
        view.row(2).findViewById<android.view.View>(R.id.timelineContainer).performClick()
        idle()
        view.row(2).findViewById<android.view.View>(R.id.ivDelete).performClick()
        idle()
        // Declining leaves both segments in place.
        answerDialog(yes = false)
        assertEquals(2, segments().size)

        view.row(2).findViewById<android.view.View>(R.id.ivDelete).performClick()
        idle()
        // Confirming removes Road's segment and leaves only Work's.
        answerDialog(yes = true)
        idleUntil { view.texts(R.id.timerText) == listOf("Work") }
        assertEquals(listOf(timers[0].uuid), segments().map { it.timerUUID })
    }

    @Test
    fun movingAnEntryOverItsNeighbourIsRefusedWhenNotConfirmed() {
        val (view, timers) = openToday()
        view.row(2).findViewById<android.view.View>(R.id.timelineContainer).performClick()
        idle()
        val card = view.row(2)
        // Seven five-minute steps back take the start from 10:30 to 9:55, crossing Work's end at
        // 10:00 on the last step; the overlap brings up a dialog.
        repeat(7) { card.findViewById<android.view.View>(R.id.ibFirstTimePrev).performClick() }
        idle()
        // Declining keeps the start at 10:00, so Road touches Work without overlapping it.
        answerDialog(yes = false)
        assertEquals("10:00", card.texts(R.id.tvFirstTime).single())
        card.findViewById<android.view.View>(R.id.btnSave).performClick()

        // Work keeps 9:00–10:00 and Road becomes 10:00–11:00.
        idleUntil { view.texts(R.id.timeText) == listOf("9:00 - 10:00", "10:00 - 11:00") }
        assertEquals(
            listOf(at(0, 9) to at(0, 10), at(0, 10) to at(0, 11)),
            segments().sortedBy { it.segmentStart }.map { it.segmentStart to it.segmentStop }
        )
    }

    @Test
    fun daysBeforeYesterdayAreGatedForTheFreeTariff() {
        val activity = launchRoot().get()
        val timers = seededTimers()
        // Three days ago falls before yesterday, so it lies in the range expected to be blocked
        // for a free user.
        record(timers[0], at(3, 9), at(3, 10))
        activity.openTab(R.id.timeline)
        val view = activity.fragment<TimelineFragment>().requireView()
        val week = view.findViewById<RecyclerView>(R.id.weekRecycler)
        // More than seven items means the strip reaches back past the current week, far enough to
        // hold that day.
        idleUntil { week.adapter!!.itemCount > 7 }
        val day = java.util.Calendar.getInstance().apply { timeInMillis = at(3, 12) }.get(java.util.Calendar.DAY_OF_MONTH).toString()
        week.itemAt((0 until week.adapter!!.itemCount).first { week.itemAt(it).texts(R.id.dayNumber) == listOf(day) }).performClick()
        idleUntil { view.texts(R.id.timerText) == listOf("Work") }
        idle()
        // The entry is listed but covered by one subscription block.
        assertEquals(1, view.shown(R.id.blockSubscription).size)

        view.findViewById<android.view.View>(R.id.btnSubscription).performClick()
        idle()
        // The subscribe button opens the auth dialog.
        assertTrue(activity.supportFragmentManager.find(com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment::class.java) != null)
    }
}
