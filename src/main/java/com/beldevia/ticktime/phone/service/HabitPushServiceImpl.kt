/*
 * Schedules and delivers habit reminders. Exact wake-up alarms send a broadcast to AlarmReceiver
 * carrying the habit ID. Work enqueued with that ID runs in onHandleWork on the job's background
 * thread, where the habit is loaded, its alarm is cancelled and, if it has a next reminder time,
 * rescheduled, and then a high-priority notification is shown. setupAlarmManager and
 * stopAlarmManager both build their PendingIntent through getPendingIntent, which is what lets a
 * later cancel match an earlier alarm.
 */
package com.beldevia.ticktime.phone.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import com.beldevia.ticktime.data.HabitPushService
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.habits.getTimeNotification
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.util.VIBRATE_PATTERN

import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import timber.log.Timber

import androidx.core.app.NotificationCompat
import androidx.core.app.JobIntentService

class HabitPushServiceImpl : JobIntentService(), HabitPushService {

    companion object {
        private const val JOB_ID = 2021
        /**
         * The notification ID is fixed, so each new habit reminder replaces the one still showing.
         */
        private const val HABIT_PUSH_ID = 2021
        private const val CHANNEL_NAME = "Timer Notification"
        private const val CHANNEL_ID = "Timer Notification"

        const val HABIT_ID_EXTRA = "HABIT_ID_EXTRA"
    }

    private val context: Context by inject()
    private val prefs: IAppPreferences by inject()
    private val repository: IHabitRepository by inject()

    private fun createNotification(habitName: String): Notification {
        val notificationIntent = RootActivity.getIntent(this)
        // Request code 0 with FLAG_IMMUTABLE gives one shared tap action that opens RootActivity,
        // and setAutoCancel below dismisses the notification on tap.
        val contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.app_logo)
            setContentTitle("${getString(R.string.habit_notification_prefix)} $habitName")
            setContentText(getString(R.string.habit_notification))
            setStyle(NotificationCompat
                .BigTextStyle()
                .bigText(getString(R.string.habit_notification)))
            // high priority
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(contentIntent)
            setAutoCancel(true)
            setVibrate(VIBRATE_PATTERN)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }.build()
    }

    /**
     * The request code is the habit ID's hashCode, so each habit gets its own PendingIntent. A
     * cancel matches on request code, action and target class but not on extras, and
     * FLAG_UPDATE_CURRENT swaps in the new extras when a matching one already exists.
     */
    private fun getPendingIntent(context: Context, id: String): PendingIntent {
        val intent = context.intent.apply {
            action = "com.beldevia.ticktime.HABIT"
            putExtra(HABIT_ID_EXTRA, id)
        }
        return PendingIntent.getBroadcast(
            context,
            id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onHandleWork(intent: Intent) {
        if (prefs.notifications()) {
            // Nothing happens when notifications are off in preferences or the intent has no habit
            // ID. runBlocking here blocks only the job's worker thread.
            intent.getStringExtra(HABIT_ID_EXTRA)?.let { habitId ->
                runBlocking {
                    try {
                        // A missing habit throws here and is only logged by the catch below, so no
                        // alarm is touched and no notification shows.
                        val habit = repository.getHabit(habitId)!!
                        // Cancelling first leaves a habit whose getTimeNotification returns null
                        // with no pending alarm.
                        stopAlarmManager(habitId)
                        habit.getTimeNotification()?.let {
                            setupAlarmManager(habitId, it)
                        }
                        val notification = createNotification(habit.name)
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            // Creating a channel whose ID already exists does not change its
                            // importance or vibration, so these settings take effect only the
                            // first time.
                            NotificationChannel(
                                CHANNEL_ID,
                                CHANNEL_NAME,
                                NotificationManager.IMPORTANCE_HIGH
                            ).apply {
                                enableVibration(true)
                                vibrationPattern = VIBRATE_PATTERN
                            }.also { channel ->
                                notificationManager.createNotificationChannel(channel)
                            }
                        }
                        notificationManager.notify(HABIT_PUSH_ID, notification)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * RTC_WAKEUP with setExactAndAllowWhileIdle fires at the given wall-clock milliseconds even in
     * Doze and wakes the device. Any alarm already set for this ID is cancelled first.
     */
    override fun setupAlarmManager(uuid: String, triggerAtMillis: Long) {
        stopAlarmManager(uuid)
        context.alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            getPendingIntent(context, uuid)
        )
    }

    override fun stopAlarmManager(uuid: String) {
        context.alarmManager.cancel(getPendingIntent(context, uuid))
    }

    private val Context.alarmManager: AlarmManager
        get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val Context.intent: Intent
        get() = Intent(this, AlarmReceiver::class.java)

    /**
     * This uses the injected context rather than the service instance to queue the intent under
     * JOB_ID.
     */
    override fun enqueueWork(intent: Intent) {
        enqueueWork(
            context,
            HabitPushServiceImpl::class.java,
            JOB_ID,
            intent
        )
    }
}
