/*
 * Shows a weekly notification and keeps a weekly alarm armed for itself. Every broadcast this
 * receiver gets first schedules the next alarm for the first day of next week at 9:00. Only the
 * receiver's own action then replaces the previous weekly notification with a new one on its own
 * high-importance channel. The alarm is inexact and one-shot, so each delivery is what re-arms it.
 */
package com.beldevia.ticktime.phone.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.util.VIBRATE_PATTERN
import com.beldevia.ticktime.phone.util.WEEK_NOTIFICATION
import java.util.Calendar
import org.koin.core.component.KoinComponent

class WeekReceiver : BroadcastReceiver(), KoinComponent {

    // Next week's first day at 9:00
    private fun getNextWeekNotification(): Long {
        // Pins the time to 9:00:00.000, moves to the locale's first weekday of the current week,
        // then adds one week. For example, with Monday as first day, a call on Wednesday resolves
        // to this Monday 9:00 and then to next Monday 9:00.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
            set(Calendar.DAY_OF_WEEK, this.firstDayOfWeek)
            add(Calendar.WEEK_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }

    /**
     * Uses an equal PendingIntent (request code 0, same action) each time, so AlarmManager
     * replaces the pending alarm instead of queueing another. `setAndAllowWhileIdle` may deliver
     * late under Doze.
     */
    private fun setupAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WeekReceiver::class.java)
        intent.action = INTENT_ACTION
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, getNextWeekNotification(), pendingIntent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Re-armed before the action check, so any broadcast reaching this receiver keeps the
        // weekly cycle going.
        setupAlarm(context)
        if (intent.action == INTENT_ACTION) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes last week's notification if it is still shown, before posting the new one
            // under the same ID.
            manager.cancel(WEEK_NOTIFICATION)
            // NEW_TASK is required to start an activity from a receiver context; CLEAR_TASK opens
            // RootActivity in a fresh task.
            val activityIntent = RootActivity.getIntent(context).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val notifyIntent = PendingIntent.getActivity(
                context, 0, activityIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_logo)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(String.format(context.getString(R.string.week_push)))
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(
                                String.format(context.getString(R.string.week_push))
                            )
                    )
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(notifyIntent)
                    .setVibrate(VIBRATE_PATTERN)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
                    this.vibrationPattern = VIBRATE_PATTERN
                    this.enableVibration(true)
                }
                manager.createNotificationChannel(notificationChannel)
            }
            manager.notify(WEEK_NOTIFICATION, builder.build())
        }
    }

    companion object {
        const val INTENT_ACTION = "com.beldevia.ticktime.WEEK"
        private const val CHANNEL_ID = "Timer Week Notification"
        private const val CHANNEL_NAME = "Timer Week Notification"
    }
}
