package com.beldevia.ticktime.phone

import org.koin.core.context.stopKoin

/**
 * Robolectric takes this in place of TickTimeApplication (by its name) and makes one for every
 * test, while Koin is one per process: the previous test's Koin is stopped before the app starts it.
 */
class TestTickTimeApplication : TickTimeApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
