/*
 * Runs focus-timer work in the background: each work item either closes the latest focus segment
 * and alerts the user, or restarts focus by adding a new RUNNING segment and rescheduling the
 * alarm. onHandleWork picks the branch from the boolean EXTRA and starts the chosen repository
 * chain on the io scheduler. It then blocks on workLatch until that chain's success or error
 * callback counts the latch down on the ui scheduler. The companion holds the alarm scheduling and
 * a single cached Ringtone, which both branches use to start or stop the alert sound.
 * Subscriptions are kept in compositeDisposable and cleared in onDestroy.
 */
package com.beldevia.ticktime.phone.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.repository.IFocusSettingsRepository
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.focus.musicList
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.model.system.SchedulersProvider
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.util.ActivitiesCounter
import com.beldevia.ticktime.phone.util.VIBRATE_PATTERN
import java.util.UUID
import java.util.concurrent.CountDownLatch
import timber.log.Timber
import org.koin.android.ext.android.get
import androidx.core.app.JobIntentService
import io.reactivex.disposables.CompositeDisposable

class FocusTimerPushService : JobIntentService() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Volatile because onHandleWork replaces it on the worker thread while the subscribe callbacks
     * count it down on the ui scheduler; each work item needs a fresh latch, since a latch that
     * has reached zero never blocks again.
     */
    @Volatile
    private var workLatch = CountDownLatch(1)

    /**
     * Resolved from Koin on first access rather than at construction; the other injected fields
     * below follow the same pattern.
     */
    private val timerRepository: ITimerRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ITimerRepository>()
    }
    private val schedulers: SchedulersProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SchedulersProvider>()
    }
    private val activitiesCounter: ActivitiesCounter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ActivitiesCounter>()
    }
    private val focusSettingsRepository: IFocusSettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<IFocusSettingsRepository>()
    }

    private val prefs: IAppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<IAppPreferences>()
    }

    companion object {
        private const val FOCUS_PUSH_ID = 2
        private const val CHANNEL_ID = "FOCUS Notification"
        const val NOTIFICATION_SOUND = "/raw/notif"
        private const val CHANNEL_NAME = "FOCUS Notification"
        private const val EXTRA = "EXTRA"

        /**
         * Kept in the companion, so it survives across calls and service instances; this lets
         * stopNotificationSound stop the same Ringtone that playNotificationSound started.
         */
        private var ringtone: Ringtone? = null

        /**
         * Every intent is enqueued under job id 1001, and JobIntentService hands them to
         * onHandleWork one at a time.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, FocusTimerPushService::class.java, 1001, work)
        }

        fun setupAlarmManager(context: Context, delay: Long) {
            val intent = newPendingIntent(context)

            val alarmManager = newAlarmManager(context)
            // Cancelling first removes any pending alarm with an equal PendingIntent, so only one
            // focus alarm is scheduled at a time. The delay is in milliseconds: a delay of 1500000
            // fires 25 minutes from now.
            alarmManager.cancel(intent)
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delay,
                intent
            )
        }

        /**
         * This works because newPendingIntent rebuilds an equal PendingIntent (same receiver,
         * action and request code 1), and that equality is what AlarmManager.cancel matches on.
         */
        fun stopAlarmManager(context: Context) {
            val intent = newPendingIntent(context)
            newAlarmManager(context).cancel(intent)
        }

        private fun getSoundUri(context: Context): Uri {
            return Uri.parse("android.resource://${context.packageName}$NOTIFICATION_SOUND")
        }

        /**
         * The Ringtone is built from the first context passed in; later calls replay that same
         * instance.
         */
        fun playNotificationSound(context: Context) {
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(context, getSoundUri(context))
            }

            ringtone?.play()
        }

        fun stopNotificationSound() {
            ringtone?.stop()
        }

        private fun newNotificationManager(context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        private fun newAlarmManager(context: Context) =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        private fun newIntent(context: Context) = Intent(context, AlarmReceiver::class.java)

        /**
         * Request code 1 keeps this alarm intent separate from the request-code-0 broadcast built
         * in stopSegment, so cancelling the alarm leaves that notification action untouched.
         */
        private fun newPendingIntent(context: Context): PendingIntent {
            val alarmIntent = newIntent(context)
            alarmIntent.action = "com.beldevia.ticktime.FOCUS"
            return PendingIntent.getBroadcast(
                context,
                1,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * At the call site, stopSegment passes the EXTRA broadcast as startIntent and the activity
     * intent as finishIntent. As a result, the start action sends the restart broadcast, while the
     * finish action and a tap on the notification body open the app on the focus page.
     */
    private fun createNotification(
        startIntent: PendingIntent,
        finishIntent: PendingIntent
    ): Notification {
        return NotificationCompat.Builder(this, CHANNEL_NAME)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.focus_timer_push))
            .addAction(
                R.drawable.app_logo,
                getString(R.string.focus_timer_finish),
                finishIntent
            ).addAction(
                R.drawable.app_logo,
                getString(R.string.focus_timer_start),
                startIntent
            )
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(getString(R.string.focus_timer_push))
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(finishIntent)
            .setAutoCancel(true)
            .setVibrate(VIBRATE_PATTERN)
            .build()
    }

    /**
     * The new segment reuses the last segment's UUID and runs for the default duration. On
     * success, the alert sound is replaced by the chosen background sound and the next alarm is
     * scheduled focusTime milliseconds ahead.
     */
    private fun restartFocus() {
        val focusTime = focusSettingsRepository.defaultFocusDuration
        // If soundId matches no entry, soundResource stays null and no SoundService is started.
        val currentSelectedMusic = musicList.firstOrNull { music ->
            music.id == focusSettingsRepository.soundId
        }

        val soundResource = currentSelectedMusic?.content

        var segment = FocusData(segmentUUID = UUID.randomUUID().toString())

        Timber.d("TESTING restart focus")

        compositeDisposable.add(timerRepository.fetchAllFocusSegment()
            .flatMap {
                // it.last() throws on an empty list; the exception reaches the error callback, so
                // the latch is still released.
                segment = it.last()

                // Если в прошлом сегменте таймер завершился,
                // мы должны обнулить настроение и заметку
                if (segment.state == FocusState.FINISHED) {
                    segment.mood = 0
                    segment.note = ""
                }

                timerRepository.updateFocusSegment(segment)
            }
            .flatMap {
                // Runs only after the update completes, and reads segment as reassigned in the
                // previous step.
                timerRepository.addFocusSegment(
                    FocusData(
                        segmentStart = System.currentTimeMillis(),
                        segmentUUID = segment.segmentUUID,
                        state = FocusState.RUNNING,
                        time = focusTime
                    )
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Silences the end-of-focus alert that stopSegment may have started.
                stopNotificationSound()

                if (soundResource != null) {
                    val soundIntent = Intent(applicationContext, SoundService::class.java)
                    soundIntent.putExtra("SOUND_RESOURCE", soundResource)
                    startService(soundIntent)
                }

                setupAlarmManager(applicationContext, focusTime)
                // Releasing the latch lets onHandleWork return. Both callbacks must reach a
                // countDown, because the await there has no timeout.
                workLatch.countDown()
            }, {
                Timber.e(it)
                workLatch.countDown()
            }))
    }

    /**
     * Closes the latest segment. If notifications are enabled, it plays the alert, and when
     * activitiesCounter reports zero it also posts a notification whose action can send the
     * restart broadcast.
     */
    private fun stopSegment() {
        val appIntent =
            PendingIntent.getActivity(
                this,
                0,
                RootActivity.getIntent(this, PagerFragment.MainScreenPage.FOCUS),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        // EXTRA set to true is the flag onHandleWork reads to choose restartFocus.
        val finishFocusIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, AlarmReceiver::class.java)
                    .putExtra(EXTRA, true)
                    .setAction("com.beldevia.ticktime.FOCUS"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        Timber.d("TESTING stop segment")

        compositeDisposable.add(timerRepository.fetchAllFocusSegment()
            .flatMap {
                val segment = it.last()

                // Only an open segment is stamped, so a repeated stop keeps the original stop time
                // and state; the segment is written back either way.
                if (segment.segmentStop == null) {
                    segment.segmentStop = System.currentTimeMillis()
                    segment.state = FocusState.FINISHED
                }

                timerRepository.updateFocusSegment(segment)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Ends the background focus sound before the alert plays.
                stopService(
                    Intent(
                        applicationContext,
                        SoundService::class.java
                    )
                )

                if (prefs.notifications()) {
                    playNotificationSound(applicationContext)

                    // A system notification is posted only when zero activities are counted;
                    // otherwise only the sound plays.
                    if(activitiesCounter.getActivitiesCount() == 0) {

                        val notification = createNotification(finishFocusIntent, appIntent)
                        val notificationManager =
                            newNotificationManager(applicationContext).apply {

                                // Channels exist from API 26 on. Creating a channel with an
                                // existing id again does not duplicate it, so this runs before
                                // every notification.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val channel = NotificationChannel(
                                        CHANNEL_ID,
                                        CHANNEL_NAME,
                                        NotificationManager.IMPORTANCE_HIGH
                                    )
                                        .apply {
                                            enableVibration(true)
                                            vibrationPattern = VIBRATE_PATTERN
                                        }

                                    createNotificationChannel(channel)
                                }
                            }

                        // The fixed id 2 replaces any earlier focus notification and is the same
                        // id onHandleWork cancels on restart.
                        notificationManager.notify(FOCUS_PUSH_ID, notification)
                    }
                }

                workLatch.countDown()
            }, {
                it.printStackTrace()
                workLatch.countDown()
            }))
    }

    override fun onHandleWork(intent: Intent) {
        workLatch = CountDownLatch(1)
        if (intent.getBooleanExtra(EXTRA, false)) {
            restartFocus()

            // Cancelled immediately, before the asynchronous restart finishes, so the notification
            // goes away even if the restart fails.
            newNotificationManager(applicationContext).cancel(FOCUS_PUSH_ID)

        } else {
            stopSegment()
        }

        // Blocks this background thread until the chain's callback counts down; without the wait,
        // stopSelf would run while the repository work is still in flight.
        workLatch.await()

        stopSelf()
    }

    override fun onDestroy() {
        // clear disposes any chain still running, so its callbacks stop firing after the service
        // is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
