/*
 * Shows a habit reminder notification and keeps that habit's alarm chain going. Alarms set here
 * broadcast to AlarmReceiver with the habit id in HABIT_ID_EXTRA, and enqueueWork passes an intent
 * to onHandleWork. onHandleWork loads the habit, cancels its alarm, re-arms it for the next
 * reminder time if there is one, and posts the notification. The companion builds the same
 * PendingIntent from the id each time, so cancelling matches the alarm set earlier.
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
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.habits.getTimeNotification
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.util.VIBRATE_PATTERN
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import timber.log.Timber

class HabitPushService : JobIntentService() {

    private val prefs: IAppPreferences by inject()
    private val repository: IHabitRepository by inject()

    override fun onHandleWork(intent: Intent) {

        // When the notifications preference is off, nothing runs and no new alarm is set, so this
        // habit's reminders stop.
        if (prefs.notifications()) {
            // An intent without a habit id is ignored.
            intent.getStringExtra(HABIT_ID_EXTRA)?.let { habitId ->
                runBlocking {
                    // runBlocking holds this background work thread until the suspend repository
                    // call returns. Any failure, including a missing habit, is only logged, and no
                    // notification is posted.
                    try {
                        val habit = repository.getHabit(habitId)!!
                        // Cancels the alarm before rescheduling, so no stale alarm is left when
                        // the habit has no next reminder time.
                        stopAlarmManager(applicationContext, habitId)

                        // Schedule the next reminder for this habit, if it has one
                        habit.getTimeNotification()
                            ?.let { setupAlarmManager(applicationContext, habitId, it) }
                        val notification = createNotification(habit.name)

                        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
                            // Channels exist only from Android O. Once a channel exists, calling
                            // this again does not change its importance or vibration.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val importance = NotificationManager.IMPORTANCE_HIGH
                                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
                                channel.enableVibration(true)
                                channel.vibrationPattern = VIBRATE_PATTERN
                                createNotificationChannel(channel)
                            }
                            // The fixed id means each habit reminder replaces the one currently
                            // shown.
                            notify(HABIT_PUSH_ID, notification)

                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * A null name is joined into the title as the text "null".
     */
    private fun createNotification(name: String?): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(getString(R.string.habit_notification_prefix) + " " + name)
            .setContentText(getString(R.string.habit_notification))
            .setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.habit_notification)))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0, RootActivity.getIntent(this),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .setVibrate(VIBRATE_PATTERN)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()

    companion object {
        // The habit id's hash is the request code, so each habit gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extra of an existing one.
        private fun getPendingIntent(context: Context, habitId: String): PendingIntent {
            val intent = getIntent(context)
            intent.action = "com.beldevia.ticktime.HABIT"
            intent.putExtra(HABIT_ID_EXTRA, habitId)
            return PendingIntent.getBroadcast(
                context,
                habitId.hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // finishTime is wall-clock epoch milliseconds. The alarm wakes the device and may fire in
        // idle mode. Any earlier alarm for this id is cancelled first.
        fun setupAlarmManager(context: Context, id : String, finishTime: Long) {
            stopAlarmManager(context, id)
            getAlarmManager(context).setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                finishTime,
                getPendingIntent(context, id)
            )
        }

        // Matches the alarm set in setupAlarmManager because the action, component and request
        // code are rebuilt identically.
        fun stopAlarmManager(context: Context, id: String) {
            getAlarmManager(context).cancel(getPendingIntent(context, id))
        }

        private fun getAlarmManager(context: Context): AlarmManager {
            return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }

        private fun getIntent(context: Context): Intent =
            Intent(context, AlarmReceiver::class.java)

        // Every call uses the same JOB_ID, so all habit work goes to one JobIntentService job and
        // runs one item at a time.
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(
                context,
                HabitPushService::class.java,
                JOB_ID,
                intent
            )
        }

        private const val JOB_ID = 2021

        // The same string is both the channel id and the name users see in system settings.
        private const val CHANNEL_ID = "Timer Notification"
        private const val CHANNEL_NAME = "Timer Notification"
        private const val HABIT_PUSH_ID = 2021
        const val HABIT_ID_EXTRA = "HABIT_ID_EXTRA"
    }
}
