/*
 * Drives one timer through a reminder cycle under Robolectric. The test starts a timer from the
 * main list and reads the AlarmReceiver alarm that TimerPushService scheduled from the shadow
 * AlarmManager. It hands that alarm to fire, which runs the service's work to completion and then
 * cancels the job. The shadow alarm and notification managers are shared by fire and the test:
 * each later look for the next alarm or a posted notification reads what the last fire left
 * behind.
 */
package com.beldevia.ticktime.phone.timers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.JobIntentService
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.service.AlarmReceiver
import com.beldevia.ticktime.phone.service.TimerPushService
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** A running timer with a reminder interval: TimerPushService's alarm → AlarmReceiver → the notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class TimerReminderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Gives null when no alarm carries AlarmReceiver's action, and also when more than one does,
     * since singleOrNull returns null on duplicates.
     */
    private fun timerAlarm(): ShadowAlarmManager.ScheduledAlarm? =
        alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).savedIntent.action == AlarmReceiver.INTENT }

    /** Fires the alarm, then runs the work AlarmReceiver gave the job scheduler, as the system would. */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) {
        alarms.fireAlarm(alarm)
        idle()
        // The lookup throws unless exactly one TimerPushService job is pending, so firing must
        // have made AlarmReceiver enqueue work.
        val job = context.getSystemService(JobScheduler::class.java).allPendingJobs.single { it.service.className == TimerPushService::class.java.name }
        val intent = shadowOf(alarm.operation).savedIntent
        val service = Robolectric.buildService(TimerPushService::class.java, intent).create().get()
        // As on a device, the work runs off the main thread and returns once its result is out.
        val work = thread {
            // onHandleWork is protected, so reflection calls it with the alarm's own intent rather
            // than waiting for the scheduler to run it.
            JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }.invoke(service, intent)
        }
        idleUntil { !work.isAlive }
        // Removes this alarm's job so the next fire's lookup sees only what that alarm enqueues.
        context.getSystemService(JobScheduler::class.java).cancel(job.id)
    }

    @Test
    fun aRunningTimerRemindsWhileNoActivityIsVisibleAndArmsTheNextAlarm() {
        val root = launchRoot()
        val (read, _) = makeTimers("Read", "Code") { it.copy(isNotify = true, notifyMinuteIndex = 2) }
        root.mainList().row("Read").findViewById<View>(R.id.playPauseBtnContainer).performClick()
        idleUntil { timerAlarm() != null }
        val first = timerAlarm()!!
        // The alarm must land 100 to 120 seconds ahead: a trigger at now + 110 000 ms passes,
        // while one at now + 60 000 ms fails.
        assertTrue(first.triggerAtTime - System.currentTimeMillis() in 100_000L..120_000L)
        // The timer has run for three minutes.
        db { getActiveSegments().single().let { updateSegment(it.copy(segmentStart = it.segmentStart - 180_000)) } }

        fire(first) // the app is on screen: no notification
        assertEquals(0, notifications.allNotifications.size)

        // Pausing and stopping takes the activity off screen, so the next fire is expected to post
        // a notification.
        root.pause().stop()
        val next = timerAlarm()!!
        assertTrue(next.triggerAtTime - System.currentTimeMillis() in 100_000L..120_000L)
        fire(next)
        val posted = notifications.allNotifications.single()
        // "3 min" follows from the segment start moved back 180 000 ms, which is 180 s, or 3
        // minutes.
        assertEquals("Read: 3 min", shadowOf(posted).contentText)
        assertTrue(timerAlarm() != null)
        // Reminding leaves the timer running.
        assertEquals(read.uuid, activeUuid())
    }
}
