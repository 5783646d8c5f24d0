package com.beldevia.ticktime.phone

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import com.beldevia.ticktime.data.di.BASE_URL_NAME
import com.beldevia.ticktime.data.di.CHUCKER_ENABLED_NAME
import com.beldevia.ticktime.data.di.DEBUG_BUILD_NAME
import com.beldevia.ticktime.data.di.dataModule
import com.beldevia.ticktime.data.di.httpModule
import com.beldevia.ticktime.phone.di.phoneModules
import com.beldevia.ticktime.phone.util.ActivitiesCounter
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Starts Koin with the app's modules and their settings, and keeps ActivitiesCounter at the
 * number of started activities, which the reminder services read. WorkManager starts on demand
 * with its default configuration.
 */
open class TickTimeApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@TickTimeApplication)
            modules(listOf(settingsModule, httpModule, dataModule) + phoneModules)
        }
        val counter = get<ActivitiesCounter>()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) =
                counter.setActivitiesCount(counter.getActivitiesCount() + 1)

            override fun onActivityStopped(activity: Activity) =
                counter.setActivitiesCount(counter.getActivitiesCount() - 1)

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}

/**
 * The server is the replacement backend on this machine unless `ticktime.base_url` names another;
 * `ticktime.debug_build=true` makes a debug build (its debug panel's feature overrides).
 */
private val settingsModule = module {
    single(named(BASE_URL_NAME)) { System.getProperty("ticktime.base_url", "http://127.0.0.1:8080/") }
    single(named(DEBUG_BUILD_NAME)) { System.getProperty("ticktime.debug_build") == "true" }
    single(named(CHUCKER_ENABLED_NAME)) { false }
}
