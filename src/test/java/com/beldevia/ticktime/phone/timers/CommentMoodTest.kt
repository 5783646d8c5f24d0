/*
 * Stopping a running timer from the main card opens the comment screen. The test edits the start,
 * mood and note there, then checks the single stored segment. The stopped segment is read first so
 * that the saved one can be compared with its original times.
 */
package com.beldevia.ticktime.phone.timers

import android.view.View
import android.widget.EditText
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.commentmood.CommentFragment
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.util.setFiveMinutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stopping a timer opens CommentMoodScreen: mood, note and edited times saved on the segment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class CommentMoodTest {

    @Test
    fun stopOpensTheCommentDialogAndSavesMoodNoteAndTimesOnTheSegment() {
        val root = launchRoot()
        val (read, _) = makeTimers("Read", "Code")
        root.mainList().row("Read").findViewById<View>(R.id.playPauseBtnContainer).performClick()
        val card = root.shown<MainFragment>().requireView().findViewById<View>(R.id.mainDroppedTimer)
        // The timer counts as running once the database holds it as active and the dropped card is
        // visible.
        idleUntil { activeUuid() == read.uuid && card.visibility == View.VISIBLE }

        card.findViewById<View>(R.id.circleProgress).performClick()
        val dialog = root.shown<CommentFragment>()
        // The tap on the progress circle stops the timer, leaving exactly one segment for Read.
        val stopped = segments(read).single()

        // An end before the start is refused: the button is off and a tap on it changes nothing.
        val endBack = dialog.requireView().findViewById<View>(R.id.ibSecondTimePrev)
        assertFalse(endBack.isEnabled)
        // The disabled button is tapped anyway, to show that the end stays where it is.
        tap(endBack)
        tap(dialog.requireView().findViewById(R.id.ibFirstTimePrev)) // the start five minutes earlier
        dialog.requireView().findViewById<View>(R.id.ivEmo4).performClick()
        dialog.requireView().findViewById<EditText>(R.id.etEditComment).setText("good focus")
        dialog.click(R.id.btnSave)

        // The note is saved with a capital first letter.
        idleUntil { segments(read).single().note == "Good focus" }
        val saved = segments(read).single()
        // The expected start is what setFiveMinutes gives for the original start and −1; the end
        // is unchanged because its tap was refused.
        assertEquals(
            listOf<Any?>(4, setFiveMinutes(stopped.segmentStart, -1), stopped.segmentStop),
            listOf(saved.mood, saved.segmentStart, saved.segmentStop)
        )
        // The comment screen closes after saving.
        idleUntil { !root.isShown(CommentFragment::class.java) }
    }
}
