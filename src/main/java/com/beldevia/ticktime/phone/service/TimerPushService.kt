/*
 * Decides whether to post a reminder about the running timer and posts it; this is the work done
 * when the alarm broadcast fires. The companion object arms or cancels an exact one-shot alarm
 * aimed at AlarmReceiver with a fixed action. `enqueueWork` hands an intent to this service.
 * `onHandleWork` then runs on a background thread. It reads the running timer and its active
 * segment, and posts a notification only when no activity is open, reminders are enabled, the
 * timer allows them and the segment has lasted at least a minute.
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
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.model.system.SchedulersProvider
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.util.ActivitiesCounter
import com.beldevia.ticktime.phone.util.VIBRATE_PATTERN
import com.beldevia.ticktime.phone.util.notificationTime
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.CountDownLatch
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * A JobIntentService, so each enqueued intent is processed sequentially in `onHandleWork`, off the
 * main thread; dependencies are injected lazily through Koin.
 */
class TimerPushService : JobIntentService() {

    /**
     * Holds the repository subscription made in `onHandleWork`.
     */
    private val compositeDisposable = CompositeDisposable()

    private val timerRepository: ITimerRepository by inject()
    private val prefs: IAppPreferences by inject()
    private val schedulers: SchedulersProvider by inject()
    private val activitiesCounter: ActivitiesCounter by inject()

    private fun createNotification(
        pendingIntent: PendingIntent,
        name: String,
        timeInMillis: Long
    ): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(
                String.format(
                    getString(R.string.pushText),
                    name,
                    notificationTime(timeInMillis, this)
                )
            )
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(
                        String.format(
                            getString(R.string.pushText),
                            name,
                            notificationTime(timeInMillis, this)
                        )
                    )
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVibrate(VIBRATE_PATTERN)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
    }

    override fun onHandleWork(intent: Intent) {
        // Tapping the notification opens RootActivity; request code 0 is reused on every run.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, RootActivity.getIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )

        // Only remind when no activity of the app is visible
        if (activitiesCounter.getActivitiesCount() == 0 && prefs.notifications()) {

            // Returning from `onHandleWork` marks the job finished, so the thread waits here until
            // the Rx chain has ended. `doFinally` releases it on success, error or disposal.
            val latch = CountDownLatch(1)
            // Pairs the running timer with its active segment. A null timer throws inside
            // `flatMap` and reaches the error callback, which only logs.
            timerRepository.runningTimer
                .flatMap { timerData ->
                    timerRepository.getActiveSegmentForTimer(timerData!!.uuid).map { Pair(timerData, it) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { latch.countDown() }
                .subscribe({ (timerData, activeSegment) ->
                    if (timerData.isNotify) {
                        // Elapsed time of the current segment. For example, a segment started 90
                        // 000 ms ago gives diff 90000, which is at least MINUTE_IN_MILLIS, so it
                        // is posted. At 30 000 ms nothing is shown.
                        val diff = System.currentTimeMillis() - activeSegment.segmentStart
                        val notification = createNotification(pendingIntent, timerData.name, diff)
                        if (diff >= MINUTE_IN_MILLIS) {
                            val notificationManager =
                                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            // From Android O a notification needs a channel, so it is created
                            // before `notify`.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                val notificationChannel =
                                    NotificationChannel(
                                        CHANNEL_ID,
                                        CHANNEL_NAME,
                                        NotificationManager.IMPORTANCE_HIGH
                                    )
                                notificationChannel.enableVibration(true)
                                notificationChannel.vibrationPattern = VIBRATE_PATTERN
                                notificationManager.createNotificationChannel(notificationChannel)
                            }
                            // The fixed ID makes each new reminder replace the previous one
                            // instead of stacking.
                            notificationManager.notify(TIMER_PUSH_ID, notification)
                        }
                    }
                }, {
                    Timber.e(it)
                })
                .addTo(compositeDisposable)
            latch.await()
        }
        stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "Timer Notification"
        private const val CHANNEL_NAME = "Timer Notification"
        private const val TIMER_PUSH_ID = 1
        private const val MINUTE_IN_MILLIS = 60000

        /**
         * Fires once at now + interval as an exact wake-up alarm, even in Doze; nothing here
         * repeats it.
         */
        fun setupAlarmManager(context: Context, interval: Long) {
            newAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, newPendingIntent(context))
        }

        /**
         * Cancelling works because `newPendingIntent` rebuilds an equal PendingIntent: same
         * request code 0, component and action as the one passed to `setupAlarmManager`.
         */
        fun stopAlarmManager(context: Context) {
            val pIntent = newPendingIntent(context)
            newAlarmManager(context).cancel(pIntent)
        }

        /**
         * FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent, so arming again replaces
         * the earlier alarm rather than adding a second one.
         */
        private fun newPendingIntent(context: Context): PendingIntent {
            val intent = newIntent(context)
            intent.action = "com.beldevia.ticktime.ALARM"
            return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private fun newAlarmManager(context: Context) =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        private fun newIntent(context: Context) = Intent(context, AlarmReceiver::class.java)

        /**
         * Job ID 1000 identifies this service's work queue and has to stay the same across calls.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, TimerPushService::class.java, 1000, intent)
        }
    }
}
