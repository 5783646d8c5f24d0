/*
 * Checks that ScreenResultsBuffer routes a posted result only to LiveData of the same tag. The
 * reader asks with the boxed class name and the poster with the primitive one, yet the reader
 * still receives the value, while a reader of another tag through the one-argument form receives
 * nothing.
 */
package com.beldevia.navigation

import com.beldevia.uicore.setEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenResultsBufferTest {

    @Test
    fun resultReachesTheReaderOfItsTagOnly() {
        val buffer = ScreenResultsBuffer()
        val hintReads = mutableListOf<Boolean>()
        val otherReads = mutableListOf<Boolean>()
        // Read as MainViewModel does (boxed class name), posted as HintDialogFragment does ("boolean").
        buffer.getResultLD<Boolean>(Boolean::class.javaObjectType.name, "MainViewModel:hint")
            .observeForever { it?.content()?.let(hintReads::add) }
        buffer.getResultLD<Boolean>("StatisticsViewModel:hint")
            .observeForever { it?.content()?.let(otherReads::add) }

        // observeForever needs no lifecycle owner, so setEvent delivers to both observers at once
        // and the lists can be checked right away.
        buffer.getResultLD<Boolean>(Boolean::class.java.name, "MainViewModel:hint").setEvent(true)

        assertEquals(listOf(true), hintReads)
        assertEquals(emptyList<Boolean>(), otherReads)
    }
}
