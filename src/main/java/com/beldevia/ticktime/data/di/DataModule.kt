/*
 * Wires the data layer into Koin. It builds one Room database with a chain of schema migrations,
 * exposes its DAOs, and binds the repositories and interactors to their interfaces. It also
 * registers Firebase Remote Config and a Preferences DataStore. Every definition here is a
 * singleton whose constructor arguments are resolved by type through get(), so the order of
 * definitions does not matter, but each requested type must be registered somewhere in the Koin
 * graph. When the database file is first created, a Room callback turns on the hint flags and
 * inserts the default timers that prepopulateData builds.
 */
package com.beldevia.ticktime.data.di

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.beldevia.ticktime.data.R
import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.interactors.ISynchronizationTimerInteractor
import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.data.interactors.TimerRunnerInteractor
import com.beldevia.ticktime.data.interactors.SynchronizationTimerInteractor
import com.beldevia.ticktime.data.interactors.habit.SynchronizationHabitInteractor
import com.beldevia.ticktime.data.interactors.habit.SynchronizationHabitInteractorImpl
import com.beldevia.ticktime.data.repository.ApplicationStateRepository
import com.beldevia.ticktime.data.repository.FocusSettingsRepository
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.IFocusSettingsRepository
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.TimerRepository
import com.beldevia.ticktime.data.repository.TimerRepositoryK
import com.beldevia.ticktime.data.repository.achievement.AchievementRepository
import com.beldevia.ticktime.data.repository.achievement.AchievementRepositoryImpl
import com.beldevia.ticktime.data.repository.auth.AuthorizationRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.configs.ConfigsRepository
import com.beldevia.ticktime.data.repository.database.EightToNineMigration
import com.beldevia.ticktime.data.repository.database.EighteenToNineteenMigration
import com.beldevia.ticktime.data.repository.database.ElevenToTwelveMigration
import com.beldevia.ticktime.data.repository.database.FifteenToSixteenMigration
import com.beldevia.ticktime.data.repository.database.FiveToSixMigration
import com.beldevia.ticktime.data.repository.database.FourToFiveMigration
import com.beldevia.ticktime.data.repository.database.FourteenToFifteenMigration
import com.beldevia.ticktime.data.repository.database.NineToTenMigration
import com.beldevia.ticktime.data.repository.database.NineteenToTwentyMigration
import com.beldevia.ticktime.data.repository.database.SevenToEightMigration
import com.beldevia.ticktime.data.repository.database.SeventeenToEighteenMigration
import com.beldevia.ticktime.data.repository.database.SixToSevenMigration
import com.beldevia.ticktime.data.repository.database.SixteenToSeventeenMigration
import com.beldevia.ticktime.data.repository.database.TenToElevenMigration
import com.beldevia.ticktime.data.repository.database.ThirteenToFourteenMigration
import com.beldevia.ticktime.data.repository.database.ThreeToFourMigration
import com.beldevia.ticktime.data.repository.database.TimerDao
import com.beldevia.ticktime.data.repository.database.TimerDatabase
import com.beldevia.ticktime.data.repository.database.TwelveToThreatenMigration
import com.beldevia.ticktime.data.repository.focus_network.FocusNetworkRepository
import com.beldevia.ticktime.data.repository.focus_network.FocusNetworkRepositoryImpl
import com.beldevia.ticktime.data.repository.habit.HabitRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.habits_network.HabitNtRepository
import com.beldevia.ticktime.data.repository.habits_network.IHabitNtRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.subscriptions.SubscriptionsRepository
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.data.repository.timers_network.TimersNtRepository
import com.beldevia.ticktime.data.repository.todo.ToDoRepository
import com.beldevia.ticktime.data.repository.todo.ToDoRepositoryImpl
import com.beldevia.ticktime.data.repository.user.IUserRepository
import com.beldevia.ticktime.data.repository.user.UserRepository
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin creates a single instance lazily on the first get of its type and then reuses it, so the
 * database is opened only when something first asks for it.
 */
