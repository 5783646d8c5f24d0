/*
 * Plays a focus sound from a raw resource with ExoPlayer and keeps a media notification for it. A
 * start intent carrying SOUND_RESOURCE triggers play, while bound clients reach the service
 * through SoundServiceBinder and call changeSound, pause and resume directly. onCreate builds the
 * player and the PlayerNotificationManager, and every other method relies on them. The manager
 * posts the notification, and its listener moves the service to the foreground while the
 * notification is ongoing and stops the service once the notification is cancelled.
 */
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

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class SoundService : Service() {
    private lateinit var player: SimpleExoPlayer
    private lateinit var manager: PlayerNotificationManager
    /**
     * This holds the resource ID last passed to play. Only play sets it, so changeSound leaves it
     * unchanged.
     */
    private var currentTrackId: Int? = null

    private val listener = object : PlayerNotificationManager.NotificationListener {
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
            // Cancelling the notification, including a swipe by the user, stops the service, and
            // onDestroy then releases the player.
            stopSelf()
        }
    }

    private val description = object : PlayerNotificationManager.MediaDescriptionAdapter {
        @SuppressLint("UnspecifiedImmutableFlag")
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // Tapping the notification opens RootActivity on the focus page. SINGLE_TOP reuses an
            // instance already on top, and FLAG_CANCEL_CURRENT cancels any matching earlier
            // PendingIntent.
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

        override fun getCurrentContentText(player: Player): CharSequence? {
            return getString(R.string.focus_sound)
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            return getString(R.string.app_name)
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Returning null shows no large icon and never uses the callback.
            return null
        }

        override fun getCurrentSubText(player: Player): CharSequence? {
            return super.getCurrentSubText(player)
        }
    }

    inner class SoundServiceBinder : Binder() {
        /**
         * Bound clients get a direct reference to this service so they can call its public
         * methods.
         */
        val service: SoundService
            get() = this@SoundService
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val resId = it.getIntExtra(SOUND_RESOURCE, 0)
            play(resId)
        }
    }

    private fun play(@RawRes resId: Int) {
        // A repeated start for the sound already playing does nothing, so playback is not
        // restarted. A different resId, or the same one while paused, reloads the sound from the
        // start.
        if (player.isPlaying && currentTrackId == resId) return
        currentTrackId = resId
        player.stop()
        val dataSource = RawResourceDataSource(this)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(resId))
        // Opening the source resolves the raw resource URI and throws
        // RawResourceDataSourceException if the resource cannot be opened. The source is closed
        // right away because only the URI is needed.
        dataSource.open(dataSpec)
        val uri = dataSource.uri
        dataSource.close()
        uri?.let {
            val mediaItem = MediaItem.Builder().setUri(it).build()
            player.setMediaItem(mediaItem)
        }
        player.prepare()
        // This appends a second copy of the item at index 0, so the playlist holds the same sound
        // twice in a row.
        player.addMediaItem(player.getMediaItemAt(0))
        player.seekTo(0L)
        player.playWhenReady = true
    }

    @Throws(RawResourceDataSource.RawResourceDataSourceException::class)
    fun changeSound(@RawRes resId: Int) {
        player.stop()
        val dataSource = RawResourceDataSource(this)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(resId))
        dataSource.open(dataSpec)
        val uri = dataSource.uri
        dataSource.close()
        uri?.let {
            val mediaItem = MediaItem.Builder().setUri(it).build()
            player.setMediaItem(mediaItem)
        }
        player.prepare()
        player.addMediaItem(player.getMediaItemAt(0))
        player.seekTo(0L)
    }

    override fun onCreate() {
        super.onCreate()
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            // usage: media
            .setUsage(C.USAGE_MEDIA)
            // content type: music
            .setContentType(C.CONTENT_TYPE_MUSIC).build()

        player = SimpleExoPlayer.Builder(this).build()
        // The true flag lets the player handle audio focus, pausing when another app takes it.
        player.setAudioAttributes(audioAttributes, true)
        // network wake mode
        player.setWakeMode(C.WAKE_MODE_NETWORK)
        manager = PlayerNotificationManager.Builder(
            applicationContext,
            NOTIFICATION_ID,
            getString(R.string.app_name), description
        )
            .setChannelNameResourceId(R.string.app_name)
            .setChannelDescriptionResourceId(R.string.app_name)
            .setNotificationListener(listener)
            .build()
        manager.setSmallIcon(R.drawable.app_logo)
        // The notification hides the next, previous and stop buttons and the chronometer.
        manager.setUseNextAction(false)
        manager.setUsePreviousAction(false)
        manager.setUseStopAction(false)
        manager.setUseChronometer(false)
        manager.setPlayer(player)
    }

    override fun onDestroy() {
        // This reverses onCreate: the manager is detached before player.release().
        super.onDestroy()
        manager.setPlayer(null)
        player.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        // Service's default return is START_STICKY, so after a kill the system may recreate the
        // service with a null intent, which handleIntent ignores.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder = SoundServiceBinder()

    fun pause() {
        // Pause and resume only toggle playWhenReady, so the loaded media and the position stay as
        // they are.
        player.playWhenReady = false
    }

    fun resume() {
        player.playWhenReady = true
    }

    companion object {
        const val NOTIFICATION_ID = 101
        const val SOUND_RESOURCE = "SOUND_RESOURCE"
    }
}
