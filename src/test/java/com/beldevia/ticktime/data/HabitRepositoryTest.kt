/*
 * Saves a habit through IHabitRepository in a Koin with no server and reads it back, along with
 * the repeats logged for it. The test checks the habit itself, the plain repeat list and the Rx
 * range query that joins each repeat with its habit.
 */
package com.beldevia.ticktime.data

import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HabitRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun habitWithRepeatsIsReadBack() = runBlocking(Dispatchers.IO) {
        val repository = startDataKoin().koin.get<IHabitRepository>()
        val habit = Habit(
            id = "h1", name = "Water", color = "#2196F3", iconId = "water_50",
            repeatDays = HabitRepeatDays(repeatDays = 0b1010101), finishDate = null,
            notifications = listOf(540, 1200), goalType = HabitGoalType.REPEATS, goal = 8,
            repeatEntityName = "glass", timerId = null, dateCreation = 5_000L, habitDurationType = 1,
        )
        // Taken before saving, so the range from here to now covers every repeat this test adds.
        val start = System.currentTimeMillis()
        repository.saveHabit(habit)
        repository.addRepeatsForHabit("h1", 2)
        Thread.sleep(2)
        repository.addRepeatsForHabit("h1", 3)
        // Three additions of 2, 3 and -1, with a 2 ms gap after the first, end as a single record
        // of 2, as the next assertions require.
        repository.addRepeatsForHabit("h1", -1)

        assertEquals(habit, repository.getHabit("h1"))
        assertEquals(listOf(2), repository.getRepeatsForHabit("h1").map { it.repeats })
        // blockingFirst takes the first emission of the Rx stream, and single() demands exactly
        // one joined row in it.
        val joined = repository.getHabitRepeatsInRangeRx(start, System.currentTimeMillis()).blockingFirst().single()
        assertEquals(listOf(2, habit), listOf(joined.repeat.repeats, joined.habit))
    }
}
