package com.beldevia.ticktime.phone.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder

import androidx.annotation.RawRes

import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity

import unnamed.fu2
import unnamed.ic
import unnamed.mu2
import unnamed.t80
import unnamed.va2
import unnamed.ws0
import unnamed.x53

class SoundService : Service() {
    /**
     * Both fields are assigned in onCreate. pause, resume or changeSound called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: ws0
    private lateinit var manager: mu2
    private var currentTrackId: Int? = null

    /**
     * The service lives as long as its media notification does. Once that notification is
     * cancelled, the service stops itself.
     */
    private val listener = object : mu2.g {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            super.onNotificationPosted(notificationId, notification, ongoing)
            if (ongoing) {
                // Make sure the service will not get destroyed while playing media.
                startForeground(notificationId, notification)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            super.onNotificationCancelled(notificationId, dismissedByUser)
            stopSelf()
        }
    }

    private val description = object : mu2.e {
        @SuppressLint("UnspecifiedImmutableFlag")
        override fun createCurrentContentIntent(player: fu2): PendingIntent? {
            // FLAG_ACTIVITY_SINGLE_TOP reuses RootActivity if it is already on top, instead of
            // stacking a new copy.
            val intent = RootActivity.getIntent(
                applicationContext,
                PagerFragment.MainScreenPage.FOCUS
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        override fun getCurrentContentText(player: fu2): CharSequence? {
            return getString(R.string.focus_sound)
        }

        override fun getCurrentContentTitle(player: fu2): CharSequence {
            return getString(R.string.app_name)
        }

        override fun getCurrentLargeIcon(
            player: fu2,
            callback: mu2.b
        ): Bitmap? {
            // No large icon is shown.
            return null
        }

        override fun getCurrentSubText(player: fu2): CharSequence? {
            return super.getCurrentSubText(player)
        }
    }

    inner class SoundServiceBinder : Binder() {
        val service: SoundService
            get() = this@SoundService
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent, as on a system restart, plays nothing. A missing extra passes 0 as the
        // resource id.
        intent?.let {
            val resId = it.getIntExtra(SOUND_RESOURCE, 0)
            play(resId)
        }
    }

    private fun play(@RawRes resId: Int) {
        if (player.E() && currentTrackId == resId) return
        currentTrackId = resId
        player.j()
        val dataSourceFactory = x53(this)
        val mediaSource = t80(x53.buildRawResourceUri(resId))
        dataSourceFactory.f(mediaSource)
        val source = dataSourceFactory.s()
        source?.let {
            val mediaItem = va2.c().h(it).a()
            player.G(mediaItem)
        }
        player.b()
        player.M(player.k(0))
        player.s(0L)
        player.w(true)
    }

    @Throws(x53.a::class)
    fun changeSound(@RawRes resId: Int) {
        player.j()
        val dataSourceFactory = x53(this)
        val mediaSource = t80(x53.buildRawResourceUri(resId))
        dataSourceFactory.f(mediaSource)
        val source = dataSourceFactory.s()
        source?.let {
            val mediaItem = va2.c().h(it).a()
            player.G(mediaItem)
        }
        player.b()
        player.M(player.k(0))
        player.s(0L)
    }

    override fun onCreate() {
        super.onCreate()
        val audioAttributes: ic = ic.e()
            // usage: media
            .f(1)
            // content type: music
            .c(2).a()

        player = ws0.b(this).e()
        player.F(audioAttributes, true)
        // network wake mode
        player.K(2)
        // NOTIFICATION_ID is also the id the listener passes to startForeground.
        manager = mu2.c(
            applicationContext,
            NOTIFICATION_ID,
            getString(R.string.app_name)
        )
            .c(R.string.app_name)
            .b(R.string.app_name)
            .d(description)
            .e(listener)
            .a()
        manager.t(R.drawable.app_logo)
        manager.v(false)
        manager.w(false)
        manager.u(false)
        manager.x(false)
        // The player is attached only after every manager option is set.
        manager.s(player)
    }

    override fun onDestroy() {
        // This reverses onCreate: the manager is detached before player.a().
        super.onDestroy()
        manager.s(null)
        player.a()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        // The default result lets the system restart the service with a null intent, which
        // handleIntent ignores.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each bind returns a new binder. Bound clients call pause, resume and changeSound through its
     * service property.
     */
    override fun onBind(intent: Intent?): IBinder = SoundServiceBinder()

    fun pause() {
        player.w(false)
    }

    fun resume() {
        player.w(true)
    }

    companion object {
        const val NOTIFICATION_ID = 101
        const val SOUND_RESOURCE = "SOUND_RESOURCE"
    }
}
