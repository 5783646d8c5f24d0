/*
 * Robolectric tests drive the Focus tab of RootActivity through clicks and synthetic touches, then
 * check the results in the timer repository from Koin, the shadowed AlarmManager,
 * NotificationManager and service queues, and WorkManager's database. Each test first calls
 * openFocusTab, which sets root; every fragment lookup and activity step after that depends on it.
 * The end alarm and the push job are delivered by hand: the alarm's PendingIntent is sent, then
 * runFocusPushJob calls the service's onHandleWork on a worker thread while the main looper is
 * pumped. State that outlives a test, such as JobIntentService's enqueuers and WorkManager's
 * queue, is cleared before or after each one.
 */
package com.beldevia.ticktime.phone.focus

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.Ringtone
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.repository.IFocusSettingsRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.service.FocusNetworkWorker
import com.beldevia.ticktime.data.service.FocusNetworkWorker.NetworkFocusAction
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.model.focus.MusicData
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.commentmood.CommentFragment
import com.beldevia.ticktime.phone.screens.focus.FocusFragment
import com.beldevia.ticktime.phone.screens.focus.FocusTimersFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.service.FocusTimerPushService
import com.beldevia.ticktime.phone.service.SoundService
import com.beldevia.ticktime.phone.util.widget.TimerView
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The Focus tab's jobs, from RootActivity: the session, its timer, sound, end alarm, comment, sync. */
@RunWith(RobolectricTestRunner::class)
class FocusTest {

    /**
     * Used for system services, their shadows, service binding, string lookups and WorkManager.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned only in openFocusTab, so fragments(), shown() and the tests' direct uses of root
     * throw if they run before it.
     */
    private lateinit var root: ActivityController<RootActivity>
    /**
     * A getter rather than a stored value, so each access resolves against the Koin of the current
     * test's application, which is stopped and started again for every test.
     */
    private val repository get() = koin.get<ITimerRepositoryK>()

