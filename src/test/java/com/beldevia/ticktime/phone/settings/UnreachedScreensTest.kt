/*
 * Opens screens that no normal tap path reaches, by handing their Screen objects to the navigator
 * from koin. It then checks what each shows, which intent it starts and where back navigation
 * lands. One test runs a local BackendServer and another sets ticktime.debug_build, and tearDown
 * undoes both after every test. The settings-sheet tests rate by sending raw touch events to the
 * rating bar. The hint test reads its result back from ScreenResultsBuffer.
 */
package com.beldevia.ticktime.phone.settings

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.backend.BackendServer
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.habits.HabitsFeatureToggle
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.navigation.DebugPanelScreen
import com.beldevia.ticktime.phone.navigation.HintScreens
import com.beldevia.ticktime.phone.navigation.OnboardingScreen
import com.beldevia.ticktime.phone.navigation.PayWithSimDialogScreen
import com.beldevia.ticktime.phone.navigation.ProfileScreen
import com.beldevia.ticktime.phone.navigation.SettingsScreen
import com.beldevia.ticktime.phone.navigation.TooManyTimersScreen
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.screens.paywithsim.PayWithSimFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.settings.timers.TimerSettingsFragment
import com.beldevia.ticktime.phone.screens.toomanytimersactivity.TooManyTimersFragment
import com.beldevia.ticktime.phone.util.AppRateUtil
import com.beldevia.ticktime.phone.util.HintHelper
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens nothing in the flow opens, opened through their Screen classes with the app's navigator. */
@RunWith(RobolectricTestRunner::class)
class UnreachedScreensTest {
    /**
     * A getter, so koin is asked on each use after launchRoot.
     */
    private val navigator get() = koin.get<ApplicationNavigator>()
    /**
     * Set only by the profile test.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // System properties are global to the JVM, so clearing this keeps the debug flag from
        // reaching the next test.
        System.clearProperty("ticktime.debug_build")
    }

    @Test
    fun onboardingOpensTheAccountAndEndsOnThePagerRoot() {
        val activity = launchRoot().get()
        navigator.navigateTo(OnboardingScreen)
        idle()
        // Subscribe starts the external profile intent and also ends onboarding on the pager, with
        // an empty back stack.
        activity.findViewById<View>(R.id.btnSubscribe).performClick()
        idle()
        assertEquals(Uri.parse("http://instagram.com/_u/demo_account"), activity.startedIntent().data)
        assertTrue(activity.current is PagerFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun tooManyTimersGoesBack() {
        val activity = launchRoot().get()
        navigator.navigateTo(TooManyTimersScreen())
        idle()
        assertTrue(activity.current is TooManyTimersFragment)
        // The toolbar's back arrow must return to the pager.
        activity.toolbarBack(R.id.toolbarTooMany)
        assertTrue(activity.current is PagerFragment)
    }

    @Test
    fun payWithSimDialogLeadsToItsScreen() {
        val activity = launchRoot().get()
        // Shown as a dialog fragment under the tag pay_with_sim, which the lookup below uses.
        navigator.showDialogFragment(PayWithSimDialogScreen("pay_with_sim"))
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("pay_with_sim") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btLearnMore).performClick()
        idle()
        assertTrue(activity.current is PayWithSimFragment)
        // Opening the screen from Learn more also removes the dialog.
        assertFalse(dialog.isAdded)
        activity.toolbarBack(R.id.toolbarPayWithSim)
        assertTrue(activity.current is PagerFragment)
    }

    @Test
    fun settingsSheetHighRatingAsksForAReviewAndItemsOpenTheirScreens() {
        val activity = openSettingsAndRate(stars = 5)
        // Five stars shows the thanks text and sets AppRateUtil.doNotShowFlag.
        assertTrue(activity.findViewById<View>(R.id.tvRateThx).isShown)
        assertTrue(koin.get<AppRateUtil>().doNotShowFlag)
        val list = activity.findViewById<RecyclerView>(R.id.rvSettings)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle)?.text == "Timers" }.performClick()
        idle()
        assertTrue(activity.current is TimerSettingsFragment)
    }

    @Test
    fun settingsSheetLowRatingIsStoredWithItsComment() {
        val activity = openSettingsAndRate(stars = 2, comment = "Too many taps")
        assertTrue(activity.findViewById<View>(R.id.tvRateThx).isShown)
        // A low rating and its comment are stored as the last document in the Firestore reviews
        // collection.
        assertEquals(
            mapOf("rating" to 2f, "review" to "Too many taps"),
            FirebaseFirestore.getInstance().collection("reviews").documents.last()
        )
    }

    @Test
    fun profileShowsTheAccountEmail() {
        server = BackendServer(0).start().also { System.setProperty("ticktime.base_url", it.baseUrl) }
        runBlocking(Dispatchers.IO) {
            // Signs up before launch so the profile screen has an account email to show.
            koin.get<IAuthorizationRepository>().signup(UserDataRequest(email = "bob@example.com", password = "secret123"))
        }
        val activity = launchRoot().get()
        navigator.navigateTo(ProfileScreen())
        idle()
        assertEquals("bob@example.com", activity.findViewById<EditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun debugPanelSwitchesFeatureTogglesAndRefusesANonNumberCount() {
        // Set before launchRoot so the app starts as a debug build. tearDown clears it.
        System.setProperty("ticktime.debug_build", "true")
        val activity = launchRoot().get()
        val habits = koin.get<HabitsFeatureToggle>()
        // Habits starts enabled, and the Disabled button on its row in the panel must switch it
        // off.
        assertTrue(habits.isEnabled())
        navigator.navigateTo(DebugPanelScreen())
        idle()
        val features = activity.findViewById<RecyclerView>(R.id.rvFeatures)
        (0 until features.childCount).map { features.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvFeatureName).text == "Habits" }
            .findViewById<View>(R.id.rbDisabled).performClick()
        idle()
        assertFalse(habits.isEnabled())

        val count = activity.findViewById<TextView>(R.id.tvEntriesCount)
        // A non-number count adds nothing, so the counter stays at 0. A count of 3 then adds three
        // entries.
        activity.findViewById<EditText>(R.id.etCount).setText("many")
        activity.findViewById<View>(R.id.btAddSegments).performClick()
        idle()
        assertEquals("0", count.text.toString())
        activity.findViewById<EditText>(R.id.etCount).setText("3")
        activity.findViewById<View>(R.id.btAddSegments).performClick()
        idleUntil { count.text.toString() == "3" }

        // Apply restarts RootActivity, which startedIntent reads back as the started component.
        activity.findViewById<View>(R.id.btApply).performClick()
        assertEquals(RootActivity::class.java.name, activity.startedIntent().component!!.className)
    }

    @Test
    fun hintShowsTheTextsTheCodeGivesAndReportsItsDismissal() {
        val activity = launchRoot().get()
        val hint = HintHelper.mainHints.first()
        // Passes the first main hint's own fields, so the shown title and message come from that
        // hint's resources.
        navigator.showDialogFragment(HintScreens("hint", hint.type, hint.gravity, hint.x, hint.y, hint.titleRes, hint.messageRes))
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("hint") as DialogFragment
        assertEquals("Edit a timer", dialog.requireView().findViewById<TextView>(R.id.tvHintTitle).text)
        assertEquals("Swipe a timer to edit it", dialog.requireView().findViewById<TextView>(R.id.tvHintMessage).text)
        // Tapping anywhere on the hint dismisses it and posts true as its result.
        dialog.requireView().findViewById<View>(R.id.rootHint).performClick()
        idle()
        assertFalse(dialog.isAdded)
        // The result is keyed by Boolean's class name and the dialog's tag.
        val result = koin.get<ScreenResultsBuffer>().getResultLD<Boolean>(Boolean::class.java.name, "hint")
        assertEquals(true, result.value?.content())
    }

    /** Opens the old settings sheet and sends its rate card with [stars] and [comment]. */
    private fun openSettingsAndRate(stars: Int, comment: String = ""): RootActivity {
        val activity = launchRoot().get()
        navigator.navigateTo(SettingsScreen())
        idle()
        val bar = activity.findViewById<View>(R.id.rbRate)
        // Aims at the middle of the chosen star, assuming five stars across the bar's width. With
        // width 500, five stars give x = 500 × 4.5 / 5 = 450 and two stars give 500 × 1.5 / 5 =
        // 150.
        val x = bar.width * (stars - 0.5f) / 5
        // A DOWN then an UP at the same point, vertically centred, is the tap the bar turns into a
        // rating.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, x, bar.height / 2f, 0))
        }
        activity.findViewById<EditText>(R.id.etRateComment).setText(comment)
        activity.findViewById<View>(R.id.btnRateSend).performClick()
        idle()
        return activity
    }

    private fun RootActivity.toolbarBack(toolbarId: Int) {
        val toolbar = findViewById<Toolbar>(toolbarId)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }
}
