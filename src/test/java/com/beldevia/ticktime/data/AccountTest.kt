/*
 * Runs the app's account flows through the Koin graph ServerKoin starts against its replacement
 * server: sign-up, sign-in, a refused password, logout, token refresh and a password reset mail.
 * Each test gets its own server and Koin, stopped in tearDown, and runs on Dispatchers.IO.
 * AuthStateRepository holds the token and profile that the assertions read.
 */
package com.beldevia.ticktime.data

import com.beldevia.backend.markPaidForTest
import com.beldevia.datacore.errorhandling.ValidationException
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.AppPremiumType
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.repository.user.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val env = ServerKoin()
    private val koin = env.koin
    private val auth = koin.get<IAuthorizationRepository>()
    private val state = koin.get<AuthStateRepository>()
    private val ann = UserDataRequest(username = "Ann", email = "ann@example.com", password = "secret123")

    @After
    fun tearDown() = env.stop()

    @Test
    fun signUpSignInWrongPasswordAndSignOut() = runBlocking(Dispatchers.IO) {
        auth.signup(ann)
        assertTrue(auth.checkEmail(ann.email).emailExists)
        val signedUp = state.token!!
        // Marked paid between sign-up and sign-in, so the tariff read after sign-in is monthly
        // Premium.
        env.server.markPaidForTest(ann.email)
        auth.signin(ann.copy(username = null))
        // Sign-in issues a token of its own, and a fresh AuthStateRepository on the application
        // context reads the same one, so the token is stored beyond this instance.
        assertNotEquals(signedUp, state.token)
        assertEquals(state.token, AuthStateRepository(RuntimeEnvironment.getApplication()).token)
        assertEquals(listOf("Ann", ann.email), listOf(state.name, state.email))
        assertEquals(AppFeatureTariff.Premium(AppPremiumType.MONTH), koin.get<ISubscriptionsRepository>().getAppFeatureTariff())
        // A signed-in paid account has synchronisation on; this and the tariff flip back after
        // logout below.
        assertTrue(koin.get<IApplicationStateRepository>().isSynchronizationEnabled())

        // The thrown error is converted with toApiException; a wrong password must come back as a
        // validation error with code 422 and must leave the earlier session signed in.
        val refused = runCatching { auth.signin(ann.copy(password = "wrong-secret")) }.exceptionOrNull()!!.toApiException()
        assertTrue(refused is ValidationException)
        assertEquals(422, refused.reasonInfo!!.code)
        assertTrue(auth.isAuthorizationState)

        val timers = koin.get<ITimerRepositoryK>()
        // This timer, with icon "book", is gone after logout: fetchAll then yields only the five
        // timers with the icon ids listed below, in that order.
        timers.createTimer(TimerData(name = "Mine", iconColor = 0x3366FF, iconId = "book"))
        auth.logout()
        assertFalse(auth.isAuthorizationState)
        assertNull(state.email)
        assertEquals(AppFeatureTariff.Free, koin.get<ISubscriptionsRepository>().getAppFeatureTariff())
        assertFalse(koin.get<IApplicationStateRepository>().isSynchronizationEnabled())
        assertEquals(listOf("work", "car", "chat", "moon", "sofa"), timers.fetchAll().map { it.iconId })
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRepeated() = runBlocking(Dispatchers.IO) {
        // A 1 ms lifetime lets the sign-up token expire during the 5 ms sleep; the lifetime is
        // raised first so the refreshed token stays valid for the rest of the test.
        env.server.accessTokenLifetimeMillis = 1
        auth.signup(ann)
        env.server.accessTokenLifetimeMillis = 3_600_000
        Thread.sleep(5)
        val expired = state.token!!
        val users = koin.get<IUserRepository>()
        // This call meets the expired token, refreshes it, replacing both access and refresh
        // tokens, and repeats the request, which then returns the user.
        assertEquals(ann.email, users.getUser().email)
        val refreshed = state.token!!
        assertNotEquals(expired.accessToken, refreshed.accessToken)
        assertNotEquals(expired.refreshToken, refreshed.refreshToken)
        // With a valid token no second refresh happens, so the stored token is unchanged.
        users.getUser()
        assertEquals(refreshed, state.token)
    }

    @Test
    fun passwordResetLinkIsMailed() = runBlocking(Dispatchers.IO) {
        auth.signup(ann)
        koin.get<IUserRepository>().resetPassword(ann.email)
        // The last mail is also the failure message, so a wrong text shows up in the report.
        assertTrue(env.server.mails(ann.email).last(), env.server.mails(ann.email).last().startsWith("Password reset token"))
    }
}
