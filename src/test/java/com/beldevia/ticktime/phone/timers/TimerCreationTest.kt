/*
 * Creates, edits and deletes timers through the creation screen, opened from the main tab's add
 * button or from a row's back layer, then checks the stored timer fields. Values set through the
 * icon picker, colour list, time pickers and switches are read back from the database. An empty
 * name must keep the screen open, and deletion is expected to mark the timer as deleted rather
 * than drop it.
 */
package com.beldevia.ticktime.phone.timers

import android.widget.EditText
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.addtimer.SelectTimerIconFragment
import com.beldevia.ticktime.phone.screens.addtimer.TimerCreationFragment
import com.beldevia.ticktime.phone.screens.addtimer.adapter.ItemTimerIconSelectionIcon
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.util.Colors
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** '+' on the main tab → TimerCreationScreen: create, edit from the row's menu, delete after confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class TimerCreationTest {

    @Test
    fun plusCreatesATimerWithPickedIconColourGoalReminderAndSwitches() {
        val root = launchRoot()
        makeTimers("Read", "Code")
        root.shown<MainFragment>().click(R.id.addTimer)
        var creation = root.shown<TimerCreationFragment>()
        // Typed in lower case, but the saved timer is named "Walk".
        creation.requireView().findViewById<EditText>(R.id.etName).setText("walk")

        // Opens the icon picker.
        creation.click(R.id.tvAll)
        val picker = root.shown<SelectTimerIconFragment>()
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.rvIcons).apply { measureAndLayout() }
        // The laid-out cells are scanned from the end for the last one holding an icon item, and
        // its icon is kept to compare with the saved icon id.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
            .last { FastAdapter.getHolderAdapterItem<ItemTimerIconSelectionIcon>(grid.getChildViewHolder(it)) is ItemTimerIconSelectionIcon }
        val icon = FastAdapter.getHolderAdapterItem<ItemTimerIconSelectionIcon>(grid.getChildViewHolder(cell))!!.icon
        cell.performClick()
        // Done returns to the creation screen, which is fetched again below.
        picker.click(R.id.btDone)

        creation = root.shown()
        val view = creation.requireView()
        // The third colour cell matches Colors.values()[2], whose resolved colour is expected in
        // storage.
        view.findViewById<RecyclerView>(R.id.rvColors).apply { measureAndLayout() }.getChildAt(2).performClick()
        // A 1:30 daily goal is stored as 1 × 60 + 30 = 90 minutes, and the 0:45 reminder as 45.
        view.findViewById<TimePicker>(R.id.tpDailyGoal).apply { hour = 1; minute = 30 }
        view.findViewById<TimePicker>(R.id.tpReminder).apply { hour = 0; minute = 45 }
        // Each tap turns a switch off, so comments and mood are saved as false while time editing
        // stays true.
        creation.click(R.id.switchComment)
        creation.click(R.id.switchMood)
        creation.click(R.id.btnReady)

        idleUntil { root.mainList().rowTexts().contains("Walk") }
        val saved = db { fetchAll() }.single { it.name == "Walk" }
        val colour = ContextCompat.getColor(RuntimeEnvironment.getApplication(), Colors.values()[2].colorId)
        assertEquals(
            listOf(icon.id, colour, true, 90, true, 45, false, false, true),
            with(saved) { listOf(iconId, iconColor, isGoalSet, goalMinuteIndex, isNotify, notifyMinuteIndex, isAllowComment, isAllowMood, isAllowEditTime) }
        )
    }

    @Test
    fun anEmptyNameIsRefused() {
        val root = launchRoot()
        makeTimers("Read", "Code")
        root.shown<MainFragment>().click(R.id.addTimer)
        val creation = root.shown<TimerCreationFragment>()

        // With no name, the toast and warning show, the timer count stays at 2 and the screen
        // stays resumed.
        creation.click(R.id.btnReady)

        assertEquals("The timer must have a name", ShadowToast.getTextOfLatestToast())
        assertTrue(creation.requireView().findViewById<android.view.View>(R.id.tvNameWarning).isVisible)
        assertEquals(2, db { mainTimersCount() })
        assertTrue(creation.isResumed)
    }

    @Test
    fun theRowMenuEditsATimerAndDeletesOneAfterConfirmation() {
        val root = launchRoot()
        val (read, code) = makeTimers("Read", "Code")

        // The row's back layer opens the same screen for editing.
        root.mainList().row("Read").findViewById<android.view.View>(R.id.layoutBack).performClick()
        var edit = root.shown<TimerCreationFragment>()
        val name = edit.requireView().findViewById<EditText>(R.id.etName)
        // The name field fills asynchronously, so editing waits until "Read" appears.
        idleUntil { name.text.toString() == "Read" }
        name.setText("Reading")
        edit.click(R.id.btnReady)
        idleUntil { root.mainList().rowTexts() == listOf("Reading", "Code") }
        assertEquals("Reading", db { getTimerById(read.uuid) }!!.name)

        Thread.sleep(850) // the list lets one tap through per 800 ms
        root.mainList().row("Code").findViewById<android.view.View>(R.id.layoutBack).performClick()
        edit = root.shown()
        idle()
        // Delete asks for confirmation before it acts.
        edit.click(R.id.viewClickerDelete)
        confirmDialog()
        idleUntil { root.mainList().rowTexts() == listOf("Reading") }
        // The deleted timer stays in storage with isDeleted set.
        assertTrue(db { fetchAll() }.single { it.uuid == code.uuid }.isDeleted)
    }
}
