/*
 * Launches RootActivity under Robolectric without a backend server and checks which fragment sits
 * where by reading the fragment managers directly. container() gives the activity's top fragment.
 * tabScreen() goes through PagerFragment to the resumed page and then to that page's own
 * container. Tests move by clicking views or pressing back, then assert on fragment classes,
 * toasts, started intents or app state. The drawer tests call drawFrames after each open or close
 * so the slide completes. One test swaps the feature config provider through koin.loadModules
 * before launching.
 */
package com.beldevia.ticktime.phone.screens.root

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.net.ConnectivityManager
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureConfigsProvider
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.settings.about.AboutFragment
import com.beldevia.ticktime.phone.screens.settings.auth.AuthenticationFragment
import com.beldevia.ticktime.phone.screens.focus.FocusFragment
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.screens.mainactivity.adapter.ItemTimerMain
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.screens.statistics.StatisticsFragment
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.TimelineFragment
import com.mikepenz.fastadapter.FastAdapter
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shell as a user meets it: start, bottom tabs with their history, drawer, force update. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    /**
     * fragmentContainer holds either PagerFragment with the tabs or a full-screen drawer
     * destination such as AboutFragment or AuthenticationFragment.
     */
    private fun RootActivity.container(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** The root screen of the tab on show (the one page the pager keeps resumed). */
    private fun RootActivity.tabScreen(): Fragment? = (container() as? PagerFragment)?.childFragmentManager?.fragments
        ?.singleOrNull { it.isResumed }?.childFragmentManager?.findFragmentById(R.id.fragmentContainerPage)

    private fun RootActivity.tab(menuId: Int) {
        // Clicks the bottom bar's menu item view by id, so the tab switch goes through the same
        // click path as a tap.
        findViewById<View>(menuId).performClick()
        idle()
    }

    /** Robolectric draws nothing by itself; the drawer slides only while frames are drawn. */
    private fun RootActivity.drawFrames() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
    }

    /**
     * The drawer is checked at its START edge.
     */
    private fun RootActivity.drawerOpen() = findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)

    @Test
    fun freshStartShowsSeededTimersOnMainTabAndAsksForNotifications() {
        val activity = launchRoot().get()
        val names = {
            val list = activity.tabScreen()?.view?.findViewById<RecyclerView>(R.id.timerRecycler)?.adapter as? FastAdapter<*>
            (0 until (list?.itemCount ?: 0)).mapNotNull { (list!!.getItem(it) as? ItemTimerMain)?.timer?.timer?.name }
        }
        // Seeded timers load asynchronously, so the test polls until the adapter holds at least
        // one ItemTimerMain.
        idleUntil { names().isNotEmpty() }
        assertTrue(activity.tabScreen() is MainFragment)
        // Checks the exact order of the timers a fresh install seeds; list items of other types
        // map to null and are dropped by mapNotNull.
        assertEquals(listOf("Work", "Road", "Communication", "Sleep", "Rest"), names())
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun tabsShowTheirRootScreensAndBackGoesThroughTheTabHistory() {
        val activity = launchRoot().get()
        // The statistics tab needs tracked time (see statisticsTabStaysClosedWithoutTrackedTime),
        // so a 60-second segment is written first, from 1 000 ms to 61 000 ms, on the first seeded
        // timer.
        runBlocking(Dispatchers.IO) {
            val timers = koin.get<ITimerRepositoryK>()
            val segment = timers.startSegment(timers.allTimersFlow().first { it.isNotEmpty() }.first().uuid, 1_000L)
            timers.updateSegment(timers.getSegmentById(segment!!)!!.copy(segmentStop = 61_000L))
        }
        activity.tab(R.id.focus)
        assertTrue(activity.tabScreen() is FocusFragment)
        activity.tab(R.id.timeline)
        assertTrue(activity.tabScreen() is TimelineFragment)
        activity.tab(R.id.statistics)
        assertTrue(activity.tabScreen() is StatisticsFragment)

        // Back walks the tab history in reverse: statistics, then timeline, then focus, then main.
        // After three presses the activity is still not finishing.
        activity.onBackPressed(); idle()
        assertTrue(activity.tabScreen() is TimelineFragment)
        activity.onBackPressed(); idle()
        assertTrue(activity.tabScreen() is FocusFragment)
        activity.onBackPressed(); idle()
        assertTrue(activity.tabScreen() is MainFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun statisticsTabStaysClosedWithoutTrackedTime() {
        val activity = launchRoot().get()
        activity.tab(R.id.statistics)
        // With no segments, the statistics click leaves the main tab in place and shows the
        // empty-statistics toast instead.
        assertTrue(activity.tabScreen() is MainFragment)
        assertEquals(activity.getString(R.string.show_basic_emptyStatisticsMessage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun drawerItemOpensItsScreenAndBackClosesIt() {
        val activity = launchRoot().get()
        activity.tabScreen()!!.requireView().findViewById<View>(R.id.settings).performClick()
        activity.drawFrames()
        assertTrue(activity.drawerOpen())

        // Menu rows are matched by title against the string resource; single fails unless exactly
        // one visible row matches.
        val menu = activity.findViewById<RecyclerView>(R.id.navBtnRecycler)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.navMenuItemTitle).text.toString() == activity.getString(R.string.nav_about_app_title) }
            .performClick()
        idle()
        // Frames are drawn again so the drawer's closing slide completes before drawerOpen is
        // checked.
        activity.drawFrames()
        assertTrue(activity.container() is AboutFragment)
        assertFalse(activity.drawerOpen())

        // Back from About restores the pager, with the main tab as its resumed page.
        activity.onBackPressed(); idle()
        assertTrue(activity.container() is PagerFragment)
        assertTrue(activity.tabScreen() is MainFragment)
    }

    @Test
    fun signInEntryOfTheDrawerOpensAuthentication() {
        val activity = launchRoot().get()
        activity.tabScreen()!!.requireView().findViewById<View>(R.id.settings).performClick()
        activity.drawFrames()
        // This test never signs in, so the drawer shows its sign-in entry.
        activity.findViewById<View>(R.id.navMenuItemAuthBtn).performClick()
        idle()
        activity.drawFrames()
        assertTrue(activity.container() is AuthenticationFragment)
        assertFalse(activity.drawerOpen())
    }

    @Test
    fun networkChangesReachTheAppState() {
        val activity = launchRoot().get()
        val state = koin.get<IApplicationStateRepository>()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The first broadcast uses Robolectric's default active network, which reads as connected;
        // clearing the active network info makes the second broadcast read as disconnected.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)); idle()
        assertTrue(state.isNetworkConnected())
        connectivity.setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)); idle()
        assertFalse(state.isNetworkConnected())
    }

    @Test
    fun forceUpdateToggleShowsDialogThatOpensTheStore() {
        // The app's debug provider: a toggle nobody has set reads as on.
        koin.loadModules(listOf(module { single<IFeatureConfigsProvider> { DebugFeatureConfigsProvider(get(), get()) } }), allowOverride = true)
        val activity = launchRoot().get()
        // The force-update dialog is already up right after launch; its OK button is what starts
        // the store intent.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.exitAlertOkBtn).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }
}
