/*
 * Checks the values the app reads at launch from its config defaults, and that user actions reach
 * both analytics services. Events are read from YandexMetrica.reportedEvents and
 * FirebaseAnalytics.loggedEvents.
 */
package com.beldevia.ticktime.phone.settings

import android.view.View
import android.widget.EditText
import com.beldevia.ticktime.data.repository.configs.ConfigsRepository
import com.beldevia.ticktime.data.repository.configs.IFeatureToggle
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConfigsAndAnalyticsTest {

    @Test
    fun theTogglesReadTheRemoteConfigDefaults() {
        launchRoot()
        // subscriptionsScreenVariant is read at launch and must be 0.
        assertEquals(0, koin.get<ConfigsRepository>().subscriptionsScreenVariant.value)
        // Each toggle's key is paired with isEnabled(). Map equality makes this fail if a toggle
        // is added, removed or renamed, not only if a value changes.
        assertEquals(
            mapOf("TickTime_feature_habits" to true, "android_feature_in_app_update" to false, "force_update" to false),
            koin.get<List<IFeatureToggle>>().associate { it.key to it.isEnabled() }
        )
        // With force_update off, launch must not show any dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun eventsReachTheAnalyticsServices() {
        val activity = launchRoot().get()
        activity.findViewById<View>(R.id.timeline).performClick()
        idle()
        // Opening the timeline tab must report its event to YandexMetrica.
        assertTrue(YandexMetrica.reportedEvents.any { it.first == "Timelines_screen_opened_main" })

        // The timer tab and then its add button open the form filled in below.
        activity.findViewById<View>(R.id.timer).performClick()
        activity.findViewById<View>(R.id.addTimer).performClick()
        idle()
        activity.findViewById<EditText>(R.id.etName).setText("Reading")
        activity.findViewById<View>(R.id.btnReady).performClick()
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Waits on the Firebase event, whose params are a Bundle read with getString. The Yandex
        // params below are a nullable map read with get.
        idleUntil { firebase.loggedEvents.any { it.first == "Timer_addition" && it.second.getString("timer_name") == "Reading" } }
        assertTrue(YandexMetrica.reportedEvents.any { it.first == "Timer_addition" && it.second?.get("timer_name") == "Reading" })
    }
}
