/*
 * Drives the Statistics tab of the launched app under Robolectric. Each test seeds timer entries
 * through the repository, opens the tab, and reads totals, labels and mood icons back from the
 * bound card views. openStatistics seeds a fixed day, card and info pull a period card and a
 * labelled figure out of it, and shareWith walks the share dialog until the system chooser intent
 * is recorded. The export tests check the chooser's wrapped send intent, the file written under
 * the cache folder and its FileProvider URI; CSV export is expected to reach the chooser only for
 * a paid account signed in against a local BackendServer.
 */
package com.beldevia.ticktime.phone.timeline

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beldevia.backend.BackendServer
import com.beldevia.backend.markPaidForTest
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.statistics.ShareFragment
import com.beldevia.ticktime.phone.screens.statistics.StatisticsFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Inheriting MiddayTest puts local time near 13:00, so today's 9:00–11:00 entries have already
 * ended and yesterday's 20:00–22:00 lies a whole day back.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StatisticsTest : MiddayTest() {

    /** Work 9:00-10:00 (mood 4) and Road 10:30-11:00 (mood 2) today, Work 20:00-22:00 yesterday. */
    private fun openStatistics(): Pair<RootActivity, View> {
        // The app is launched before seeding because seededTimers waits for the timers the app
        // creates on its first start; the first two serve as Work and Road.
        val activity = launchRoot().get()
        val (work, road) = seededTimers()
        record(work, at(0, 9), at(0, 10), mood = 4)
        record(road, at(0, 10, 30), at(0, 11), mood = 2)
        // A yesterday entry, so the Today and Yesterday cards differ and the longer periods can
        // sum both days.
        record(work, at(1, 20), at(1, 22))
        activity.openTab(R.id.statistics)
        val view = activity.fragment<StatisticsFragment>().requireView()
        // The list fills asynchronously, and waiting for at least one item keeps card(0) from
        // failing on a missing view holder.
        idleUntil { view.findViewById<RecyclerView>(R.id.rvStatistic).adapter!!.itemCount > 0 }
        return activity to view
    }

    /**
     * Goes through itemAt, which scrolls and lays out the list so the holder at that position
     * exists before its views are read.
     */
    private fun View.card(position: Int) = findViewById<RecyclerView>(R.id.rvStatistic).itemAt(position)

    private fun View.info(label: String): String {
        // Labels and values are paired by index, so both lists must come out in the same order; a
        // label that is not shown gives indexOf -1 and the lookup throws.
        val labels = texts(R.id.tvLabel)
        return texts(R.id.tvValue)[labels.indexOf(label)]
    }

    /** The share chooser among the activities started so far. */
    private fun RootActivity.startedChooser(): Intent? =
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }

    /** Opens the share dialog, taps [button] in it and waits for the chooser it starts. */
    private fun RootActivity.shareWith(statistics: View, button: Int): Intent {
        // Idling after the click lets the ShareFragment attach before it is searched for.
        statistics.findViewById<View>(R.id.share).performClick()
        idle()
        supportFragmentManager.find(ShareFragment::class.java)!!.requireView().findViewById<View>(button).performClick()
        var chooser: Intent? = null
        // Each poll drains Robolectric's queue of started activities and discards any that is not
        // a chooser, until the chooser appears.
        idleUntil { chooser = startedChooser(); chooser != null }
        return chooser!!
    }

    @Test
    fun statisticsTabOpensOnceAnEntryExists() {
        val activity = launchRoot().get()
        val pager = activity.findViewById<ViewPager2>(R.id.vpMain)
        activity.openTab(R.id.statistics)
        // With no entries the tab is refused: the pager stays on page 0 and a toast explains why.
        assertEquals(0, pager.currentItem)
        assertEquals("No statistics yet", ShadowToast.getTextOfLatestToast())

        record(seededTimers()[0], at(0, 9), at(0, 10))
        activity.openTab(R.id.statistics)
        // After one entry, the same tap is expected to move the pager to page 4.
        idleUntil { pager.currentItem == 4 }
    }

    @Test
    fun totalsPerTimerForEachPeriodWithNoInfoTimeAndAverages() {
        // With this preference on, each card is expected to show a "No data" row holding the
        // untracked time.
        koin.get<IAppPreferences>().setStatusUnusedTime(true)
        val (_, view) = openStatistics()

        val today = view.card(0)
        idleUntil { today.texts(R.id.tvTimerName).size >= 3 }
        assertEquals("Today", today.texts(R.id.tvDate).single())
        assertEquals(listOf("Work", "Road", "No data"), today.texts(R.id.tvTimerName).take(3))
        // The untracked time is the rest of the day: 24h − 1h − 30m = 22:30:00.
        assertEquals(listOf("01:00:00", "00:30:00", "22:30:00"), today.texts(R.id.tvTimerCounter).take(3))
        // Total is 1h + 30m = 1h 30m, Focus is 0m because no focus segments were added, and
        // Interval counts the two entries.
        assertEquals(listOf("1h 30m", "0m", "2"), listOf("Total", "Focus", "Interval").map { today.info(it) })
        // Moods 4 and 2 are expected to show as one icon, ic_emo_3, their mean.
        val mood = today.shown(R.id.ivEmotion).single() as ImageView
        assertEquals(R.drawable.ic_emo_3, shadowOf(mood.drawable).createdFromResId)

        val yesterday = view.card(1)
        assertEquals("Yesterday", yesterday.texts(R.id.tvDate).single())
        assertEquals(listOf("Work", "No data"), yesterday.texts(R.id.tvTimerName).take(2))
        assertEquals("2h", yesterday.info("Total"))
        // Reading card 0 again after card(1) scrolled the list checks that the first card still
        // binds to Today.
        assertEquals("Today", view.card(0).texts(R.id.tvDate).single())

        val tabs = view.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutStatistics)
        // Tabs 1 to 3 are week, month and year, and each is compared against the matching Calendar
        // field.
        listOf(Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR).forEachIndexed { index, field ->
            tabs.getTabAt(index + 1)!!.select()
            // Yesterday noon shares the period with now unless today began a new week, month or
            // year. If it does share it, the total is 1h 30m + 2h = 3h 30m over 3 entries;
            // otherwise only today's 2 entries count.
            val together = Calendar.getInstance().apply { timeInMillis = at(1, 12) }.get(field) ==
                Calendar.getInstance().get(field)
            val total = if (together) "3h 30m" else "1h 30m"
            idleUntil { view.card(0).info("Total") == total }
            assertEquals(if (together) "3" else "2", view.card(0).info("Interval"))
        }
    }

    @Test
    fun pngExportIsSharedThroughTheFileProvider() {
        val (activity, view) = openStatistics()
        val chooser = activity.shareWith(view, R.id.btnSharePng)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the image travels as
        // that intent's EXTRA_STREAM URI.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "com.beldevia.fileprovider", "image/png"), listOf(chooser.action, share.action, uri.authority, share.type))
        val file = File(activity.cacheDir, "shared/statistic.png")
        // The first four bytes are the PNG signature, so an actual PNG image was written rather
        // than an empty file.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), file.readBytes().copyOf(4))
        // The shared URI must be the one FileProvider derives for that cache file under the app's
        // authority.
        assertEquals(androidx.core.content.FileProvider.getUriForFile(activity, "com.beldevia.fileprovider", file), uri)
    }

    @Test
    fun csvExportIsGatedByDataExport() {
        val (activity, view) = openStatistics()
        view.findViewById<View>(R.id.share).performClick()
        idle()
        val dialog = activity.supportFragmentManager.find(ShareFragment::class.java)!!.requireView()
        // A free user sees exactly one premium marker in the dialog.
        assertEquals(1, dialog.shown(R.id.tvSharePremium).size)
        dialog.findViewById<View>(R.id.btnShareCSV).performClick()
        idle()

        // The CSV tap opens the auth dialog instead, writes no file and starts no chooser.
        assertFalse(activity.supportFragmentManager.find(AuthDialogFragment::class.java) == null)
        assertFalse(File(activity.cacheDir, "shared/statistic.csv").exists())
        assertNull(activity.startedChooser())
    }

    @Test
    fun csvExportOfAPaidUserIsSharedThroughTheFileProvider() {
        // The local server's base URL is published in the ticktime.base_url property before the
        // first request is made.
        val server = BackendServer(0).start().also { System.setProperty("ticktime.base_url", it.baseUrl) }
        try {
            val ann = UserDataRequest(email = "ann@example.com", password = "secret123")
            val auth = koin.get<IAuthorizationRepository>()
            // Order matters here. The account must exist on the server before it can be marked
            // paid, and signing in afterwards lets the client pick up the paid state. Each call
            // blocks the test thread until it finishes.
            runBlocking(Dispatchers.IO) { auth.signup(ann) }
            server.markPaidForTest(ann.email)
            runBlocking(Dispatchers.IO) { auth.signin(ann) }
            // FileProvider keeps the roots it read in a static map, which outlives this test's cache folder.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // Statistics are opened only after sign-in, so the share dialog sees the paid account.
            val (activity, view) = openStatistics()
            val uri = activity.shareWith(view, R.id.btnShareCSV).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            val file = File(activity.cacheDir, "shared/statistic.csv")
            assertEquals(FileProvider.getUriForFile(activity, "com.beldevia.fileprovider", file), uri)
            // The CSV must contain the name of a timer that has entries.
            assertTrue(file.readText().contains("Work"))
        } finally {
            // Stopping the server in finally releases it even when an assertion fails.
            server.stop()
        }
    }
}
