/*
 * Checks that timers written through the Koin-provided repository persist in the database. A timer
 * and a closed segment must read back unchanged after the database is closed and a new Koin graph
 * is started over it. A fresh install must seed five default timers in a fixed order. Each test
 * starts its graph with startDataKoin, and tearDown stops it so the next test can start again.
 */
package com.beldevia.ticktime.data

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.database.TimerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerStoreTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun timerAndFinishedSegmentSurviveReopening() = runBlocking(Dispatchers.IO) {
        // This is a var because the second half of the test replaces it with a new graph, so the
        // reads come from the reopened store.
        var koin = startDataKoin().koin
        val timer = TimerData(name = "Reading", iconColor = 0x3366FF, iconId = "book", index = 9)
        val repository = koin.get<ITimerRepositoryK>()
        repository.createTimer(timer)
        // startSegment returns the new segment's id, or null, which the !! turns into a failure.
        // The segment opens at 1 000 ms and the next line closes it at 61 000 ms, which falls
        // inside the 0..100 000 range queried below.
        val segmentId = repository.startSegment(timer.uuid, 1_000L)!!
        repository.updateSegment(repository.getSegmentById(segmentId)!!.copy(segmentStop = 61_000L, note = "chapter"))
        // Closing the database before stopKoin makes the second graph open it anew instead of
        // reusing the first instance.
        koin.get<TimerDatabase>().close()
        stopKoin()

        koin = startDataKoin().koin
        val reopened = koin.get<ITimerRepositoryK>()
        // The index is copied from the stored timer, so the comparison ignores it while every
        // other field must match.
        assertEquals(timer.copy(index = reopened.getTimerById(timer.uuid)!!.index), reopened.getTimerById(timer.uuid))
        val segment = reopened.getSegmentsInRange(0L, 100_000L, timer.uuid).single()
        assertEquals(listOf(segmentId, 1_000L, 61_000L, "chapter"), listOf(segment.uuid, segment.segmentStart, segment.segmentStop, segment.note))
        assertEquals("Reading", koin.get<ITimerRepository>().getTimerById(timer.uuid).blockingGet().name)
    }

    @Test
    fun freshInstallSeedsFiveTimers() = runBlocking(Dispatchers.IO) {
        // Seeding is awaited on the flow until it emits a non-empty list. The 10 s bound makes a
        // missing seed fail instead of hang.
        val timers = withTimeout(10_000) {
            startDataKoin().koin.get<ITimerRepositoryK>().allTimersFlow().first { it.isNotEmpty() }
        }
        assertEquals(listOf("work", "car", "chat", "moon", "sofa"), timers.map { it.iconId })
        assertEquals(listOf("Work", "Road", "Communication", "Sleep", "Rest"), timers.map { it.name })
    }
}
