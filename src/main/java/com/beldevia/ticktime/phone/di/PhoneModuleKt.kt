/*
 * Wires the phone app's objects into one Koin module: preference files, Firebase analytics and
 * Firestore, presenters, navigation, billing and WorkManager. Singles are built once and shared,
 * so every consumer gets the same analytics manager or navigator, while factories build a new
 * presenter or helper on each request. TimelinePresenter takes a screen key at injection time and
 * turns it into a scoped navigator through the shared ApplicationNavigator. A fixed week-day list
 * for goals sits alongside the module.
 */
package com.beldevia.ticktime.phone.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.navigation.screens.CustomAnimation
import com.beldevia.ticktime.data.HabitPushService
import com.beldevia.ticktime.domain.goals.DayGoal
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.subscription.BillingServiceV2
import com.beldevia.ticktime.phone.model.subscription.SkuDetailsUseCase
import com.beldevia.ticktime.phone.model.system.AppPreferences
import com.beldevia.ticktime.phone.model.system.AppSchedulers
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.model.system.SchedulersProvider
import com.beldevia.ticktime.phone.screens.mainactivity.TimerController
import com.beldevia.ticktime.phone.screens.timeline.TimelinePresenter
import com.beldevia.ticktime.phone.screens.timer_statistics.TimerStatisticsPresenter
import com.beldevia.ticktime.phone.service.HabitPushServiceImpl
import com.beldevia.ticktime.phone.util.ActivitiesCounter
import com.beldevia.ticktime.phone.util.AppRateUtil
import com.beldevia.ticktime.phone.util.GradientHelper
import com.beldevia.ticktime.phone.util.analytics.AnalyticsManager
import com.beldevia.ticktime.phone.util.analytics.AnalyticsSender
import com.beldevia.ticktime.phone.util.analytics.IAnalyticsManager
import com.beldevia.ticktime.phone.util.getCompatColor
import com.beldevia.ticktime.phone.util.gradient.GradientManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import androidx.work.WorkManager

val phoneModule = module {

  // Being a factory, each injection point receives its own AppSchedulers instance.
  factory<SchedulersProvider> { AppSchedulers() }

  // Three SharedPreferences definitions share one type, so each carries a name and consumers must
  // request it with the same named() qualifier.
  single(named("app_settings")) {
    androidApplication().getSharedPreferences(
      "app_settings",
      Context.MODE_PRIVATE
    )
  }

  single(named("apprate")) {
    androidContext().getSharedPreferences(
      "apprate",
      Context.MODE_PRIVATE
    )
  }

  // Bound to the "app_settings" file by qualifier; an unqualified get() would not pick one of the
  // named preference singles.
  single<IAppPreferences> { AppPreferences(get(named("app_settings"))) }

  single { ActivitiesCounter() }

  single { GradientManager(androidContext()) }

  single { FirebaseAnalytics.getInstance(androidApplication()) }
  single { Firebase.firestore }

  // createdAtStart builds the manager when Koin starts instead of on first use, and the cast
  // registers it under IAnalyticsManager, so it resolves by the interface type.
  single(createdAtStart = true) { AnalyticsManager(get()) as IAnalyticsManager }

  // The screen key selects the nested navigator the presenter works with
  factory { (screenKey: String) ->
    TimelinePresenter(
      get(),
      get(),
      getNestedNavigator(screenKey),
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }

  single<AnalyticsSender> { AnalyticsSender(get()) }

  // A fresh presenter per request, each filled from the shared singles above.
  factory {
    TimerStatisticsPresenter(
      get(),
      get(),
      get(),
      get(),
    )
  }

  factory { AppRateUtil(get<Context>()) }

  // The main color is read from resources once, when each helper is created.
  factory {
    GradientHelper(
      get(),
      get<Context>().getCompatColor(R.color.main_color)
    )
  }

  single { TimerController() }

  // The default slide animations are set inside the single's builder, so every fragment transition
  // through this one navigator uses them unless overridden.
  single<ApplicationNavigator> {
    ApplicationNavigator().apply {
      setDefaultFragmentAnimation(
        CustomAnimation(
          R.anim.slide_in_left,
          R.anim.slide_out_right,
          R.anim.slide_in_right,
          R.anim.slide_out_left
        )
      )
    }
  }

  single<ScreenResultsBuffer> { ScreenResultsBuffer() }

  single(named("debug_preferences")) {
    get<Context>().getSharedPreferences(
      "debug_preferences",
      Context.MODE_PRIVATE
    )
  }

  single { BillingServiceV2(get<Context>(), get()) }

  single { SkuDetailsUseCase(get()) }

  single(named("version_code")) { 1 }

  single { WorkManager.getInstance(androidContext()) }

  single<HabitPushService> { HabitPushServiceImpl() }
}

/**
 * Days are numbered 1 to 7 starting from Monday, each paired with its label resource.
 */
val daysData = listOf(
  DayGoal(1, R.string.goal_monday),
  DayGoal(2, R.string.goal_tuesday),
  DayGoal(3, R.string.goal_wednesday),
  DayGoal(4, R.string.goal_thursday),
  DayGoal(5, R.string.goal_friday),
  DayGoal(6, R.string.goal_saturday),
  DayGoal(7, R.string.goal_sunday)
)

/**
 * Goes through the single ApplicationNavigator, so every timeline presenter gets its scoped
 * navigator from the same object.
 */
private fun Scope.getNestedNavigator(screenKey: String): ScopedNavigator {
  return get<ApplicationNavigator>().getScopedNavigator(screenKey)
}
