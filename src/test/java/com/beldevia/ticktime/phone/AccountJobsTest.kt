/*
 * Exercises sign-up, sign-in, password reset, the legal document, third-party sign-in, logout and
 * sync, starting from RootActivity's drawer and working against BackendServer. The server starts
 * when the test instance is built and publishes its address through the ticktime.base_url
 * property, so each test sets up any accounts it needs and then calls launchRoot. account and get
 * talk to the server directly through their own OkHttpClient, acting as another device. Screens
 * are checked through the fragment in fragmentContainer and the latest toast, with idleUntil
 * waiting for asynchronous results. Sync tests install WorkManager's test instance, run the tagged
 * sync work by meeting its constraints, and compare the server with the local repositories.
 */
package com.beldevia.ticktime.phone

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.beldevia.backend.BackendServer
import com.beldevia.backend.markPaidForTest
import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.focus_network.FocusNetworkRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.habits_network.IHabitNtRepository
import com.beldevia.ticktime.data.repository.timers_network.ITimerNtRepository
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.settings.auth.AuthenticationFragment
import com.beldevia.ticktime.phone.screens.settings.auth.DocType
import com.beldevia.ticktime.phone.screens.settings.auth.LegalDocsFragment
import com.beldevia.ticktime.phone.screens.settings.auth.PasswordFragment
import com.beldevia.ticktime.phone.screens.settings.auth.reset_password.ResetPasswordFragment
import com.beldevia.ticktime.phone.util.formatClock
import com.beldevia.ticktime.phone.views.TickTimeInputFieldView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account and sync jobs from the drawer of RootActivity, against the replacement server on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Starting the server in the initializer gives each test its own server, with the property set
     * before any test body runs.
     */
    private val server = BackendServer(0).start().also { System.setProperty("ticktime.base_url", it.baseUrl) }
    /**
     * A separate client, used only for direct server calls.
     */
    private val http = OkHttpClient()
    private val ann = "ann@example.com"
    /**
     * Assigned by each test from launchRoot, and read by every helper below.
     */
    private lateinit var activity: RootActivity
    /**
     * Records whether this test installed the test WorkManager, so tearDown resets the delegate
     * only in that case.
     */
    private var testWorkManager = false

    @After
    fun tearDown() {
        server.stop()
        // Resetting the delegate keeps the next test from getting this test's WorkManager.
        if (testWorkManager) WorkManagerImpl.setDelegate(null)
    }

    /** An account made on the server as another device would make it. */
    private fun account(email: String, verified: Boolean = true, paid: Boolean = false) {
        // Signs up through the signup endpoint with the shared password. It can then open the
        // verification link from the first mail and mark the account paid.
        val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        http.newCall(Request.Builder().url(server.baseUrl + "api/v1/auth/signup").post(body).build()).execute().close()
        // The link is the first run of non-space characters starting with http in the first mail
        // sent to that address.
        if (verified) get(Regex("http\\S+").find(server.mails(email).first())!!.value)
        if (paid) server.markPaidForTest(email)
    }

    /**
     * Returns only the status code. use closes the response.
     */
    private fun get(url: String, token: String? = null) = http.newCall(
        Request.Builder().url(url).apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { it.code }

    /** The system's sticky network broadcast, which the activity's receiver reads (the sync needs the network). */
    private fun online() = RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

    /**
     * Valid only after activity has been launched.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * The current screen is the fragment in the main container, so dialogs and nested fragments
     * are not included.
     */
    private val screen: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    /**
     * The text of Robolectric's latest toast, or null when no toast has been shown.
     */
    private val toast: String? get() = ShadowToast.getTextOfLatestToast()
    /**
     * Read from the Koin authorization repository on each access, so it always reflects the
     * current state.
     */
    private val signedIn get() = koin.get<IAuthorizationRepository>().isAuthorizationState

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * Two clicks: the settings button, then the drawer's sign-in item.
     */
    private fun openSignIn() {
        click(R.id.settings)
        click(R.id.navMenuItemAuthBtn)
    }

    private fun submitEmail(email: String) {
        view<EditText>(R.id.etEmail).setText(email)
        click(R.id.btnAuthEmail)
    }

    /**
     * The custom field wraps an EditText, and the text is set on that EditText directly.
     */
    private fun typePassword(id: Int, value: String) = view<TickTimeInputFieldView>(id).editText.setText(value)

    /**
     * Signs in an existing account with the password that account uses. It waits for the password
     * screen, then for the pager together with the signed-in state.
     */
    private fun signIn(email: String) {
        openSignIn()
        submitEmail(email)
        idleUntil { screen is PasswordFragment }
        typePassword(R.id.fieldPassword, "secret123")
        click(R.id.btnPassword)
        idleUntil { screen is PagerFragment && signedIn }
    }

    @Test
    fun signUpFromTheDrawer() {
        activity = launchRoot().get()
        openSignIn()
        submitEmail(ann)
        idleUntil { screen is PasswordFragment }
        assertEquals("Create a password", view<TextView>(R.id.tvTitle).text)
        typePassword(R.id.fieldPassword, "secret123")
        typePassword(R.id.fieldRepeatPassword, "secret123")
        // Clicked without idling so that the progress dialog can be seen.
        // executePendingTransactions adds it at once.
        view<View>(R.id.btnPassword).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))
        // Sign-up is complete once the pager is back and the progress dialog is gone.
        idleUntil { screen is PagerFragment && activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment") == null }
        idleUntil { view<TextView>(R.id.tvUserLogin).text == ann }
        assertTrue(view<View>(R.id.navLogoutBtn).isVisible)
        assertFalse(view<View>(R.id.navMenuItemAuthBtn).isVisible)
        // Sign-up sends exactly one mail, the verification mail.
        assertTrue(server.mails(ann).single().startsWith("Verify your email"))
    }

    @Test
    fun malformedEmailShortAndUnequalPasswordsAreRefused() {
        activity = launchRoot().get()
        openSignIn()
        // An address with no dot after the @ is refused with a toast, and the sign-in screen
        // stays.
        submitEmail("ann@example")
        assertEquals("Invalid e-mail", toast)
        assertTrue(screen is AuthenticationFragment)
        Thread.sleep(310) // past the button's 300 ms throttle
        submitEmail(ann)
        idleUntil { screen is PasswordFragment }
        // A 7-character password is refused, while the 9-character one below gets past that check.
        typePassword(R.id.fieldPassword, "secret1")
        typePassword(R.id.fieldRepeatPassword, "secret1")
        click(R.id.btnPassword)
        assertEquals("Invalid password", toast)
        typePassword(R.id.fieldPassword, "secret123")
        // Passwords that differ show the inline error instead of a toast, and the password screen
        // stays.
        typePassword(R.id.fieldRepeatPassword, "secret124")
        click(R.id.btnPassword)
        assertTrue(view<View>(R.id.tvError).isVisible)
        idle()
        assertTrue(screen is PasswordFragment)
        // No account was created, so the server sent no mail.
        assertTrue(server.mails(ann).isEmpty())
    }

    @Test
    fun signInWithAWrongThenTheRightPassword() {
        // The verified account already exists, so the password screen asks for its password with
        // no repeat field.
        account(ann)
        activity = launchRoot().get()
        openSignIn()
        submitEmail(ann)
        idleUntil { screen is PasswordFragment }
        assertEquals("Enter your password", view<TextView>(R.id.tvTitle).text)
        assertFalse(view<View>(R.id.fieldRepeatPassword).isVisible)
        typePassword(R.id.fieldPassword, "secret124")
        click(R.id.btnPassword)
        // The refusal comes back from the server asynchronously, so the test waits for the toast.
        idleUntil { toast == "Wrong e-mail or password" }
        assertTrue(screen is PasswordFragment)
        typePassword(R.id.fieldPassword, "secret123")
        click(R.id.btnPassword)
        idleUntil { screen is PagerFragment && view<TextView>(R.id.tvUserLogin).text == ann }
        // Free tariff: no tariff title, the subscribe banner instead.
        assertFalse(view<View>(R.id.navHeaderPaidTariffTitle).isVisible)
        assertTrue(view<View>(R.id.navBannerContainer).isVisible)
    }

    @Test
    fun unverifiedEmailBannerResendsTheLink() {
        // Paid, so the drawer's sync also asks for data and meets the server's 403.
        account(ann, verified = false, paid = true)
        online()
        activity = launchRoot().get()
        signIn(ann)
        // The unverified banner shows after sign-in. Clicking it asks the server to resend, which
        // makes the second mail awaited next.
        idleUntil { view<View>(R.id.nav_verified).isVisible }
        click(R.id.nav_verified)
        // The test then follows the newest link to verify the account.
        idleUntil { server.mails(ann).size == 2 }
        get(Regex("http\\S+").find(server.mails(ann).last())!!.value)
        // Once the account is verified, reopening the drawer must hide the banner.
        click(R.id.settings)
        idleUntil { !view<View>(R.id.nav_verified).isVisible }
    }

    @Test
    fun resetPasswordSendsTheLink() {
        account(ann)
        activity = launchRoot().get()
        openSignIn()
        // The reset link opens its own screen. Submitting returns to the sign-in screen once the
        // server has mailed the token.
        click(R.id.tvResetPassword)
        assertTrue(screen is ResetPasswordFragment)
        view<EditText>(R.id.etResetPassword).setText(ann)
        click(R.id.btnResetPassword)
        idleUntil { screen is AuthenticationFragment }
        assertTrue(server.mails(ann).last().startsWith("Password reset token"))
    }

    @Test
    fun legalDocumentOpensInTheWebView() {
        activity = launchRoot().get()
        openSignIn()
        val policy = view<TextView>(R.id.tvPolicy)
        val text = policy.text as Spanned
        // The policy text is a Spanned holding several ClickableSpans. The one that starts where
        // the Privacy Policy phrase begins is called directly with the TextView.
        text.getSpans(0, text.length, ClickableSpan::class.java).first { text.getSpanStart(it) == text.indexOf("Privacy Policy") }.onClick(policy)
        idle()
        assertTrue(screen is LegalDocsFragment)
        // The WebView must load a viewer URL followed by the policy's link.
        assertEquals("https://docs.google.com/viewer?url=" + DocType.POLICY.link, shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** Answers the sign-in service's screen (a stand-in) with what it was started with: its test account. */
    private fun answerSignInScreen() {
        // The sign-in button started an activity for a result. Its own intent is sent back as the
        // result data.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
        idleUntil { signedIn && screen is PagerFragment }
        assertTrue(view<View>(R.id.navLogoutBtn).isVisible)
    }

    @Test
    fun googleSignIn() {
        activity = launchRoot().get()
        openSignIn()
        // The button starts the provider's sign-in screen, which answerSignInScreen answers.
        click(R.id.btnAuthGoogle)
        answerSignInScreen()
    }

    @Test
    fun facebookSignIn() {
        activity = launchRoot().get()
        openSignIn()
        // The code hides this button ("disabled") but keeps its handler.
        click(R.id.btnAuthFB)
        answerSignInScreen()
    }

    @Test
    fun appleSignInInItsWebViewDialog() {
        activity = launchRoot().get()
        openSignIn()
        // The code hides this button ("disabled") but keeps its handler.
        click(R.id.btnAuthApple)
        // The button opens a dialog holding a WebView that loads the provider's authorize page.
        val webView = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.wvApple)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://appleid.apple.com/auth/authorize?"))
        // Apple's page ends by sending the WebView to the redirect address with its code.
        val redirect = Uri.parse("https://auth.example/?provider=apple&code=apple-code")
        // The WebViewClient is given the redirect by hand. The anonymous WebResourceRequest
        // carries the URL, whose provider and code query parameters the client reads.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Exchanging the code signs the user in and closes the dialog.
        idleUntil { signedIn && screen is PagerFragment }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun logoutAsksThenSignsOutAndWipesLocalData() {
        account(ann)
        activity = launchRoot().get()
        signIn(ann)
        val timers = koin.get<ITimerRepositoryK>()
        // A local timer that signing out must remove.
        runBlocking(Dispatchers.IO) { timers.createTimer(TimerData(uuid = "Mine", name = "Mine", iconColor = 0x3366FF, iconId = "book")) }
        // The access token from before logout, used later to confirm the server no longer accepts
        // it.
        val token = koin.get<AuthStateRepository>().token!!.accessToken
        click(R.id.navLogoutBtn)
        // exitAlertOkBtn leaves the user signed in, as asserted next. exitAlertCancelBtn is the
        // button that signs out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitAlertOkBtn).performClick()
        idle()
        assertTrue(signedIn)
        click(R.id.navLogoutBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitAlertCancelBtn).performClick()
        idleUntil { !signedIn && toast == "You have logged out" }
        // A 401 shows the old token no longer works on the server.
        assertEquals(401, get(server.baseUrl + "api/v1/users/show_me", token))
        // After the wipe, only the five default timers remain, as on a fresh install, and Mine is
        // gone.
        assertEquals(listOf("work", "car", "chat", "moon", "sofa"), runBlocking(Dispatchers.IO) { timers.fetchAll().map { it.iconId } })
        idleUntil { view<View>(R.id.navMenuItemAuthBtn).isVisible }
    }

    /** WorkManager's test instance: the app enqueues as usual, the network constraint is met here. */
    private fun useTestWorkManager() {
        // Each sync test calls this before launchRoot, so the app enqueues onto the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        testWorkManager = true
    }

    /** Meets the network constraint of the app's sync work until it has all ended and [done] holds. */
    private fun runSyncWork(done: suspend () -> Boolean) {
        // Each pass releases newly enqueued sync work. The loop ends only when every tagged job
        // has finished and done, run on IO, returns true. An empty work list counts as finished,
        // so done has to carry the real condition.
        val workManager = WorkManager.getInstance(activity)
        val driver = WorkManagerTestInitHelper.getTestDriver(activity)!!
        idleUntil {
            val work = workManager.getWorkInfosByTag("sync_tag").get()
            work.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { driver.setAllConstraintsMet(it.id) }
            work.all { it.state.isFinished } && runBlocking(Dispatchers.IO) { done() }
        }
    }

    /**
     * A REPEATS habit with a goal of 8 whose id and name are both the given id.
     */
    private fun habit(id: String) = Habit(
        id = id, name = id, color = "#2196F3", iconId = "water_50", repeatDays = HabitRepeatDays(repeatDays = 127),
        finishDate = null, notifications = listOf(540), goalType = HabitGoalType.REPEATS, goal = 8,
        repeatEntityName = null, timerId = null, habitDurationType = 0,
    )

    @Test
    fun syncUploadsLocalDataAndPullsTheServers() {
        // Taken before the sync, so the last-sync mark can be required to be no earlier than this.
        val start = System.currentTimeMillis()
        account(ann, paid = true)
        useTestWorkManager()
        online()
        activity = launchRoot().get()
        val timers = koin.get<ITimerRepositoryK>()
        val habits = koin.get<IHabitRepository>()
        // Local data made while signed out: a timer, a habit, and a segment from 1 000 ms carrying
        // one focus interval from 1 000 to 31 000 ms, which is 30 s long.
        val segment = runBlocking(Dispatchers.IO) {
            timers.createTimer(TimerData(uuid = "Local", name = "Local", iconColor = 0x3366FF, iconId = "book"))
            habits.saveHabit(habit("LocalHabit"))
            timers.startSegment("Local", 1_000L)!!.also { timers.addFocusSegment(FocusData("local-focus", 1_000L, 31_000L, it)) }
        }
        signIn(ann)
        val api = koin.get<ApplicationApi>()
        val appState = koin.get<IApplicationStateRepository>()
        // Waits for the uploaded habit, the uploaded focus interval, and a last-sync mark no
        // earlier than start.
        runSyncWork { api.getHabits(1, 100, null).items.isNotEmpty() && api.getFocusIntervalsById(segment, null, 1, 100).items.isNotEmpty() && appState.getLastTimeFlow().first() >= start }
        runBlocking(Dispatchers.IO) {
            assertTrue(api.getTimers(1, 100, null).items.any { it.id == "Local" })
            assertEquals(listOf(segment), api.getSegmentsByTimerId("Local", null, 1, 100).items.map { it.id })
            assertEquals(listOf("local-focus"), api.getFocusIntervalsById(segment, null, 1, 100).items.map { it.id })
            assertEquals(listOf("LocalHabit"), api.getHabits(1, 100, null).items.map { it.id })
        }
        val lastSync = runBlocking { appState.getLastTimeFlow().first() }
        // The drawer header shows the last sync time formatted by formatClock.
        idleUntil { view<TextView>(R.id.navHeaderSyncTime).text == formatClock(lastSync) }
        assertEquals("Premium", view<TextView>(R.id.navHeaderPaidTariffTitle).text)

        // Another device, a second later (the server and the app's sync mark count seconds), records a session.
        Thread.sleep(1_100)
        // The remote session starts at now. Its segment lasts 60 000 ms, and its focus interval
        // lasts 30 000 ms.
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            // Written through the network repositories, so this data is on the server only until
            // the next sync pulls it down.
            koin.get<ITimerNtRepository>().createTimer(TimerData(uuid = "Remote", name = "Remote", iconColor = 0x3366FF, iconId = "book"))
            koin.get<ITimerNtRepository>().createSegment(SegmentsData("remote-segment", now, now + 60_000L, "Remote"), false)
            koin.get<FocusNetworkRepository>().createInterval(FocusData("remote-focus", now, now + 30_000L, "remote-segment"))
            koin.get<IHabitNtRepository>().createHabit(habit("RemoteHabit"))
            koin.get<IHabitNtRepository>().createHabitSegment(HabitRepeat("remote-repeat", "RemoteHabit", 3, 86_400_000L))
        }
        // Opening the drawer again starts another sync.
        click(R.id.settings)
        runSyncWork { habits.getRepeatsForHabit("RemoteHabit").isNotEmpty() && timers.getFocusSegmentByTimerSegment("remote-segment").isNotEmpty() }
        runBlocking(Dispatchers.IO) {
            assertEquals("Remote", timers.getTimerById("Remote")!!.name)
            assertEquals(listOf("remote-focus"), timers.getFocusSegmentByTimerSegment("remote-segment").map { it.uuid })
            assertEquals(listOf(3), habits.getRepeatsForHabit("RemoteHabit").map { it.repeats })
        }
    }

    @Test
    fun habitProgressRecordedBeforeSignInSurvivesEachSync() {
        account(ann, paid = true)
        useTestWorkManager()
        online()
        activity = launchRoot().get()
        val habits = koin.get<IHabitRepository>()
        // Reads Stretch's repeat counts from the local store.
        suspend fun progress() = habits.getRepeatsForHabit("Stretch").map { it.repeats }
        runBlocking(Dispatchers.IO) {
            habits.saveHabit(habit("Stretch"))
            habits.saveHabit(habit("Read"))
            // Two repeats are recorded before sign-in.
            habits.addRepeatsForHabit("Stretch", 2)
        }
        signIn(ann)
        val api = koin.get<ApplicationApi>()
        suspend fun onServer() = api.getHabitSegmentsById("Stretch", null, 1, 100).items.map { it.value }
        // The first sync uploads the local progress.
        runSyncWork { onServer().isNotEmpty() }
        assertEquals(listOf(2), runBlocking(Dispatchers.IO) { onServer() })
        // The drawer's next sync replaces the local habits with the server's.
        click(R.id.settings)
        // A nonzero habit sync time shows that the pull has run, and the progress must come back
        // as 2.
        runSyncWork { koin.get<IApplicationStateRepository>().getSyncTimeHabit() != 0L && progress().isNotEmpty() }
        assertEquals(listOf(2), runBlocking(Dispatchers.IO) { progress() })
        // Signing out wipes the local data as a fresh install has none; signing in again pulls the progress back.
        click(R.id.navLogoutBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitAlertCancelBtn).performClick()
        // The wait needs both the sign-out and the local wipe.
        idleUntil { !signedIn && runBlocking(Dispatchers.IO) { progress().isEmpty() } }
        signIn(ann)
        // Signing in again restores the count of 2 from the server.
        runSyncWork { progress().isNotEmpty() }
        assertEquals(listOf(2), runBlocking(Dispatchers.IO) { progress() })
    }

    @Test
    fun syncDoesNotRunForAnUnpaidUser() {
        account(ann)
        online()
        activity = launchRoot().get()
        signIn(ann)
        click(R.id.settings)
        idle()
        // For a free account, no sync work is enqueued, and nothing reaches the server.
        assertTrue(WorkManager.getInstance(activity).getWorkInfosByTag("sync_tag").get().isEmpty())
        assertTrue(runBlocking(Dispatchers.IO) { koin.get<ApplicationApi>().getTimers(1, 100, null).items.isEmpty() })
        // The sync time row in the drawer header stays hidden.
        assertFalse(view<View>(R.id.navHeaderSyncTime).isVisible)
    }
}
