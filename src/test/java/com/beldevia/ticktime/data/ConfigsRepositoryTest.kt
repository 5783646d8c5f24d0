/*
 * Reads flags from ConfigsRepository in a Koin started with no server, so the values asserted come
 * from the defaults bundled in the app. The main looper is idled first so that work posted while
 * Koin starts has finished before the reads.
 */
package com.beldevia.ticktime.data

import android.os.Looper
import com.beldevia.ticktime.data.repository.configs.ConfigsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigsRepositoryTest {

    @After
    fun tearDown() {
        // Koin is global, so it is stopped for the next startDataKoin to build it anew.
        stopKoin()
    }

    @Test
    fun togglesComeFromTheInAppDefaults() {
        val configs = startDataKoin().koin.get<ConfigsRepository>()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(configs.getBool("TickTime_feature_habits"))
        assertFalse(configs.getBool("force_update"))
        assertEquals(0, configs.subscriptionsScreenVariant.value)
    }
}
