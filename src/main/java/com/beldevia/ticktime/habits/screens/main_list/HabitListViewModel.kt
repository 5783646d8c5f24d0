/*
 * Keeps the habit list screen state: habits with today's progress, each marked as blocked or not
 * by the infinite-habits premium feature, plus a flag asking the UI to show the subscription
 * prompt. The list is rebuilt on each significant time update and each change of the premium flag.
 * The add button opens a habit-type dialog tagged TAG_HABIT_TYPE. The type chosen there comes back
 * through the results buffer under that tag, and init turns it into navigation to the habit
 * creation screen.
 */
package com.beldevia.ticktime.habits.screens.main_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.PremiumFeature
import com.beldevia.ticktime.habits.HabitCreationScreen
import com.beldevia.ticktime.habits.HabitInfoScreen
import com.beldevia.ticktime.habits.HabitTypeScreen
import com.beldevia.ticktime.habits.HabitsFeatureToggle
import com.beldevia.ticktime.habits.interactors.HabitListTodayProgressUseCase
import com.beldevia.uicore.onEachEvent
import com.beldevia.uicore.toLiveData

import kotlin.coroutines.ContinuationInterceptor

import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class HabitListViewModel(
    private val habitsToggle: HabitsFeatureToggle,
    private val habitsRepository: IHabitRepository,
    private val habitTodayProgressUseCase: HabitListTodayProgressUseCase,
    private val navigator: ApplicationNavigator,
    private val resultsBuffer: ScreenResultsBuffer,
    private val appStateRepository: IApplicationStateRepository,
    private val subscriptionsRepository: ISubscriptionsRepository
) : ViewModel() {

    /**
     * True asks the UI to show the subscription prompt; clearLD sets it back to false.
     */
    private val _subscription = MutableLiveData<Boolean>()
    val subscription: LiveData<Boolean> = _subscription

    // Emits once per second after an initial one-second delay
    val tickerLiveData: LiveData<Unit> = ticker(1000L, 1000L, viewModelScope.coroutineContext.minusKey(ContinuationInterceptor))
        .receiveAsFlow()
        .map { Unit }
        .toLiveData(viewModelScope.coroutineContext)

    /**
     * Sorted by creation date, oldest first, with isBlocked already set.
     */
    private val _habit = MutableLiveData<List<HabitWithProgress>>()
    val habits: LiveData<List<HabitWithProgress>> = _habit

    init {
        observeHabits()
        // The result is keyed by the same tag passed to HabitTypeScreen in onAddHabitClicked, so
        // the two must stay in sync.
        resultsBuffer.getResultLD<HabitGoalType>(HabitGoalType::class.java.name, TAG_HABIT_TYPE)
            .asFlow()
            .onEachEvent { type ->
                navigator.navigateTo(HabitCreationScreen(type))
            }
            .launchIn(viewModelScope)
    }

    private fun observeHabits() {
        // flatMapLatest cancels the previous progress query whenever a new time update arrives,
        // and null progress lists are dropped.
        appStateRepository.significantTimeUpdatesFlow()
            .flatMapLatest { habitTodayProgressUseCase.habitsWithTodayProgress() }
            .filterNotNull()
            .combine(subscriptionsRepository.observeFeatureEnabled(PremiumFeature.INFINITE_HABITS)) { habits, infiniteHabitsEnabled ->
                // Without premium only the two oldest habits stay unlocked
                val unlockedIds = habits
                    .sortedBy { it.habit.dateCreation }
                    .take(2)
                    .map { it.habit.id }
                // Example: three habits created in order A, B, C without premium leaves A and B
                // unlocked and C blocked; with premium none are blocked.
                _habit.value = habits
                    .sortedBy { it.habit.dateCreation }
                    .map { it.copy(isBlocked = !infiniteHabitsEnabled && it.habit.id !in unlockedIds) }
            }
            .catch { navigator.handleError(it) }
            .launchIn(viewModelScope)
    }

    val habitsEnabled: Boolean
        get() = habitsToggle.isEnabled()

    fun isInfiniteHabitsAvailable(): Boolean {
        return subscriptionsRepository.isFeatureEnabled(PremiumFeature.INFINITE_HABITS)
    }

    fun onAddHabitClicked() {
        // Elvis binds tighter than <, so this reads (size ?: 0) < 2. Before the first list arrives
        // the count is 0, so adding is allowed; at 2 habits without premium it is false.
        val canCreateHabitWithoutPremium = _habit.value?.size ?: 0 < 2
        if (isInfiniteHabitsAvailable() || canCreateHabitWithoutPremium) {
            navigator.showDialogFragment(HabitTypeScreen(TAG_HABIT_TYPE))
        } else {
            _subscription.value = true
        }
    }

    fun onHabitClicked(habit: Habit, isLocked: Boolean) {
        // A locked habit opens the subscription prompt instead of its info dialog.
        if (isLocked) {
            _subscription.value = true
        } else {
            navigator.showDialogFragment(
                HabitInfoScreen(
                    TAG_HABIT_INFO,
                    habit.id,
                    habit.goalType,
                )
            )
        }
    }

    fun clearLD() {
        // Setting false makes a later true a fresh change for observers.
        _subscription.value = false
    }

    companion object {
        private const val TAG_HABIT_INFO = "HabitListViewModel:habit_info"
        private const val TAG_HABIT_TYPE = "HabitListViewModel:habit_type"
    }
}
