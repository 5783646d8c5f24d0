/*
 * Shared helpers for the timeline and statistics tests. MiddayTest pins the default time zone so
 * that local now is near 13:00, and at turns a day offset and a clock time into epoch milliseconds
 * in that zone. The repository helpers seed and read timers and segments by blocking on RxJava
 * singles. The view helpers open bottom-navigation tabs, find fragments through nested managers,
 * collect visible views and their texts, lay out RecyclerView items and answer dialogs.
 */
package com.beldevia.ticktime.phone.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.ITimerRepository
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Before

/** Runs each test with the default time zone set so that it is about 13:00 there now. */
abstract class MiddayTest {
    /**
     * Kept so that restoreZone can put back the zone that was the default before the test.
     */
    private lateinit var zone: TimeZone

    @Before
    fun setUpZone() {
        zone = TimeZone.getDefault()
        // This counts minutes since midnight UTC, from 0 to 1439, so the offset to 13:00 lies
        // between +13:00 and −10:59. For example, at 20:30 UTC the count is 1230 and the offset is
        // 780 − 1230 = −450, giving GMT-07:30, where the clock reads 13:00.
        val utcMinutes = (System.currentTimeMillis() / 60_000 % 1440).toInt()
        val offset = 13 * 60 - utcMinutes
        val sign = if (offset < 0) "-" else "+"
        // abs keeps both hours and minutes positive, and the sign is written separately in front.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT$sign%02d:%02d".format(Math.abs(offset) / 60, Math.abs(offset) % 60)))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
    }
}

/** The time [daysAgo] days back at [hour]:[minute]. */
fun at(daysAgo: Int, hour: Int, minute: Int = 0): Long = Calendar.getInstance().apply {
    // The day is moved first and the clock fields are then set on that day, with seconds and
    // milliseconds zeroed.
    add(Calendar.DAY_OF_YEAR, -daysAgo)
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * Subscribes on the IO scheduler and blocks the calling thread until the result arrives.
 */
private fun <T> Single<T>.io(): T = subscribeOn(Schedulers.io()).blockingGet()

val timerRepository: ITimerRepository get() = koin.get()

fun timers(): List<TimerData> = timerRepository.fetchAll().io()

/** The timers the app seeds on its first start, once they are there. */
fun seededTimers(): List<TimerData> {
    // The app seeds its timers after launch, so the list is polled until it is non-empty.
    idleUntil { timers().isNotEmpty() }
    return timers()
}

fun segments(): List<SegmentsData> = timerRepository.fetchAllSegments().io()

/** Records a finished segment through the app's timer repository. */
fun record(timer: TimerData, start: Long, stop: Long, mood: Int? = null, note: String? = null) =
    SegmentsData(segmentStart = start, segmentStop = stop, timerUUID = timer.uuid, mood = mood, note = note)
        .also { timerRepository.addSegment(it).io() }

fun FragmentActivity.openTab(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.bnvMain)!!.selectedItemId = itemId
    // Idling after the selection lets the tab switch and its fragment settle.
    idle(20)
}

inline fun <reified F : Fragment> FragmentActivity.fragment(): F = supportFragmentManager.find(F::class.java) as F

/**
 * Direct fragments are checked first, then each one's child manager is searched in order,
 * recursively; the result is null if nothing matches.
 */
fun FragmentManager.find(type: Class<*>): Fragment? =
    fragments.firstOrNull { type.isInstance(it) } ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(type) }

/** Every shown view with [id] under this one. */
fun View.shown(id: Int): List<View> = when {
    // A hidden view prunes its whole subtree, so views inside an invisible parent are never
    // listed.
    visibility != View.VISIBLE -> emptyList()
    this.id == id -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown(id) }
    else -> emptyList()
}

/**
 * Every matched view must be a TextView, or the cast throws.
 */
fun View.texts(id: Int): List<String> = shown(id).map { (it as TextView).text.toString() }

/** The item view at [position], scrolled into view. */
fun RecyclerView.itemAt(position: Int): View {
    scrollToPosition(position)
    idle(3)
    // Measuring and laying out at the current size makes the RecyclerView bind the holder it
    // scrolled to; without a bound holder the !! throws.
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Answers the dialog shown last. */
fun answerDialog(yes: Boolean) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    // button1 and button2 are the positive and negative buttons of an Android dialog.
    dialog.findViewById<View>(if (yes) android.R.id.button1 else android.R.id.button2).performClick()
    idle(10)
}
