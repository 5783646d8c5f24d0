/*
 * Runs TimerNetworkWorker, FocusNetworkWorker and HabitNetworkWorker through ServerKoin.run, each
 * test on a fresh server after signUpForSync has made the user paid and verified. Records written
 * through the network repositories exist only on the server until a sync action runs. Records
 * written through the Room repositories are pushed by a worker and then read back with
 * ApplicationApi. Each test also covers a record with an empty id, for which the worker returns
 * failure, and a request that returns retry.
 */
package com.beldevia.ticktime.data

import androidx.work.ListenableWorker.Result
import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.focus_network.FocusNetworkRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.habits_network.IHabitNtRepository
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.data.service.FocusNetworkWorker
import com.beldevia.ticktime.data.service.HabitNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.domain.segment.SegmentsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each worker against the replacement server: local changes go up, another device's records come down into Room. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {
    private val env = ServerKoin()
    private val koin = env.koin
    private val api = koin.get<ApplicationApi>()
    private val timers = koin.get<ITimerRepositoryK>()

    @After
    fun tearDown() = env.stop()

    /**
     * The uuid defaults to the name, so timers are looked up by name below; passing "" gives a
     * timer with an empty id.
     */
    private fun timer(name: String, uuid: String = name) = TimerData(uuid = uuid, name = name, iconColor = 0x3366FF, iconId = "book")

    @Test
    fun timerWorker() = runBlocking(Dispatchers.IO) {
        env.signUpForSync("ann@example.com")
        // Written straight to the server, so Room has none of these until SYNC_TIMERS pulls them
        // down.
        koin.get<ITimerNtRepository>().apply {
            createTimer(timer("Remote"))
            createSegment(SegmentsData("remote-segment", 60_000L, 120_000L, "Remote", note = "far"), false)
        }
        assertEquals(Result.success(), env.run(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.SYNC_TIMERS)))
        assertEquals("Remote", timers.getTimerById("Remote")!!.name)
        assertEquals("far", timers.getSegmentById("remote-segment")!!.note)

        timers.createTimer(timer("Local"))
        // startSegment returns the new segment's id, which is then uploaded and looked up on the
        // server.
        val segment = timers.startSegment("Local", 1_000L)!!
        assertEquals(Result.success(), env.run(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.CREATE_TIMER, listOf("Local"))))
        // Segment ids go in through newUuids, while the timer actions take their ids as the
        // positional list.
        assertEquals(Result.success(), env.run(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS, newUuids = listOf(segment))))
        // One page of up to 100 holds every timer here, so the set must be exactly the synced and
        // the uploaded one.
        assertEquals(setOf("Remote", "Local"), api.getTimers(1, 100, null).items.map { it.id }.toSet())
        assertEquals(listOf(segment), api.getSegmentsByTimerId("Local", null, 1, 100).items.map { it.id })

        timers.createTimer(timer("No id", uuid = ""))
        // An empty id makes the upload end in failure, not retry.
        assertEquals(Result.failure(), env.run(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.CREATE_TIMER, listOf(""))))
        env.server.stop()
        // With the server stopped the request cannot connect, and the worker answers retry so the
        // work runs again later.
        assertEquals(Result.retry(), env.run(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.UPDATE_TIMERS, listOf("Local"))))
    }

    @Test
    fun focusWorker() = runBlocking(Dispatchers.IO) {
        env.signUpForSync("ann@example.com")
        koin.get<ITimerNtRepository>().apply {
            createTimer(timer("Remote"))
            createSegment(SegmentsData("remote-segment", 60_000L, 120_000L, "Remote"), false)
        }
        // The remote interval belongs to the remote segment; only CREATE_INTERVAL runs before the
        // check below, so that run is what brings it into Room.
        koin.get<FocusNetworkRepository>().createInterval(FocusData("remote-focus", 60_000L, 90_000L, "remote-segment", time = 30_000L))

        timers.createTimer(timer("Local"))
        val segment = timers.startSegment("Local", 1_000L)!!
        // The note is what the server later holds as the interval's comment.
        timers.addFocusSegment(FocusData("local-focus", 1_000L, 31_000L, segment, note = "deep"))
        assertEquals(Result.success(), env.run(FocusNetworkWorker.request(FocusNetworkWorker.NetworkFocusAction.CREATE_INTERVAL, listOf(segment))))
        assertEquals("deep", api.getFocusIntervalsById(segment, null, 1, 100).items.single().comment)
        assertEquals(listOf("remote-focus"), timers.getFocusSegmentByTimerSegment("remote-segment").map { it.uuid })

        timers.addFocusSegment(FocusData("", 2_000L, 3_000L, segment))
        // Fails because one local interval now has an empty id.
        assertEquals(Result.failure(), env.run(FocusNetworkWorker.request(FocusNetworkWorker.NetworkFocusAction.CREATE_ALL_INTERVALS)))
        // Deleting an id the server does not know yields retry, not failure.
        assertEquals(Result.retry(), env.run(FocusNetworkWorker.request(FocusNetworkWorker.NetworkFocusAction.DELETE_INTERVAL, listOf("unknown"))))
    }

    @Test
    fun habitWorker() = runBlocking(Dispatchers.IO) {
        env.signUpForSync("ann@example.com")
        // The id doubles as the name; the other values need only pass through both sides
        // unchanged.
        fun habit(id: String) = Habit(
            id = id, name = id, color = "#2196F3", iconId = "water_50", repeatDays = HabitRepeatDays(repeatDays = 127),
            finishDate = null, notifications = listOf(540), goalType = HabitGoalType.REPEATS, goal = 8,
            repeatEntityName = null, timerId = null, habitDurationType = 0,
        )
        val habits = koin.get<IHabitRepository>()
        habits.saveHabit(habit("Local"))
        // The first sync uploads the timers beside the habits: each upload keeps its own page.
        assertEquals(Result.success(), env.run(TimerNetworkWorker.request(TimerNetworkWorker.NetworkAction.CREATE_ALL_TIMERS)))
        // Only the habit with id "Local" exists locally, so it is the single habit on the server
        // afterwards.
        assertEquals(Result.success(), env.run(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.CREATE_ALL_HABITS)))
        assertEquals(listOf("Local"), api.getHabits(1, 100, null).items.map { it.id })

        koin.get<IHabitNtRepository>().apply {
            createHabit(habit("Remote"))
            // SYNC_HABITS must bring both this habit and its repeat of 3 into Room.
            createHabitSegment(HabitRepeat("remote-repeat", "Remote", 3, 86_400_000L))
        }
        assertEquals(Result.success(), env.run(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.SYNC_HABITS)))
        assertEquals("Remote", habits.getHabit("Remote")!!.name)
        assertEquals(listOf(3), habits.getRepeatsForHabit("Remote").map { it.repeats })

        habits.addRepeatsForHabit("Local", 2)
        // Sends the repeats of the listed habit; the server then holds one segment with value 2.
        assertEquals(Result.success(), env.run(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.UPDATE_HABIT_SEGMENTS, listOf("Local"))))
        assertEquals(listOf(2), api.getHabitSegmentsById("Local", null, 1, 100).items.map { it.value })

        habits.saveHabit(habit(""))
        // As with timers, an empty habit id ends in failure.
        assertEquals(Result.failure(), env.run(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.CREATE_HABIT, listOf(""))))
        env.server.stop()
        // Server stopped, so the delete cannot connect and the worker asks for a retry.
        assertEquals(Result.retry(), env.run(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.DELETE_HABITS, listOf("Local"))))
    }
}
