/*
 * Routes alarm broadcasts by their action string to one of three background push services. Its
 * preferences and habit service come from Koin through lazy injection and are resolved on first
 * use. The timer action also re-arms its alarm before doing the work.
 */
package com.beldevia.ticktime.phone.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.beldevia.ticktime.data.HabitPushService
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    private val prefs: IAppPreferences by inject()
    private val habitPushService: HabitPushService by inject()

    override fun onReceive(context: Context, intent: Intent) {

        // An action that matches none of the three constants, or a null action, does nothing.
        when (intent.action) {
            INTENT -> {
                // Cancels the current alarm, then sets it up again with the repeat interval from
                // preferences, and only then enqueues the timer work.
                TimerPushService.stopAlarmManager(context)
                TimerPushService.setupAlarmManager(context, prefs.timeRepeating())
                TimerPushService.enqueueWork(context, intent)
            }
            FOCUS -> {
                FocusTimerPushService.enqueueWork(context, intent)
            }
            HABIT -> {
                // A habit broadcast without a habit id extra is dropped and enqueues nothing.
                if (intent.getStringExtra("HABIT_ID_EXTRA") != null) {
                    habitPushService.enqueueWork(intent)
                }
            }
        }
    }

    companion object {
        const val INTENT = "com.beldevia.ticktime.ALARM"
        const val FOCUS = "com.beldevia.ticktime.FOCUS"
        const val HABIT = "com.beldevia.ticktime.HABIT"
    }
}
