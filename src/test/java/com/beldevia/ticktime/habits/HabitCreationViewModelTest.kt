package com.beldevia.ticktime.habits

import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.beldevia.navigation.ApplicationNavigatorTest
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.HabitPushService
import com.beldevia.ticktime.data.di.dataModule
import com.beldevia.ticktime.data.di.httpModule
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.testSettingsModule
import com.beldevia.ticktime.habits.di.habitModules
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.screens.creation.HabitCreationViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HabitCreationViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    /** What the app's phone module binds for the habit screens; the navigator is a resumed activity's. */
    private fun phoneBindings(navigator: ApplicationNavigator) = module {
        single { navigator }
        single { ScreenResultsBuffer() }
        single { WorkManager.getInstance(context) }
        single { FirebaseAnalytics.getInstance(context) }
        single<HabitPushService> {
            object : HabitPushService {
                override fun enqueueWork(intent: Intent) = Unit
                override fun setupAlarmManager(segmentId: String, timeInMillis: Long) = Unit
                override fun stopAlarmManager(segmentId: String) = Unit
            }
        }
    }

    @Before
    fun setUp() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(ApplicationNavigatorTest.TestActivity::class.java).setup().get()
        koin = startKoin {
            androidContext(context)
            modules(listOf(dataModule, httpModule, testSettingsModule("http://127.0.0.1:8080/"), phoneBindings(activity.navigator)) + habitModules)
        }.koin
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
