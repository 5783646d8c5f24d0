/*
 * Connects RootTimerViewModel's LiveData to Android alarms for one activity. Construction asks for
 * the notification permission on Android 13 and newer, then observes three values tied to the
 * activity's lifecycle. A new repeat interval always cancels the timer alarm before scheduling
 * another; the focus time schedules or cancels the focus alarm; the weekly event sets an exact
 * wake-up broadcast.
 */
package com.beldevia.ticktime.phone.screens.root

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.beldevia.ticktime.phone.service.FocusTimerPushService
import com.beldevia.ticktime.phone.service.TimerPushService
import com.beldevia.ticktime.phone.service.WeekReceiver
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TimerNotificationsHelper(private val activity: AppCompatActivity) {

    companion object {
        private const val REQUEST_CODE_WEEKLY_NOTIFICATION = 49
        private val atLeastT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * The ViewModel is resolved through Koin on first access, which happens in init right after
     * the permission request.
     */
    private val viewModel: RootTimerViewModel by lazy {
        activity.getViewModel<RootTimerViewModel>()
    }

    init {
        requestNotificationPermission()
        viewModel.notification.observe(activity) {
            // Stopping first means a changed or null interval never leaves the previous alarm
            // running.
            stopNotifications()
            if (it != null) {
                startNotification(it)
            }
        }
        viewModel.focusNotification.observe(activity) {
            if (it != null) {
                setupFocusNotification(it)
            } else {
                cancelFocusNotification()
            }
        }
        viewModel.weeklyNotification.observe(activity) { eventTime ->
            eventTime.content()?.let(::setWeekNotification)
        }
    }

    private fun requestNotificationPermission() {
        if (!atLeastT) {
            return
        }

        if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // The same request code is used for the weekly PendingIntent.
            activity.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_WEEKLY_NOTIFICATION,
            )
        }
    }

    private fun setWeekNotification(weeklyTime: Long) {
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(activity, WeekReceiver::class.java).apply {
            action = "com.beldevia.ticktime.WEEK"
        }
        // FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, so rescheduling leaves
        // a single weekly alarm. Newer Android versions require an explicit mutability flag such
        // as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            REQUEST_CODE_WEEKLY_NOTIFICATION,
            alarmIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP treats weeklyTime as wall-clock epoch milliseconds and wakes the device, even
        // in idle mode.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, weeklyTime, pendingIntent)
    }

    private fun cancelFocusNotification() {
        FocusTimerPushService.stopAlarmManager(activity)
    }

    private fun setupFocusNotification(timeout: Long) {
        FocusTimerPushService.setupAlarmManager(activity, timeout)
    }

    private fun startNotification(timeRepeatingNotification: Long) {
        TimerPushService.setupAlarmManager(activity, timeRepeatingNotification)
    }

    private fun stopNotifications() {
        TimerPushService.stopAlarmManager(activity)
    }
}
