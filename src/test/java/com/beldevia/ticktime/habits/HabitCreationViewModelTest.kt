package com.beldevia.ticktime.habits

import android.os.Looper
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.startDataKoin
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.screens.creation.HabitCreationViewModel
import com.beldevia.ticktime.phone.screens.root.RootActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HabitCreationViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Robolectric.buildActivity(RootActivity::class.java).setup()
        koin = startDataKoin().koin
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun savedHabits(): List<Habit> = runBlocking { koin.get<IHabitRepository>().allHabits().first() }

    @Test
    fun savesNewHabitWithNameIconDaysAndTarget() {
        val viewModel = koin.get<HabitCreationViewModel> { parametersOf(HabitGoalType.REPEATS, null) }
        val icon = HabitIcons.categories[1].icons[6]
        viewModel.onNameChanged("Read")
        viewModel.onIconSelected(icon)
        viewModel.onRepeatTypeSelected(HabitRepeatTypeState.PREFERRED_DAYS)
        // The day cards toggle the state's RepeatDays in place (0 = Monday).
        viewModel.state.value!!.repeatDays.apply { setDaySelected(0, true); setDaySelected(4, true) }
        viewModel.onTargetCountChanged(5)
        viewModel.saveHabit()

        var saved = savedHabits()
        for (i in 0 until 100) {
            if (saved.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            saved = savedHabits()
        }
        val habit = saved.single()
        assertEquals(
            listOf("Read", icon.id, HabitRepeatDays(true, false, false, false, true, false, false), 5, HabitGoalType.REPEATS),
            listOf(habit.name, habit.iconId, habit.repeatDays, habit.goal, habit.goalType)
        )
    }

    @Test
    fun refusesEmptyName() {
        val viewModel = koin.get<HabitCreationViewModel> { parametersOf(HabitGoalType.CHECK, null) }
        viewModel.saveHabit()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(context.getString(R.string.habits_creation_should_have_name), ShadowToast.getTextOfLatestToast())
        assertTrue(viewModel.state.value!!.isWarningExists)
        assertTrue(savedHabits().isEmpty())
    }
}
