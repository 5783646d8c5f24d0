/*
 * Each test seeds state through Koin repositories, and sometimes signs up against the ServerTest
 * server, before launchRoot. It then walks the UI with the PaywallKit helpers and ends by awaiting
 * the fragment the gate should show: reaching that fragment is the assertion, and a timeout in
 * idleUntil is the failure. Tests that never call signUp run signed out and end at
 * AuthDialogFragment. Signed-in tests end at PremiumBannerFragment or CountryChangeFragment. root
 * is filled by launch and then used by tab and every await.
 */
package com.beldevia.ticktime.phone.paywall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.settings.auth.AuthenticationFragment
import com.beldevia.ticktime.phone.screens.settings.premium.PremiumDialogFragment
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment
import com.beldevia.ticktime.phone.screens.statistics.ShareFragment
import com.beldevia.ticktime.phone.screens.statistics.StatisticsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each premium gate holds for an unpaid user: signed in, the premium banner; signed out, the sign-in dialog. */
@RunWith(RobolectricTestRunner::class)
class PremiumGatesTest : ServerTest() {
    private lateinit var root: RootActivity

    /**
     * Keeps the launched activity in root and also returns it, so callers can chain openDrawer or
     * screen.
     */
    private fun launch() = launchRoot().get().also { root = it }

    private fun tab(id: Int) {
        // Setting selectedItemId goes through the bottom bar's own selection handling, as a tap
        // would; idle lets the tab switch finish.
        root.findViewById<BottomNavigationView>(R.id.bnvMain)!!.selectedItemId = id
        idle()
    }

    /**
     * The uuid is not passed in; csvExport reads timer.uuid from the returned object to start a
     * segment on it.
     */
    private fun newTimer() = TimerData(name = "Mine", iconColor = 0x3366FF, iconId = "book").also { timer ->
        runIO { koin.get<ITimerRepositoryK>().createTimer(timer) }
    }

    @Test
    fun signedOutTheSubscribeBannerAsksToSignIn() {
        launch().openDrawer()
        root.screen.click(R.id.navBannerContainer)
        root.await<AuthDialogFragment>().click(R.id.positiveBtn)
        root.await<AuthenticationFragment>()
    }

    @Test
    fun aHabitPastTheFreeNumberAndTheBannerLeadsToTheRegionChoice() {
        runIO {
            // Two habits (h1, h2) with all seven low bits of repeatDays set are saved before
            // launch, so adding another exceeds the free number.
            for (id in listOf("h1", "h2")) koin.get<IHabitRepository>().saveHabit(Habit(
                id = id, name = "Water", color = "#2196F3", iconId = "water_50", repeatDays = HabitRepeatDays(repeatDays = 0b1111111),
                finishDate = null, notifications = listOf(), goalType = HabitGoalType.REPEATS, goal = 8,
                repeatEntityName = "glass", timerId = null, habitDurationType = 1,
            ))
        }
        signUp()
        // clickRow finds the add-habit row by its view type, scrolls the main list to it and
        // clicks it.
        launch().screen.clickRow(R.id.item_habit_add_main)
        root.await<PremiumBannerFragment>().click(R.id.positiveBtn)
        root.await<CountryChangeFragment>()
    }

    @Test
    fun historyPastTheFreeWindow() {
        signUp()
        launch()
        tab(R.id.timeline)
        // The week strip starts two weeks back: its first day is past the free window (today and yesterday).
        idleUntil { root.findViewById<RecyclerView>(R.id.weekRecycler)?.getChildAt(0) != null }
        root.findViewById<RecyclerView>(R.id.weekRecycler)!!.getChildAt(0).performClick()
        // blockSubscription becomes visible for a locked day; its btnSubscription opens the
        // premium banner.
        idleUntil { root.findViewById<View>(R.id.blockSubscription)!!.visibility == View.VISIBLE }
        root.screen.click(R.id.btnSubscription)
        root.await<PremiumBannerFragment>()
    }

    @Test
    fun csvExport() {
        val timer = newTimer()
        runIO {
            val timers = koin.get<ITimerRepositoryK>()
            // Starts a segment one hour (3 600 000 ms) before now; the next call stops it, so
            // statistics has tracked time to share.
            timers.startSegment(timer.uuid, System.currentTimeMillis() - 3_600_000)
            timers.stopAllActiveSegmentsExcept("")
        }
        // There is no signUp here, so the CSV gate ends at the sign-in dialog rather than the
        // banner.
        launch()
        tab(R.id.statistics)
        root.await<StatisticsFragment>().click(R.id.share)
        root.await<ShareFragment>().click(R.id.btnShareCSV)
        root.await<AuthDialogFragment>()
    }

    @Test
    fun thePremiumDialogLeadsToTheRegionChoice() {
        launch()
        // Nothing in the app opens this dialog (the gates use the banner): opened by the navigator.
        koin.get<ApplicationNavigator>().showDialogFragment(PremiumDialogScreen("premium"))
        root.await<PremiumDialogFragment>().click(R.id.btnPremiumBuy)
        // Both conditions are required: the buy button must open the region choice and also
        // dismiss the dialog.
        idleUntil { root.shown<CountryChangeFragment>() != null && root.shown<PremiumDialogFragment>() == null }
    }
}
