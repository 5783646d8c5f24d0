/*
 * Exercises the main tab's timer list through its rows and through the dropped card for the
 * running timer. It checks the active uuid and the segments in the database alongside what the
 * screen shows. A relaunch checks that the drag order persists in each timer's index, and a sixth
 * timer is expected to make the add button open the premium gate.
 */
package com.beldevia.ticktime.phone.timers

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.addtimer.TimerCreationFragment
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main tab's timer list: start and stop by tap, one at a time, drag to reorder, the free limit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class MainTimersTest {

    @Test
    fun tapStartsATimerAnotherTapStopsItOneRunsAtATime() {
        val root = launchRoot()
        // Comment, mood and time editing are off, so a stop is expected to end the segment without
        // the comment screen.
        val (read, code) = makeTimers("Read", "Code") {
            it.copy(isAllowComment = false, isAllowMood = false, isAllowEditTime = false)
        }
        val main = root.shown<MainFragment>()
        val card = main.requireView().findViewById<View>(R.id.mainDroppedTimer)

        root.mainList().row("Read").findViewById<View>(R.id.playPauseBtnContainer).performClick()
        idleUntil { activeUuid() == read.uuid && card.isVisible }
        assertEquals("Read", card.findViewById<TextView>(R.id.tvTimerName).text.toString())
        // The running timer leaves the list while it sits in the card.
        idleUntil { root.mainList().rowTexts() == listOf("Code") }

        Thread.sleep(850) // the list lets one tap through per 800 ms
        root.mainList().row("Code").findViewById<View>(R.id.playPauseBtnContainer).performClick()
        // The card is tapped once it shows the new timer, as a user would: the screen takes it a
        // moment after the database does.
        idleUntil { activeUuid() == code.uuid && card.findViewById<TextView>(R.id.tvTimerName).text.toString() == "Code" }
        // Starting Code closed Read's segment, because only one timer runs at a time.
        assertNotNull(segments(read).single().segmentStop)

        card.findViewById<View>(R.id.circleProgress).performClick()
        // Tapping the card stops Code, so no timer is active and the card hides.
        idleUntil { activeUuid() == null && !card.isVisible }
        assertNotNull(segments(code).single().segmentStop)
        // Both timers are back in the list in their original order.
        idleUntil { root.mainList().rowTexts() == listOf("Read", "Code") }
    }

    @Test
    fun dragReordersTheTimersAndTheOrderIsKept() {
        val root = launchRoot()
        makeTimers("Read", "Code", "Walk")
        root.mainList().row("Walk")

        // Moves the row at index 2, which is Walk, to the top.
        root.mainList().drag(2, 0)
        // The new order is written to each timer's index, which is read back here sorted.
        idleUntil { db { fetchAll() }.sortedBy { it.index }.map { it.name } == listOf("Walk", "Read", "Code") }

        // The activity is torn down and relaunched, so the order must come from storage.
        root.pause().stop().destroy()
        val again = launchRoot()
        idleUntil { again.mainList().rowTexts() == listOf("Walk", "Read", "Code") }
    }

    @Test
    fun pastTheFreeTimersPlusOpensThePremiumGate() {
        val root = launchRoot()
        // Six timers, which puts the next tap on add past the free limit.
        makeTimers("A", "B", "C", "D", "E", "F")
        root.mainList().row("A")

        root.shown<MainFragment>().click(R.id.addTimer)
        // The auth dialog shows, and the creation screen does not.
        root.shown<AuthDialogFragment>()
        assertFalse(root.isShown(TimerCreationFragment::class.java))
    }
}
