/*
 * Tests the timer settings screen end to end from RootActivity. openTimerSettings reaches the
 * screen through MainFragment's settings button and the drawer row titled Timers. Each test then
 * works on the screen's RecyclerView and checks results both in the rows and in the repository
 * through db. The first test reorders rows with a drag between btChange and btSave, renames a
 * timer in TimerCreationFragment, and opens the add screen. The second test adds a seventh timer
 * with six present, which brings up AuthDialogFragment. It then checks that the running timer
 * cannot be deleted and that a confirmed delete only flags the timer isDeleted.
 */
package com.beldevia.ticktime.phone.timers

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.addtimer.TimerCreationFragment
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.settings.timers.TimerSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The drawer's "Timers" → TimerSettingsScreen: list, reorder, edit, delete, add. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class TimerSettingsTest {

    private fun ActivityController<RootActivity>.openTimerSettings(): TimerSettingsFragment {
        shown<MainFragment>().click(R.id.settings)
        // The drawer is laid out first so its rows exist as children; single throws unless exactly
        // one row reads Timers.
        val drawer = get().findViewById<RecyclerView>(R.id.navBtnRecycler).apply { measureAndLayout() }
        (0 until drawer.childCount).map { drawer.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.navMenuItemTitle)?.text?.toString() == "Timers" }
            .findViewById<View>(R.id.navMenuItemContainer).performClick()
        return shown()
    }

    private fun TimerSettingsFragment.list() = requireView().findViewById<RecyclerView>(R.id.settings_timer_recycler)

    @Test
    fun listsReordersEditsAndAddsTimers() {
        val root = launchRoot()
        val (read, _, _) = makeTimers("Read", "Code", "Walk")
        val settings = root.openTimerSettings()
        idleUntil { settings.list().rowTexts() == listOf("Read", "Code", "Walk") }

        settings.click(R.id.btChange)
        // Dragging position 2 onto 0 puts Walk first and shifts the rest down, so Read, Code, Walk
        // becomes Walk, Read, Code.
        settings.list().drag(2, 0)
        settings.click(R.id.btSave)
        // The order is checked in the stored index values, and idleUntil waits until the save has
        // reached the repository.
        idleUntil { db { fetchAll() }.sortedBy { it.index }.map { it.name } == listOf("Walk", "Read", "Code") }
        assertEquals(listOf("Walk", "Read", "Code"), settings.list().rowTexts())

        settings.list().row("Read").performClick()
        val edit = root.shown<TimerCreationFragment>()
        val name = edit.requireView().findViewById<EditText>(R.id.etName)
        idleUntil { name.text.toString() == "Read" }
        name.setText("Reading")
        edit.click(R.id.btnReady)
        // After the edit closes, the renamed row keeps its place in the settings list.
        idleUntil { root.shown<TimerSettingsFragment>().list().rowTexts() == listOf("Walk", "Reading", "Code") }
        assertEquals("Reading", db { getTimerById(read.uuid) }!!.name)

        root.shown<TimerSettingsFragment>().click(R.id.addTimer)
        root.shown<TimerCreationFragment>()
    }

    @Test
    fun deletesAfterConfirmationButNotTheRunningTimerAndGatesTheSeventh() {
        val root = launchRoot()
        // Six timers make the next add a seventh, which is the one AuthDialogFragment stops.
        val (read, code) = makeTimers("Read", "Code", "A", "B", "C", "D")
        root.mainList().row("Code").findViewById<View>(R.id.playPauseBtnContainer).performClick()
        idleUntil { activeUuid() == code.uuid }
        val settings = root.openTimerSettings()
        // Waits until the last row is shown, so the add below counts all six timers.
        settings.list().row("D")
        settings.click(R.id.addTimer)
        // The dialog is dismissed so that it does not cover the list for the edit-mode steps.
        root.shown<AuthDialogFragment>().dismiss()
        idle()

        settings.click(R.id.btChange)
        settings.list().row("Code").findViewById<View>(R.id.ivDelete).performClick()
        confirmDialog()
        // Code has been running since its play button was pressed, so its delete is refused with
        // only a toast.
        assertEquals("The running timer cannot be removed", ShadowToast.getTextOfLatestToast())

        settings.list().row("Read").findViewById<View>(R.id.ivDelete).performClick()
        confirmDialog()
        idleUntil { settings.list().rowTexts() == listOf("Code", "A", "B", "C", "D") }
        // Deletion only sets a flag: the timer stays in fetchAll with isDeleted set, though the
        // list drops it.
        assertTrue(db { fetchAll() }.single { it.uuid == read.uuid }.isDeleted)
    }
}