val dataModule = module{
    single{
        // Room runs the registered migrations one after another, from the stored schema version up
        // to the current one; the chain here covers each step from 3 to 20. Because no fallback is
        // set, opening a file whose version has no path through this chain throws instead of
        // wiping data.
        Room.databaseBuilder(
            androidContext().applicationContext,
            TimerDatabase::class.java,
            "timer.db",
        ).addMigrations(ThreeToFourMigration).addMigrations(
            FourToFiveMigration,
        ).addMigrations(
            FiveToSixMigration,
        ).addMigrations(
            SixToSevenMigration,
        ).addMigrations(
            SevenToEightMigration,
        ).addMigrations(
            EightToNineMigration,
        ).addMigrations(
            NineToTenMigration,
        ).addMigrations(
            TenToElevenMigration,
        ).addMigrations(
            ElevenToTwelveMigration,
        ).addMigrations(
            TwelveToThreatenMigration,
        ).addMigrations(
            ThirteenToFourteenMigration,
        ).addMigrations(
            FourteenToFifteenMigration,
        ).addMigrations(
            FifteenToSixteenMigration,
        ).addMigrations(
            SixteenToSeventeenMigration,
        ).addMigrations(
            SeventeenToEighteenMigration,
        ).addMigrations(
            EighteenToNineteenMigration,
        ).addMigrations(
            NineteenToTwentyMigration,
        ).addCallback(object : RoomDatabase.Callback() {

            // onCreate fires only when the database file does not yet exist, such as on a fresh
            // install or after app data is cleared. It does not fire on upgrades, so existing
            // users never get the defaults inserted again.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // заполнение начальными данными
                get<IApplicationStateRepository>().apply {
                    // These two flags are set only together with seeding, so both hint sets show
                    // on a new database.
                    setShowMainHintsFlag(true)
                    setShowStatisticHintsFlag(true)
                }
                // The insert goes through the DAO on a separate thread rather than inside the open
                // callback, since Room rejects DAO queries on the main thread by default.
                Executors.newSingleThreadScheduledExecutor().execute{
                    get<TimerDao>().addTimers(prepopulateData(androidContext()))
                }
            }
        }).build()
    }

    // This binds the same TimerDatabase instance under the base RoomDatabase type, so code that
    // asks for RoomDatabase shares the one connection pool instead of building a second database.
    single<RoomDatabase>{
        get<TimerDatabase>()
    }

    single{
        get<TimerDatabase>().timerDao()
    }

    single{
        get<TimerDatabase>().habitsDao()
    }

    single{
        get<TimerDatabase>().toDoDao()
    }

    // Both repositories below receive their constructor argument from the graph by type.
    single<ITimerRepository>{
        TimerRepository(get())
    }

    single<ITimerRepositoryK>{
        TimerRepositoryK(get())
    }

    // The three arguments, like those of the other multi-argument definitions below, are matched
    // to constructor parameter types at resolution time. Adding a parameter of an unregistered
    // type fails only when this definition is first requested.
    single<ITimerRunnerInteractor>{
        TimerRunnerInteractor(
            get(),
            get(),
            get()
        )
    }

    single<ISynchronizationTimerInteractor>{
        SynchronizationTimerInteractor(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single<SynchronizationHabitInteractor>{
        SynchronizationHabitInteractorImpl(
            get(),
            get(),
            get()
        )
    }


    single<IFocusSettingsRepository>{
        FocusSettingsRepository(get())
    }

    // IApplicationStateRepository is resolved inside the database onCreate callback as well, so it
    // must not itself need the database while onCreate is running.
    single<IApplicationStateRepository>{
        ApplicationStateRepository(get(), get(), get())
    }

    single<ConfigsRepository> { ConfigsRepository(get()) }

    // getInstance returns the Remote Config object for the default Firebase app, registered here
    // so other definitions can receive it through get().
    single { FirebaseRemoteConfig.getInstance() }

    // region [CHECK BILLING]
    single<ISubscriptionsRepository> {
        SubscriptionsRepository(get(), get(), get())
    }

    //region [AUTH]
    single<IAuthorizationRepository> {
        AuthorizationRepository(get(), get(), get(), get())
    }

  
    //endregion [CHECK BILLING]

    //region [SYNC TIMERS]
    single<ITimerNtRepository> {
        TimersNtRepository(get())
    }
    //endregion

    //region [HABITS]
    single<IHabitRepository> {
        HabitRepository(get())
    }

    single<IHabitNtRepository> {
        HabitNtRepository(get())
    }

    single<IUserRepository> {
        UserRepository(get(), get(), get())
    }

    // The cast registers the instance under the AchievementRepository interface instead of the
    // implementation type, matching what consumers request.
    single { AchievementRepositoryImpl() as AchievementRepository }
    //endregion [HABITS]

    single<ToDoRepository>{
        ToDoRepositoryImpl(get())
    }
    //endregion
    single { androidContext().dataStore }
    single<FocusNetworkRepository>{ FocusNetworkRepositoryImpl(get())}
}

/**
 * The preferencesDataStore delegate keeps one DataStore per file name within the process, so every
 * access through this property reads and writes the same preferences file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("any_subscriptions_preferences")

/**
 * This builds the five default timers for a new database. index values 0 to 4 give their display
 * order.
 */
fun prepopulateData(context: Context): List<TimerDataDb>{
    // The names are resolved from string resources at call time and then stored as plain text. A
    // database seeded under one device language therefore keeps those names after the language
    // changes. The colors are likewise stored as resolved ARGB ints rather than resource ids.
    return listOf(
        TimerDataDb(
            name = context.getString(R.string.work),
            iconColor = context.getCompatColor(R.color.ic_work),
            iconId = "work",
            index = 0,
        ),TimerDataDb(
            name = context.getString(R.string.road),
            iconColor = context.getCompatColor(R.color.ic_road),
            iconId = "car",
            index = 1,
        ),TimerDataDb(
            name = context.getString(R.string.communication),
            iconColor = context.getCompatColor(R.color.ic_talk),
            iconId = "chat",
            index = 2,
        ),TimerDataDb(
            name = context.getString(R.string.sleep),
            iconColor = context.getCompatColor(R.color.ic_sleep),
            iconId = "moon",
            index = 3,
        ),
        TimerDataDb(
            name = context.getString(R.string.rest),
            iconColor = context.getCompatColor(R.color.ic_relax),
            iconId = "sofa",
            index = 4,
        ),
    )
}

/**
 * ContextCompat.getColor resolves the color against the context's theme on newer API levels and
 * falls back to the older lookup on earlier ones, returning a packed ARGB int.
 */
fun Context.getCompatColor(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)