    /** JobIntentService keeps each service's enqueuer, and with it the previous test's JobScheduler. */
    @Before
    fun forgetJobEnqueuers() {
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    /** WorkManager is one per process: the sync work queued here (never run, no network) goes with the test. */
    @After
    fun forgetQueuedWork() {
        // Each result.get() blocks until its operation completes; cancelling first turns pending
        // work into finished work, which pruneWork can then delete, so focusWork() in the next
        // test starts from an empty tag.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
    }

    /**
     * Sets the dial to 10 minutes, then starts, pauses, resumes, reloads and stops, checking the
     * dial and the latest stored segment after each step.
     */
    @Test
    fun focusTabSetsTheDurationStartsPausesResumesReloadsAndStopsCountingDownOnScreen() {
        val focus = openFocusTab()
        val dial = focus.findViewById<TimerView>(R.id.focusCircle)
        // The default is 25 * 60_000 = 1_500_000 ms.
        assertEquals(25 * MINUTE, dial.getTime())
        dial.dragTo(minutes = 10)
        startWithTimer(focus)
        assertEquals(FocusState.RUNNING to 10 * MINUTE, lastFocus().let { it.state to it.time })
        // Waits until the dial reads below 599_000 ms, proving the countdown moves on screen.
        idleUntil { dial.getTime() < 10 * MINUTE - 1000 }

        tapToggle(focus)
        idleUntil { lastFocus().state == FocusState.PAUSED }
        val left = dial.getTime()
        assertTrue(left < 10 * MINUTE)

        tapToggle(focus)
        // Resuming stores a second segment instead of reopening the first.
        idleUntil { focusSegments().size == 2 && lastFocus().state == FocusState.RUNNING }
        assertTrue(lastFocus().time!! <= left)

        // Reload restarts the countdown from the default duration.
        focus.findViewById<View>(R.id.ivReloadFocus).performClick()
        // Above 24 minutes can only come from the reset to 25 minutes, not from the 10-minute
        // countdown.
        idleUntil { dial.getTime() > 24 * MINUTE }
        assertEquals(FocusState.RUNNING, lastFocus().state)

        focus.findViewById<View>(R.id.ivStopFocus).performClick()
        idleUntil { lastFocus().state == FocusState.STOPPED }
        assertEquals(25 * MINUTE, dial.getTime())
    }

    /**
     * The empty timer slot opens the list, and the chosen timer fills the slot before any session
     * exists; play then starts both, and the ring stops both.
     */
    @Test
    fun timerChosenInTheTimerListRunsWithTheSessionAndStopsIt() {
        val focus = openFocusTab()
        focus.findViewById<View>(R.id.emptyTimer).performClick()
        val name = pickTimer(position = 1)
        idleUntil { focus.findViewById<View>(R.id.droppedTimer).visibility == View.VISIBLE }
        assertEquals(name, focus.findViewById<TextView>(R.id.tvTimerName).text.toString())
        assertTrue(focusSegments().isEmpty())

        tapToggle(focus)
        idleUntil { focusSegments().singleOrNull()?.state == FocusState.RUNNING }
        // The session's segmentUUID must be the running timer segment's uuid, linking the two.
        assertEquals(activeSegmentIds().single(), lastFocus().segmentUUID)

        // Tapping the timer's ring stops the timer and its session.
        focus.findViewById<View>(R.id.cpbTimerProgress).performClick()
        idleUntil { activeSegmentIds().isEmpty() && lastFocus().state == FocusState.STOPPED }
        assertEquals(View.VISIBLE, focus.findViewById<View>(R.id.emptyTimer).visibility)
    }

    /**
     * Adds two timers so the list holds a row at position 6, then checks that choosing it opens
     * the sign-in dialog and starts nothing.
     */
    @Test
    fun timerBeyondTheSixUnblockedOnesIsRefusedWithTheSignInPrompt() {
        val focus = openFocusTab()
        // The extras copy the first stored timer, so every field not overridden matches a real
        // timer.
        val template = runBlocking { repository.fetchAll() }.first()
        val now = System.currentTimeMillis()
        // Keeps the database call off the test thread, which is the main looper's thread.
        runBlocking(Dispatchers.IO) {
            repository.createTimers((1..2).map {
                // Fresh uuids avoid key clashes; index 101 and 102 with dateCreation now+1 and
                // now+2 place the extras after the existing timers, so "Extra 2" is the row at
                // position 6.
                template.copy(uuid = UUID.randomUUID().toString(), name = "Extra $it", index = 100L + it, dateCreation = now + it)
            })
        }
        focus.findViewById<View>(R.id.emptyTimer).performClick()
        assertEquals("Extra 2", pickTimer(position = 6))
        idleUntil { shown<AuthDialogFragment>() != null }
        assertTrue(activeSegmentIds().isEmpty())
        assertTrue(focusSegments().isEmpty())
    }

    @Test
    fun chosenSoundPlaysInSoundServiceWhileTheSessionRunsAndStopsWhenItPauses() {
        // TimerPlayerLifecycleHelper binds the service it starts: Robolectric hands it this one's binder.
        val sound = Robolectric.buildService(SoundService::class.java).create()
        // Any bindService call for SoundService now receives the binder of the service built
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SoundService::class.java), sound.get().onBind(null)
        )
        val focus = openFocusTab()
        val sounds = focus.findViewById<RecyclerView>(R.id.rvFocusMusic)
        // Seven sound rows, none of them blocked.
        assertEquals(7, sounds.adapter!!.itemCount)
        assertTrue(MusicData.MUSIC_LIST.none { it.isBlocked })
        startWithTimer(focus)
        // Row 1 is expected to store soundId 2 and to start SoundService with the rain resource.
        sounds.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(2, koin.get<IFocusSettingsRepository>().soundId)

        // Drains the started-service queue, which generateSequence ends at its first null, and
        // keeps the last SoundService start.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == SoundService::class.java.name }
        assertEquals(R.raw.rain, start.getIntExtra(SoundService.SOUND_RESOURCE, 0))
        // Robolectric does not run a started service's command on its own, so the captured intent
        // is delivered to the built service here.
        sound.withIntent(start).startCommand(0, 1)
        val player = SoundService::class.java.getDeclaredField("player")
            .apply { isAccessible = true }.get(sound.get()) as Player
        // idleFor, not idleUntil, because the player only moves on when the looper's clock
        // advances.
        idleFor { player.isPlaying }
        assertEquals(SoundService.NOTIFICATION_ID, shadowOf(sound.get()).lastForegroundNotificationId)

