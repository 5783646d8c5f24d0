/*
 * Checks that launching the app schedules one alarm for WeekReceiver at the time kept in
 * preferences. Firing that alarm must post the weekly notification on a channel that exists and
 * leave exactly one new alarm, set in the future at 9:00 on the calendar's first day of the week.
 * The alarms are found by the class targeted by their PendingIntent, so other alarms the app sets
 * do not interfere.
 */
package com.beldevia.ticktime.phone.settings

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.service.WeekReceiver
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeeklyPushTest {

    @Test
    fun theStartArmsTheWeeklyPushWhichNotifiesAndArmsTheNextWeek() {
        launchRoot()
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // A local function, because the list is read twice: once before firing and once after.
        fun weekAlarms() = alarms.scheduledAlarms.filter {
            shadowOf(it.operation).savedIntent.component?.className == WeekReceiver::class.java.name
        }
        val armed = weekAlarms().single()
        // The scheduled trigger must equal the time stored in preferences.
        assertEquals(koin.get<IAppPreferences>().timeWeekRepeating(), armed.triggerAtMs)
        assertEquals(WeekReceiver.INTENT_ACTION, shadowOf(armed.operation).savedIntent.action)

        // Firing runs the receiver, which must both notify and schedule the next week.
        alarms.fireAlarm(armed)
        idle()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val push = shadowOf(notifications).getNotification(2)
        assertEquals("See how your week went", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Android 8 and later show a notification only on a channel that exists.
        assertEquals(push.channelId, notifications.getNotificationChannel(push.channelId)?.id)
        // single() also shows the fired alarm was replaced, not joined by a second one.
        val next = Calendar.getInstance().apply { timeInMillis = weekAlarms().single().triggerAtMs }
        assertTrue(next.timeInMillis > System.currentTimeMillis())
        // Day, hour and minute must be firstDayOfWeek, 9 and 0.
        assertEquals(listOf(next.firstDayOfWeek, 9, 0), listOf(next.get(Calendar.DAY_OF_WEEK), next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE)))
    }
}
