package com.beldevia.ticktime.phone.timers

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Runs [block] on the app's timer repository, off the main thread as Room wants. */
fun <T> db(block: suspend ITimerRepositoryK.() -> T): T = runBlocking(Dispatchers.IO) { koin.get<ITimerRepositoryK>().block() }

/** Waits for a fresh install's seed timers and puts the test's own in their place, in list order. */
fun makeTimers(vararg names: String, edit: (TimerData) -> TimerData = { it }): List<TimerData> {
    idleUntil { db { timersCount() } > 0 }
    val made = names.mapIndexed { i, name ->
        edit(TimerData(name = name, iconColor = Color.BLUE, iconId = "work", dateCreation = 1000L + i))
    }
    db { clearTimers(); createTimers(made) }
    idle()
    return made
}

fun segments(timer: TimerData): List<SegmentsData> = db { getSegmentsInRange(0, Long.MAX_VALUE, timer.uuid) }

fun activeUuid(): String? = db { activeTimer()?.uuid }

/** The shown fragment of class [F] (the last one added, at any depth), waiting for it. */
inline fun <reified F : Fragment> ActivityController<RootActivity>.shown(): F {
    var found: F? = null
    idleUntil {
        found = all(get().supportFragmentManager).filterIsInstance<F>().lastOrNull { it.isResumed && it.view != null }
        found != null
    }
    return found!!
}

fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

fun ActivityController<RootActivity>.isShown(type: Class<out Fragment>) =
    all(get().supportFragmentManager).any { type.isInstance(it) && it.isAdded }

fun Fragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    idle()
}

/** The texts of the rows' [textId] views, top to bottom. */
fun RecyclerView.rowTexts(textId: Int = R.id.tvTimerName): List<String> {
    measureAndLayout()
    return (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
        .mapNotNull { it.findViewById<TextView>(textId)?.text?.toString() }
}

/** The row showing [text], waiting for it. */
fun RecyclerView.row(text: String): View {
    idleUntil { rowTexts().contains(text) }
    return (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvTimerName)?.text?.toString() == text }
}

/** Lays out the window again at its size, as the next frame would. */
fun RecyclerView.measureAndLayout() {
    val root = rootView
    root.measure(
        View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
    )
    root.layout(0, 0, root.width, root.height)
}

/** Long-presses the row at [from] and drags it onto the row at [to], as a finger does. */
fun RecyclerView.drag(from: Int, to: Int) {
    measureAndLayout()
    val moved = findViewHolderForAdapterPosition(from)!!
    val target = findViewHolderForAdapterPosition(to)!!.itemView
    val x = moved.itemView.width / 2f
    val startY = moved.itemView.top + moved.itemView.height / 2f
    // Past the target's middle, in the direction of the move.
    val endY = startY + (target.top - moved.itemView.top) + (if (to > from) 10 else -10)
    val t = SystemClock.uptimeMillis()
    // Each event comes in its own frame, as a finger's do; the last move is let go at once (a row
    // held past the list's edge would scroll it frame after frame).
    fun touch(action: Int, y: Float, frame: Boolean = true) {
        dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        if (frame) idle(1).also { measureAndLayout() }
    }
    touch(MotionEvent.ACTION_DOWN, startY)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
    touch(MotionEvent.ACTION_MOVE, startY)
    touch(MotionEvent.ACTION_MOVE, (startY + endY) / 2)
    touch(MotionEvent.ACTION_MOVE, endY, frame = false)
    touch(MotionEvent.ACTION_UP, endY, frame = false)
    // The dropped row settles with an animation; its end reports the drop.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    idle()
}

/** A finger's tap on [view]: unlike performClick, a disabled view takes it without a click. */
fun tap(view: View) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idle()
}

/** Presses the positive button of the alert dialog on screen. */
fun confirmDialog() {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idle()
}

/** The main tab's timer list as now shown (its views are made anew after a screen over the pager closes). */
fun ActivityController<RootActivity>.mainList(): RecyclerView =
    shown<MainFragment>().requireView().findViewById(R.id.timerRecycler)
