package com.beldevia.ticktime.phone.timeline

import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.TimelineFragment
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class TimelineTest {

    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = middayZone()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun dayShowsSegmentsFocusHabitsAndTotalsAndMovesToAnotherDay() {
        val activity = launchRoot().get()
        val (work, road) = seededTimers()
        val planning = record(work, at(0, 9), at(0, 10), mood = 4, note = "plan")
        record(road, at(0, 10, 30), at(0, 11))
        record(road, at(1, 20), at(1, 22))
        timerRepository.addFocusSegment(
            FocusData(segmentUUID = planning.uuid, segmentStart = at(0, 9, 10), segmentStop = at(0, 9, 35), state = FocusState.FINISHED, mood = 5)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        runBlocking {
            koin.get<IHabitRepository>().saveHabit(
                Habit(id = "h1", name = "Water", color = "#2196F3", iconId = "water_50", repeatDays = HabitRepeatDays(repeatDays = 0b1111111),
                    finishDate = null, notifications = emptyList(), goalType = HabitGoalType.REPEATS, goal = 8,
                    repeatEntityName = "glass", timerId = null, dateCreation = at(2, 8), habitDurationType = 1)
            )
            koin.get<IHabitRepository>().addRepeatsForHabit("h1", 2)
        }
        activity.openTab(R.id.timeline)
        val view = activity.fragment<TimelineFragment>().requireView()
        idleUntil { view.texts(R.id.timerText).size == 3 }
        snap(activity, "timeline")

        assertEquals(listOf("Work", "Road", "Water"), view.texts(R.id.timerText))
        assertEquals(listOf("9:00 - 10:00", "10:30 - 11:00"), view.texts(R.id.timeText).take(2))
        assertEquals("+2", view.texts(R.id.tvCount).single())
        assertEquals(listOf("plan"), view.texts(R.id.tvComment))
        assertEquals(listOf("1"), view.texts(R.id.tvFocusCounter))
        // untracked time before each segment: an add button
        assertEquals(3, view.shown(R.id.addingFirstFrame).size)
        assertEquals(listOf("1h 30m", "25m"), view.texts(R.id.tvTimelineTotal) + view.texts(R.id.tvTimelineFocus))
        assertEquals(listOf("All", "Work", "Road"), view.texts(R.id.tvTimerName))

        val week = view.findViewById<RecyclerView>(R.id.weekRecycler)
        val yesterday = (0 until week.adapter!!.itemCount).first { position ->
            week.itemAt(position).findViewById<android.widget.TextView>(R.id.dayNumber).text == java.util.Calendar.getInstance()
                .apply { timeInMillis = at(1, 12) }.get(java.util.Calendar.DAY_OF_MONTH).toString()
        }
        week.itemAt(yesterday).performClick()
        idleUntil { view.texts(R.id.timerText) == listOf("Road") }
        assertEquals(listOf("20:00 - 22:00"), view.texts(R.id.timeText))
        assertEquals(listOf("2h"), view.texts(R.id.tvTimelineTotal))
    }
}
