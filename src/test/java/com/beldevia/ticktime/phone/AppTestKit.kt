package com.beldevia.ticktime.phone

import android.os.Looper
import com.beldevia.ticktime.phone.screens.root.RootActivity
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's Koin, as TickTimeApplication started it. */
val koin: Koin get() = GlobalContext.get()

/** Launches the app as a user does: RootActivity through the manifest and the Application. */
fun launchRoot(): ActivityController<RootActivity> =
    Robolectric.buildActivity(RootActivity::class.java).setup().also { idle() }

/** Lets the main looper and the app's background work (Room, coroutines) run for a while. */
fun idle(rounds: Int = 10) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** Idles until [done] holds (at most about ten seconds: builds run side by side here). */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    check(done()) { "condition not reached" }
}
