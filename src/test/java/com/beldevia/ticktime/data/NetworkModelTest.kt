/*
 * Round-trips a TimerDataNt through the Moshi instance from the app's Koin. The test checks that
 * two properties are written under snake_case JSON names, that decoding gives an equal object, and
 * that JSON without the name field is rejected.
 */
package com.beldevia.ticktime.data

import com.beldevia.ticktime.data.model.timers_network.TimerDataNt
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun timerGoesThroughTheAppMoshi() {
        val adapter = startDataKoin().koin.get<Moshi>().adapter(TimerDataNt::class.java)
        val timer = TimerDataNt(
            id = "t1", name = "Work", icon = "work", color = "#3F51B5", index = 2, isNotify = true,
            isGoalSet = false, hasHabit = false, notifyTime = 15, goalTime = 0, noteAddable = true,
            moodAddable = false, timeEditable = true, createdAt = 1_700_000_000L,
        )
        val json = adapter.toJson(timer)
        // The JSON is the failure message, so a wrong field name is visible in the report.
        assertTrue(json, json.contains("\"is_notify_set\":true") && json.contains("\"mood_trackable\":false"))
        assertEquals(timer, adapter.fromJson(json))
        // The pair is removed with its trailing comma, so the JSON stays well formed and the
        // JsonDataException can only come from the missing required name.
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"name\":\"Work\",", "")) }
    }
}
