/*
 * Exercises the screens behind the drawer items, account deletion against a local BackendServer,
 * and the rating prompt shown at launch. openDrawerItem and startedIntent from the settings kit do
 * the navigation and read the activity the app asked to start. Dialogs are read through
 * latestDialog. Tests that need the backend start it and set ticktime.base_url before the auth
 * repository is fetched from koin, and tearDown stops the server after every test.
 */
package com.beldevia.ticktime.phone.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beldevia.backend.BackendServer
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.model.system.IAppPreferences
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.settings.notifications.GeneralSettingsFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The drawer's screens and the app-rate prompt, from the start. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    /**
     * Null unless a test starts the backend, and tearDown stops it only when set.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun generalSettingsSwitchesAreSavedAndDeleteIsOnlyForAccounts() {
        val root = launchRoot()
        val activity = root.get()
        activity.openDrawerItem("Settings")
        assertTrue(activity.current is GeneralSettingsFragment)
        val prefs = koin.get<IAppPreferences>()
        val notifications = prefs.notifications()
        val unusedTime = prefs.unusedTime()
        // Each click flips its stored preference, so the values read back must be the negations of
        // the ones read first.
        activity.findViewById<View>(R.id.switchNotifications).performClick()
        activity.findViewById<View>(R.id.switchUnusedTime).performClick()
        assertEquals(!notifications, prefs.notifications())
        assertEquals(!unusedTime, prefs.unusedTime())
        // With no signed-in account, the delete button stays hidden.
        assertFalse(activity.findViewById<View>(R.id.btnDeleteAccount).isShown)

        // Rebuilt as on a rotation, the screen keeps what was switched.
        val rebuilt = root.recreate().get().also { idle() }
        assertEquals(!notifications, prefs.notifications())
        assertEquals(!unusedTime, prefs.unusedTime())
        // The recreated screen's switch must show the flipped preference, not the layout's
        // default.
        assertEquals(!notifications, rebuilt.findViewById<CompoundButton>(R.id.switchNotifications).isChecked)
    }

    @Test
    fun deleteAccountSignsOut() {
        // The server's baseUrl goes into ticktime.base_url before any request is made, so the
        // signup below and the later delete use this server.
        server = BackendServer(0).start().also { System.setProperty("ticktime.base_url", it.baseUrl) }
        val auth = koin.get<IAuthorizationRepository>()
        // Signs up before launch so the settings screen finds an account and shows the delete
        // button.
        runBlocking(Dispatchers.IO) { auth.signup(UserDataRequest(email = "ann@example.com", password = "secret123")) }
        val activity = launchRoot().get()
        activity.openDrawerItem("Settings")
        activity.findViewById<View>(R.id.btnDeleteAccount).apply { assertTrue(isShown) }.performClick()
        idleUntil { !auth.isAuthorizationState && ShadowToast.getTextOfLatestToast() != null } // the toast follows the sign-out
        assertEquals("Your account has been deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackComposesAMail() {
        val activity = launchRoot().get()
        activity.openDrawerItem("Feedback")
        activity.findViewById<View>(R.id.btnEmail).performClick()
        // startedIntent unwraps a chooser, so the mail intent itself is checked.
        val mail = activity.startedIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:feedback@app.example"), mail.data)
        assertEquals("TickTime feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheSite() {
        val activity = launchRoot().get()
        activity.openDrawerItem("About")
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.tvAppVersion).text)
        activity.findViewById<View>(R.id.icBeldeVia).performClick()
        val site = activity.startedIntent()
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(Uri.parse("http://studio.example"), site.data)
    }

    @Test
    fun lowRatingLeadsToMail() {
        // Two stars lead to the feedback message instead of the store, and its positive button
        // composes the same mail as the feedback screen.
        val activity = rateAfterThreeDays(2f)
        assertEquals("Tell us what we can do better.", latestDialog.findViewById<TextView>(android.R.id.message).text)
        (latestDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Uri.parse("mailto:feedback@app.example"), activity.startedIntent().data)
    }

    @Test
    fun highRatingLeadsToTheStorePage() {
        // A high rating makes the prompt's follow-up dialog open the store page for the app's
        // package.
        val activity = rateAfterThreeDays(null)
        (latestDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val store = activity.startedIntent()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.beldevia.ticktime"), store.data)
    }

    /** Starts the app three days after its first launch and rates it in the prompt (untouched: 5 stars). */
    private fun rateAfterThreeDays(rating: Float?): RootActivity {
        // Back-dates FIRST_LAUNCH by three days so the prompt appears at this launch. commit
        // writes synchronously, so the value is stored before launchRoot.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_preferences", Context.MODE_PRIVATE).edit()
            .putLong("FIRST_LAUNCH", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit()
        val activity = launchRoot().get()
        // The dialog on top after launch must be the rate prompt. Its title is read from
        // appcompat's alertTitle view.
        val prompt = latestDialog as AlertDialog
        assertEquals("Rate the app", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        rating?.let { prompt.findViewById<RatingBar>(R.id.ratingBar)!!.rating = it }
        // Sending the rating replaces latestDialog with the follow-up dialog that the calling test
        // then reads.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return activity
    }
}
