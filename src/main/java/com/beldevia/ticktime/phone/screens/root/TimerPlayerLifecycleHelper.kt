/*
 * Starts, stops and binds a SoundService in step with the activity lifecycle and the activeFocus
 * value of RootTimerViewModel. On create it observes activeFocus: a non-null value starts the
 * service with that value as the SOUND_RESOURCE extra and binds if no service is connected, while
 * null unbinds and stops it. On resume it binds again only if the service is already running, and
 * on pause it unbinds. soundService and isBound are shared by every path and guard against double
 * binding and against unbinding a connection that was never registered.
 */
package com.beldevia.ticktime.phone.screens.root

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.beldevia.ticktime.phone.service.SoundService
import com.beldevia.ticktime.phone.util.isServiceRunning
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import timber.log.Timber

class TimerPlayerLifecycleHelper(
    private val activity: AppCompatActivity,
) : KoinComponent, LifecycleObserver {

    /**
     * Null means no live connection, and the bind paths use it as the guard. It is set
     * only in onServiceConnected, so it stays null until the bind completes.
     */
    private var soundService: SoundService? = null

    /**
     * True from a bindService call that returned true until unbindSoundService clears it;
     * unbindService is only valid for a registered connection, so it is called only behind this
     * flag.
     */
    private var isBound = false

    private val viewModel: RootTimerViewModel by lazy { activity.getViewModel<RootTimerViewModel>() }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val newBinder = binder as SoundService.SoundServiceBinder
            soundService = newBinder.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Runs when the connection is lost without an unbind, so isBound stays true and a
            // later unbind still releases the binding.
            soundService = null
        }
    }

    /**
     * OR-ing with the old flag keeps isBound true when an earlier bind succeeded and a later call
     * returns false.
     */
    private fun bindSoundService() {
        if (soundService == null) {
            Intent(activity, SoundService::class.java).also { intent ->
                isBound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE) || isBound
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        Timber.d("TESTING onCreate!!!!!!!")
        // Подписка на LiveData
        viewModel.activeFocus.observe(activity) { activeFocus ->
            if (activeFocus != null) {
                startService(activeFocus)
            } else {
                stopService()
            }
        }
    }

    /**
     * Starting before binding keeps the service alive after onPause unbinds, because a started
     * service runs until stopService.
     */
    private fun startService(resId: Int) {
        val intent = Intent(activity, SoundService::class.java).apply {
            putExtra("SOUND_RESOURCE", resId)
        }
        activity.startService(intent)
        // Привязка к сервису, если он ещё не привязан
        if (soundService == null) {
            isBound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE) || isBound
        }
    }

    /**
     * A service that is stopped but still bound is not destroyed until it is unbound, so both
     * steps are needed.
     */
    private fun stopService() {
        unbindSoundService()
        activity.stopService(Intent(activity, SoundService::class.java))
    }

    private fun unbindSoundService() {
        if (isBound) {
            activity.unbindService(connection)
            isBound = false
            soundService = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // BIND_AUTO_CREATE would create the service, so the check keeps resume from creating it
        // when no focus is active.
        if (activity.isServiceRunning(SoundService::class.java.name)) {
            bindSoundService()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        unbindSoundService()
    }
}
