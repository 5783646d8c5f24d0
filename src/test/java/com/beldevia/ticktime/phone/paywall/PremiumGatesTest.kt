package com.beldevia.ticktime.phone.paywall

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.navigation.PremiumDialogScreen
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.countrychange.CountryChangeFragment
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.settings.auth.AuthenticationFragment
import com.beldevia.ticktime.phone.screens.settings.premium.PremiumDialogFragment
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.ticktime.phone.screens.statistics.ShareFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Each premium gate holds for an unpaid user: signed in, the premium banner; signed out, the sign-in dialog. */
@RunWith(RobolectricTestRunner::class)
class PremiumGatesTest : ServerTest() {
    private lateinit var root: RootActivity

    private fun launch() = launchRoot().get().also { root = it }

    private fun tab(id: Int) {
        root.findViewById<BottomNavigationView>(R.id.bnvMain)!!.selectedItemId = id
        idle(20)
    }

    private fun newTimer() = TimerData(name = "Mine", iconColor = 0x3366FF, iconId = "book").also { timer ->
        runIO { koin.get<ITimerRepositoryK>().createTimer(timer) }
    }

    @Test
    fun signedOutTheSubscribeBannerAsksToSignIn() {
        launch().openDrawer()
        root.screen.click(R.id.navBannerContainer)
        root.shown<AuthDialogFragment>()!!.requireView().click(R.id.positiveBtn)
        idleUntil { root.shown<AuthenticationFragment>() != null }
    }

    @Test
    fun aTimerPastTheFreeNumber() {
        newTimer() // the sixth, after the five the app starts with
        launch().screen.click(R.id.addTimer)
        idleUntil { root.shown<AuthDialogFragment>() != null }
    }

    @Test
    fun aHabitPastTheFreeNumberAndTheBannerLeadsToTheRegionChoice() {
        runIO {
            for (id in listOf("h1", "h2")) koin.get<IHabitRepository>().saveHabit(Habit(
                id = id, name = "Water", color = "#2196F3", iconId = "water_50", repeatDays = HabitRepeatDays(repeatDays = 0b1111111),
                finishDate = null, notifications = listOf(), goalType = HabitGoalType.REPEATS, goal = 8,
                repeatEntityName = "glass", timerId = null, habitDurationType = 1,
            ))
        }
        signUp()
        launch()
        idle(20)
        root.screen.clickRow(R.id.item_habit_add_main)
        root.shown<PremiumBannerFragment>()!!.requireView().click(R.id.positiveBtn)
        idleUntil { root.shown<CountryChangeFragment>() != null }
    }

    @Test
    fun historyPastTheFreeWindow() {
        signUp()
        launch()
        tab(R.id.timeline)
        // The week strip starts two weeks back: its first day is past the free window (today and yesterday).
        root.findViewById<RecyclerView>(R.id.weekRecycler)!!.getChildAt(0).performClick()
        idle()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.blockSubscription)!!.visibility)
        root.screen.click(R.id.btnSubscription)
        idleUntil { root.shown<PremiumBannerFragment>() != null }
    }

    @Test
    fun csvExport() {
        val timer = newTimer()
        runIO {
            val timers = koin.get<ITimerRepositoryK>()
            timers.startSegment(timer.uuid, System.currentTimeMillis() - 3_600_000)
            timers.stopAllActiveSegmentsExcept("")
        }
        launch()
        tab(R.id.statistics)
        root.screen.click(R.id.share)
        root.shown<ShareFragment>()!!.requireView().click(R.id.btnShareCSV)
        idleUntil { root.shown<AuthDialogFragment>() != null }
    }

    @Test
    fun syncIsNotStarted() {
        signUp()
        newTimer()
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        launch().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // online, as the system tells
        root.openDrawer() // which asks for a full sync
        idle(20)
        assertTrue(WorkManager.getInstance(root).getWorkInfosByTag("sync_tag").get().isEmpty())
    }

    @Test
    fun thePremiumDialogLeadsToTheRegionChoice() {
        launch()
        // Nothing in the app opens this dialog (the gates use the banner): opened by the navigator.
        koin.get<ApplicationNavigator>().showDialogFragment(PremiumDialogScreen("premium"))
        idle()
        root.shown<PremiumDialogFragment>()!!.requireView().click(R.id.btnPremiumBuy)
        idleUntil { root.shown<CountryChangeFragment>() != null && root.shown<PremiumDialogFragment>() == null }
    }
}
