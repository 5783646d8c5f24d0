/*
 * Registers the habit feature's objects with Koin. Analytics classes are singletons, use cases are
 * factories so each injection gets a new instance, and view models use Koin's viewModel DSL.
 * Screens with runtime arguments get them from parametersOf, destructured by position, while every
 * other constructor argument is resolved by type through get(). habitModules wraps the module in a
 * list for a startKoin modules call.
 */
package com.beldevia.ticktime.habits.di

import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.analytics.AnalyticsManager
import com.beldevia.ticktime.habits.analytics.AnalyticsSender
import com.beldevia.ticktime.habits.analytics.IAnalyticsManager
import com.beldevia.ticktime.habits.interactors.HabitDaysStatsUseCase
import com.beldevia.ticktime.habits.interactors.HabitDeleteUseCase
import com.beldevia.ticktime.habits.interactors.HabitListTodayProgressUseCase
import com.beldevia.ticktime.habits.interactors.HabitTimerRunnerUseCase
import com.beldevia.ticktime.habits.interactors.HabitTodayProgressUseCase
import com.beldevia.ticktime.habits.screens.achievement.AchievementDetailViewModel
import com.beldevia.ticktime.habits.screens.achievement.AchievementViewModel
import com.beldevia.ticktime.habits.screens.creation.HabitCreationViewModel
import com.beldevia.ticktime.habits.screens.habit_info.HabitInfoViewModel
import com.beldevia.ticktime.habits.screens.main_list.HabitListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Habit screens and their use cases. The navigator, results buffer, repositories, WorkManager,
 * HabitsFeatureToggle and the FirebaseAnalytics instance come from the app's other modules.
 */
private val habitModule = module {
    // Registered under the interface type only, so callers must ask for IAnalyticsManager rather
    // than AnalyticsManager.
    single<IAnalyticsManager> { AnalyticsManager(get()) }
    single { AnalyticsSender(get()) }

    // The stats use case keeps the queried habit and dates, so each screen gets its own.
    factory { HabitDaysStatsUseCase(get(), get()) }
    factory { HabitDeleteUseCase(get(), get(), get()) }
    factory { HabitListTodayProgressUseCase(get()) }
    factory { HabitTimerRunnerUseCase(get(), get(), get()) }
    factory { HabitTodayProgressUseCase(get()) }

    viewModel { HabitListViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Callers must pass parametersOf(habitType, habitId) in this order; habitId may be null.
    viewModel { (habitType: HabitGoalType, habitId: String?) ->
        HabitCreationViewModel(habitType, habitId, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The order here is the reverse of the creation screen, habitId before habitType, so swapping
    // them makes resolution fail on the cast.
    viewModel { (habitId: String, habitType: HabitGoalType) ->
        HabitInfoViewModel(habitId, habitType, get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { AchievementViewModel(get(), get()) }
    // categoryName is the only runtime parameter but goes in as the second constructor argument.
    viewModel { (categoryName: String) -> AchievementDetailViewModel(get(), categoryName, get()) }
}

val habitModules: List<Module> = listOf(habitModule)
