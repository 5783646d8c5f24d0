package com.beldevia.ticktime.habits

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.backend.BackendServer
import com.beldevia.backend.markPaidForTest
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.user.IUserRepository
import com.beldevia.ticktime.habits.screens.main_list.adapter.ItemHabitMain
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog

/** Runs [block] off the main thread, as Room wants. */
fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

val habitRepository: IHabitRepository get() = koin.get()
val timerRepository: ITimerRepositoryK get() = koin.get()

private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** Every fragment on screen, nested ones included. */
fun FragmentActivity.fragments(): List<Fragment> = supportFragmentManager.all()

/** The last shown fragment of type [T] (screens are rebuilt after each navigation: look again). */
inline fun <reified T : Fragment> FragmentActivity.shown(): T = fragments().filterIsInstance<T>().last()

fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

/** The row at [position], scrolled into view. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle(3)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The first row whose FastAdapter item passes [test], once the list has settled on it. */
fun RecyclerView.rowWhere(test: (Any?) -> Boolean): View {
    val items = adapter as FastAdapter<*>
    var found: View? = null
    idleUntil {
        val position = (0 until items.itemCount).firstOrNull { test(items.getItem(it)) } ?: return@idleUntil false
        val holder = row(position).let { findContainingViewHolder(it) }
        found = holder?.itemView
        holder != null && test(items.getItem(holder.bindingAdapterPosition))
    }
    return found!!
}

inline fun <reified T> RecyclerView.rowOf(): View = rowWhere { it is T }

/** The main tab's habit list. */
val FragmentActivity.habitList: RecyclerView get() = findViewById(com.beldevia.ticktime.phone.R.id.rvHabit)

fun FragmentActivity.habitRow(name: String): View = habitList.rowWhere { (it as? ItemHabitMain)?.habit?.habit?.name == name }

/** The habits the main tab lists, in its order, with the progress it shows. */
fun FragmentActivity.listedHabits(): List<HabitWithProgress> = (habitList.adapter as FastAdapter<*>).let { list ->
    (0 until list.itemCount).mapNotNull { (list.getItem(it) as? ItemHabitMain)?.habit }
}

fun FragmentActivity.listed(name: String): HabitWithProgress? = listedHabits().firstOrNull { it.habit.name == name }

/** Presses the latest dialog's button [which] (the app's date, time and alert dialogs). */
fun pressDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    val button: Button = (dialog as? AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)
    button.performClick()
    idle()
}

fun habit(name: String, type: HabitGoalType, goal: Int, created: Long, timerId: String? = null, notifications: List<Int> = emptyList()) =
    Habit(name, name, "#33C2FF", "running", HabitRepeatDays(repeatDays = 127), null, notifications, type, goal, null, timerId, created, 0)

/**
 * Of Water (repeats, 3 of 8 today), Stretch (check, done today if [stretchDone]) and Run (time, with
 * its own timer, 10 minutes run today): those [named], created in that order.
 */
fun seedHabits(vararg named: String = arrayOf("Water", "Stretch", "Run"), stretchDone: Boolean = false) = io {
    val now = System.currentTimeMillis()
    if ("Water" in named) {
        habitRepository.saveHabit(habit("Water", HabitGoalType.REPEATS, 8, now - 3000))
        habitRepository.addRepeatsForHabit("Water", 3)
    }
    if ("Stretch" in named) {
        habitRepository.saveHabit(habit("Stretch", HabitGoalType.CHECK, 1, now - 2000))
        if (stretchDone) habitRepository.addRepeatsForHabit("Stretch", 1)
    }
    if ("Run" in named) {
        timerRepository.createTimer(
            TimerData(uuid = "run-timer", name = "Run", iconColor = 0, iconId = "running", parentType = TimerParentType.HABIT, parentId = "Run")
        )
        habitRepository.saveHabit(habit("Run", HabitGoalType.TIME, 1800, now - 1000, timerId = "run-timer"))
        timerRepository.startSegment("run-timer", now - 600_000)
        timerRepository.updateSegments(timerRepository.getActiveSegments().map { it.copy(segmentStop = now) })
    }
}

/** Signs [email] up on [server] through the app, verifies it and makes it paid: premium and sync on. */
fun signUpPaid(server: BackendServer, email: String) = io {
    koin.get<IAuthorizationRepository>().signup(UserDataRequest(email = email, password = "secret123"))
    val link = Regex("http\\S+").find(server.mails(email).first())!!.value
    koin.get<OkHttpClient>().newCall(Request.Builder().url(link).build()).execute().close()
    server.markPaidForTest(email)
    koin.get<IUserRepository>().getUser()
}