        // count() empties the stopped-service queue, so only a stop caused by the pause below can
        // satisfy the wait.
        generateSequence { shadowOf(app).nextStoppedService }.count()
        tapToggle(focus)
        idleUntil { shadowOf(app).nextStoppedService?.component?.className == SoundService::class.java.name }
        sound.destroy()
    }

    /**
     * Fires the end alarm with the activity stopped, then checks that the session is finished, the
     * sound stopped and the chime playing, and that the notification's restart action starts a new
     * segment.
     */
    @Test
    fun endAlarmFinishesTheSessionStopsTheSoundRingsAndItsNotificationRestartsTheSession() {
        val chime = Uri.parse("android.resource://${app.packageName}/raw/notif")
        // Gives the chime URI a 1000 ms duration, so ShadowMediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, chime), ShadowMediaPlayer.MediaInfo(1000, 0))
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val focus = openFocusTab()
        startWithTimer(focus)
        val alarm = focusAlarm()
        // Alarm time is segment start plus 1_500_000 ms, within 2000 ms; a start at 1_000_000
        // gives about 2_500_000.
        assertEquals((lastFocus().segmentStart + 25 * MINUTE).toDouble(), alarm.triggerAtTime.toDouble(), 2000.0)

        // The activity is paused and stopped before the alarm fires.
        root.pause().stop()
        // Drains earlier stops so the assertion below sees the stop caused by the alarm.
        generateSequence { shadowOf(app).nextStoppedService }.count()
        alarm.operation!!.send()
        runFocusPushJob(shadowOf(alarm.operation).savedIntent)
        assertEquals(FocusState.FINISHED, lastFocus().state)
        assertEquals(SoundService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        // The ringtone is a static field, read here by reflection.
        val ringtone = FocusTimerPushService::class.java.getDeclaredField("ringtone")
            .apply { isAccessible = true }.get(null) as Ringtone
        assertTrue(ringtone.isPlaying)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The single notification's second action is expected to be restart.
        val restart = notifications.allNotifications.single().actions[1]
        assertEquals(app.getString(R.string.focus_timer_start), restart.title)
        restart.actionIntent.send()
        runFocusPushJob(shadowOf(restart.actionIntent).savedIntent)
        idleUntil { lastFocus().state == FocusState.RUNNING }
        assertEquals(2, focusSegments().size)
        assertTrue(notifications.allNotifications.isEmpty())
        // Stops the chime held in the static field, so it does not keep playing into later tests.
        FocusTimerPushService.stopNotificationSound()
    }

    /**
     * Finishes a session while the timer tab is shown, then returning to Focus must clear the
     * badge and open the mood-and-comment dialog.
     */
    @Test
    fun finishedSessionBadgesTheFocusTabAndAsksForItsMoodAndComment() {
        val focus = openFocusTab()
        startWithTimer(focus)
        val alarm = focusAlarm()
        // Leaving the Focus tab before the alarm fires is what makes the badge appear.
        root.get().findViewById<View>(R.id.timer).performClick()
        idle()
        alarm.operation!!.send()
        runFocusPushJob(shadowOf(alarm.operation).savedIntent)
        val tabs = root.get().findViewById<BottomNavigationView>(R.id.bnvMain)
        idleUntil { tabs.getBadge(R.id.focus) != null }

        root.get().findViewById<View>(R.id.focus).performClick()
        idleUntil { shown<CommentFragment>() != null }
        assertNull(tabs.getBadge(R.id.focus))
        val dialog = shown<CommentFragment>()!!.requireView()
        // The fourth face maps to mood 4, asserted below.
        dialog.findViewById<View>(R.id.ivEmo4).performClick()
        dialog.findViewById<EditText>(R.id.etEditComment).setText("Deep work")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { lastFocus().note == "Deep work" }
        assertEquals(4, lastFocus().mood)
    }

    /**
     * Pausing must queue one UPDATE_INTERVAL request for the segment, and resuming one
     * CREATE_INTERVAL request carrying the uuid read at start.
     */
    @Test
    fun sessionChangesQueueFocusNetworkWorker() {
        val focus = openFocusTab()
        startWithTimer(focus)
        val segment = lastFocus().segmentUUID
        // A snapshot of ids, so the key difference below holds only the requests the pause queued.
        val before = focusWork().keys
        tapToggle(focus)
        idleUntil { (focusWork() - before).isNotEmpty() }
        assertEquals(listOf(NetworkFocusAction.UPDATE_INTERVAL to listOf(segment)), (focusWork() - before).values.toList())

        val paused = focusWork().keys
        tapToggle(focus)
        idleUntil { (focusWork() - paused).isNotEmpty() }
        assertEquals(listOf(NetworkFocusAction.CREATE_INTERVAL to listOf(segment)), (focusWork() - paused).values.toList())
    }

    /**
     * Depth-first, each fragment before its children, through every nested child manager.
     */
    private fun fragments(fm: FragmentManager = root.get().supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the last match in that order, or null.
     */
    private inline fun <reified T : Fragment> shown(): T? = fragments().filterIsInstance<T>().lastOrNull()

    /**
     * Must be the first call in each test: it sets root.
     */
    private fun openFocusTab(): View {
        root = launchRoot()
        root.get().findViewById<View>(R.id.focus).performClick()
        idle()
        return shown<FocusFragment>()!!.requireView()
    }

    /** Play with no timer attached opens the timer list: the first timer starts with the session. */
    private fun startWithTimer(focus: View) {
        tapToggle(focus)
        pickTimer(position = 0)
        // The session exists once its first segment is stored.
        idleUntil { focusSegments().isNotEmpty() }
    }

    /** Taps the timer at [position] of the open timer list, and gives its name. */
    private fun pickTimer(position: Int): String {
        idleUntil { shown<FocusTimersFragment>() != null }
        val list = shown<FocusTimersFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvFocusTimer)
        // A row has a view holder only once it is laid out, so the list scrolls there and idles
        // before the lookup.
        list.scrollToPosition(position)
        idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        idle()
        // The name is read from the same row view after the click.
        return row.findViewById<TextView>(R.id.tvTimerName).text.toString()
    }

    /** Play/pause ignores a second tap within half a second. */
    private fun tapToggle(focus: View) {
        // 600 ms is past the half-second window, so this tap is never ignored.
        Thread.sleep(600)
        focus.findViewById<View>(R.id.ivToggleFocus).performClick()
        idle()
    }

    /** Drags the dial's knob from its minute to [minutes] (within the hour), as a finger does. */
    private fun TimerView.dragTo(minutes: Int) {
        // For a 400 px dial at density 2: 200 - 16 + 8 = 192 px from the center.
        val density = resources.displayMetrics.density
        // The knob runs half its 16dp inside the edge, moved out by the 4dp shadow (fragment_focus).
        val radius = width / 2f - 8 * density + 4 * density
        // Minute m sits at m * 6 degrees clockwise from 12 o'clock; minute 15 gives (center +
        // radius, center). The height is assumed to equal the width.
        fun at(minute: Long) = Math.toRadians(minute * 6.0)
            .let { floatArrayOf(width / 2f + radius * sin(it).toFloat(), width / 2f - radius * cos(it).toFloat()) }
        // The knob's minute is taken within the hour, so 25 minutes starts the drag at 25.
        val from = at(TimeUnit.MILLISECONDS.toMinutes(getTime()) % 60)
        val to = at(minutes.toLong())
        val time = SystemClock.uptimeMillis()
        // Down, move and up share one timestamp and carry no meta state.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, at) -> dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0], at[1], 0)) }
        assertEquals(minutes * MINUTE, getTime())
    }

    /**
     * Sorted by start, so lastFocus() is the latest segment; it throws if none is stored.
     */
    private fun focusSegments(): List<FocusData> =
        runBlocking(Dispatchers.IO) { repository.getAllFocusSegments() }.sortedBy { it.segmentStart }

    private fun lastFocus() = focusSegments().last()

    private fun activeSegmentIds() = runBlocking(Dispatchers.IO) { repository.getActiveSegments() }.map { it.uuid }

    /**
     * single fails when no alarm, or more than one alarm, carries the focus action.
     */
    private fun focusAlarm() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        .scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "com.beldevia.ticktime.FOCUS" }

    /**
     * AlarmReceiver hands the alarm to FocusTimerPushService's job; Robolectric's JobScheduler keeps
     * the job but runs nothing, so its work is run here as the system would.
     */
    private fun runFocusPushJob(work: Intent) {
        // Lets AlarmReceiver schedule the job first.
        idle()
        // The job is expected under id 1001 and must name FocusTimerPushService.
        val job = app.getSystemService(JobScheduler::class.java).getPendingJob(1001)
        assertEquals(FocusTimerPushService::class.java.name, job?.service?.className)
        val service = Robolectric.buildService(FocusTimerPushService::class.java).create().get()
        // As on a device, the work runs off the main thread and returns once its result is out.
        val worker = thread {
            // onHandleWork is protected, hence the reflection.
            FocusTimerPushService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }.invoke(service, work)
        }
        // The main looper keeps running while the worker finishes, so work it posts to the main
        // thread can complete.
        idleUntil { !worker.isAlive }
    }

    /** ExoPlayer runs on the (paused) clock: let it move on. */
    private fun idleFor(done: () -> Boolean) {
        // At most 50 steps of 100 ms, or 5 seconds of looper time.
        repeat(50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The FocusNetworkWorker requests queued so far (WorkManager is one per process), by id. */
    private fun focusWork(): Map<UUID, Pair<NetworkFocusAction, List<String>>> = runBlocking(Dispatchers.IO) {
        // The cast gives access to the work database, which stores each request's input data.
        val workManager = koin.get<WorkManager>() as WorkManagerImpl
        // Requests whose input is empty are dropped; "action" is an index into
        // NetworkFocusAction.values(), defaulting to 0.
        workManager.getWorkInfosByTag(FocusNetworkWorker::class.java.name).get()
            .associate { it.id to workManager.workDatabase.workSpecDao().getWorkSpec(it.id.toString())!!.input }
            .filterValues { it.keyValueMap.isNotEmpty() }
            .mapValues { (_, input) ->
                NetworkFocusAction.values()[input.getInt("action", 0)] to input.getStringArray("uuids")!!.toList()
            }
    }

    private companion object {
        /**
         * One minute in milliseconds, the unit of the dial and of segment times.
         */
        const val MINUTE = 60_000L
    }
}
