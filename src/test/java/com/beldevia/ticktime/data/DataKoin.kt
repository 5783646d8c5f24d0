package com.beldevia.ticktime.data

import com.beldevia.ticktime.data.di.BASE_URL_NAME
import com.beldevia.ticktime.data.di.CHUCKER_ENABLED_NAME
import com.beldevia.ticktime.data.di.DEBUG_BUILD_NAME
import com.beldevia.ticktime.data.di.dataModule
import com.beldevia.ticktime.data.di.httpModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The settings the Application class gives Koin; the server address is this machine.
 */
val testSettingsModule = module {
    single(named(BASE_URL_NAME)) { "http://127.0.0.1:8080/" }
    single(named(DEBUG_BUILD_NAME)) { false }
    single(named(CHUCKER_ENABLED_NAME)) { false }
}

fun startDataKoin(): KoinApplication = startKoin {
    androidContext(RuntimeEnvironment.getApplication())
    modules(dataModule, httpModule, testSettingsModule)
}
