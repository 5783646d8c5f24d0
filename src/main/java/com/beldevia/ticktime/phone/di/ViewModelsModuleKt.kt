/*
 * Declares a Koin module of view model factories, one `viewModel` block per screen. Each block
 * runs when that view model is requested and fills most constructor arguments with `get()`, which
 * Koin resolves by the parameter's declared type. Some blocks also take values that the caller
 * passes at request time, read by position from the lambda's destructured parameters. Blocks that
 * take a navigation scope name use it to look up a nested navigator, through the private helper at
 * the end, and pass that navigator to the view model.
 */
package com.beldevia.ticktime.phone.di

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.phone.screens.addtimer.TimerCreationViewModel
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogViewModel
import com.beldevia.ticktime.phone.screens.commentmood.CommentType
import com.beldevia.ticktime.phone.screens.commentmood.CommentViewModel
import com.beldevia.ticktime.phone.screens.countrychange.CountryChangeViewModel
import com.beldevia.ticktime.phone.screens.focus.FocusViewModel
import com.beldevia.ticktime.phone.screens.mainactivity.MainViewModel
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerViewModel
import com.beldevia.ticktime.phone.screens.paywithsim.PayWithSimViewModel
import com.beldevia.ticktime.phone.screens.paywithsimdialog.PayWithSimDialogViewModel
import com.beldevia.ticktime.phone.screens.root.RootTimerViewModel
import com.beldevia.ticktime.phone.screens.root.RootViewModel
import com.beldevia.ticktime.phone.screens.settings.SettingsViewModel
import com.beldevia.ticktime.phone.screens.settings.auth.AuthViewModel
import com.beldevia.ticktime.phone.screens.settings.auth.PasswordViewModel
import com.beldevia.ticktime.phone.screens.settings.auth.reset_password.ResetPasswordViewModel
import com.beldevia.ticktime.phone.screens.settings.debugpanel.DebugPanelViewModel
import com.beldevia.ticktime.phone.screens.settings.feedback.FeedbackViewModel
import com.beldevia.ticktime.phone.screens.settings.notifications.GeneralSettingsViewModel
import com.beldevia.ticktime.phone.screens.settings.premium.PremiumDialogViewModel
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerViewModel
import com.beldevia.ticktime.phone.screens.settings.profile.ProfileViewModel
import com.beldevia.ticktime.phone.screens.settings.timers.TimersSettingsViewModel
import com.beldevia.ticktime.phone.screens.statistics.StatisticsViewModel
import com.beldevia.ticktime.phone.screens.subscription.SubscriptionsViewModel
import com.beldevia.ticktime.phone.screens.tarifs.TariffsCompareViewModel
import com.beldevia.ticktime.phone.screens.todo.ToDoViewModel
import com.beldevia.ticktime.phone.screens.todo.todomoreinfo.ToDoInfoViewModel
import com.beldevia.ticktime.phone.screens.todoadd.ToDoCreationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val viewModelsModule = module {
    viewModel {
        // Every one of the thirteen arguments is resolved by type, so a change to the
        // constructor's parameter list needs a matching change to the number of `get()` calls
        // here.
        RootViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModel { PagerViewModel(get(), get(), get(), get()) }

    // The scope name comes from the caller's parameters. It is not passed to the view model
    // itself; it only selects which scoped navigator is injected.
    viewModel { (rootNavScope: String) ->
        MainViewModel(
            get<ITimerRunnerInteractor>(), get(), get(), get(), get(), getNestedNavigator(rootNavScope), get(), get(), get(), get(), get()
        )
    }

    // This follows the same pattern as `MainViewModel`: the nested navigator, built from the
    // caller's scope name, is the fifth constructor argument.
    viewModel { (rootNavScope: String) -> FocusViewModel(get(), get(), get(), get(), getNestedNavigator(rootNavScope), get(), get(), get()) }

    viewModel {
        RootTimerViewModel(get(), get(), get())
    }

    viewModel {
        SettingsViewModel(get(), get(), get(), get(), get(), get(), get())
    }

    viewModel { AuthViewModel(get(), get(), get()) }

    viewModel { GeneralSettingsViewModel(get(), get(), get()) }

    viewModel { FeedbackViewModel(get()) }

    viewModel { TimersSettingsViewModel(get(), get(), get(), get(), get(), get()) }

    // Here the scoped navigator is the second argument, so its place in the constructor differs
    // from the other screens that take one.
    viewModel { (rootNavScope: String) ->
        StatisticsViewModel(
            get(), getNestedNavigator(rootNavScope), get(), get(), get(), get(), get()
        )
    }

    viewModel {
        // The `debug_preferences` qualifier picks one named binding among others of the same type.
        // The string must match the name used where that binding is defined, or resolution fails.
        DebugPanelViewModel(get(named("debug_preferences")), get(), get(), get(), get())
    }

    // The timer id is passed straight to the view model.
    viewModel { (timerId: String) ->
        TimerCreationViewModel(
            timerId, get(), get(), get(), get(), get(), get(), get()
        )
    }

    viewModel { SubscriptionsViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { TariffsCompareViewModel(get(), get()) }

    // Parameters are matched by position, so callers must supply the scope name, the comment type
    // and the session id in that order. Only the type and the session id are forwarded to the view
    // model.
    viewModel { (rootNavScope: String, type: CommentType, sessionId: String) ->
        CommentViewModel(
            type,
            sessionId,
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { PremiumDialogViewModel(get(), get()) }

    // The caller supplies the email first and the create-mode flag second. Each value is read at
    // its position as the declared type.
    viewModel { (email: String, isCreateMode: Boolean) ->
        PasswordViewModel(
            email,
            isCreateMode,
            get(),
            get(),
            get(),
        )
    }

    viewModel { ProfileViewModel(get(), get()) }

    viewModel { PayWithSimViewModel(get()) }

    viewModel { PayWithSimDialogViewModel(get()) }

    viewModel { ToDoViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { ToDoCreationViewModel(get(), get(), get()) }

    viewModel { CountryChangeViewModel(get(), get()) }

    viewModel { AuthDialogViewModel(get()) }

    viewModel { PremiumBannerViewModel(get()) }

    viewModel { ResetPasswordViewModel(get(), get()) }

    // The to-do id comes before the timer id, so the parameters must be supplied in that order.
    viewModel { (todoId: String, timerId: String) ->
        ToDoInfoViewModel(
            todoId,
            timerId,
            get(),
            get(),
            get(),
        )
    }
}

// Navigator bound to the given nested navigation scope.
private fun Scope.getNestedNavigator(scopeName: String): ScopedNavigator {
    // The application navigator is resolved from the current Koin scope on each call and asked for
    // the navigator registered under the given name.
    return get<ApplicationNavigator>().getScopedNavigator(scopeName)
}
