/*
 * Drives the habit screens end to end under Robolectric, starting each test from RootActivity
 * through launchRoot and reaching screens by clicking rows found with the shared helpers shown,
 * row, rowOf and habitRow. Data is seeded into and read back from the Koin repositories inside io,
 * which blocks on an IO dispatcher. Each UI step is followed by idle or idleUntil, so posted work
 * and fragment transactions settle before the next view lookup. Tests that need an account start
 * BackendServer and put its address in the ticktime.base_url system property before launching, and
 * tearDown undoes both. Alarms, jobs, notifications and sync work are checked through Robolectric
 * shadows and the WorkManager test driver.
 */
package com.beldevia.ticktime.habits

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.beldevia.backend.BackendServer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.service.HabitNetworkWorker
import com.beldevia.ticktime.habits.model.HabitColors
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.screens.achievement.AchievementDetailFragment
import com.beldevia.ticktime.habits.screens.achievement.AchievementFragment
import com.beldevia.ticktime.habits.screens.achievement.adapters.AchievementCategory
import com.beldevia.ticktime.habits.screens.achievement.adapters.AchivmentItem
import com.beldevia.ticktime.habits.screens.creation.DropDownOptionsDialog
import com.beldevia.ticktime.habits.screens.creation.HabitCreationFragment
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitAddIcon
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitAddNotification
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitColors
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitDelete
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitFinishDateType
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitIcons
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitNotifications
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitRepeatDays
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitRepeatType
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitTargetRepeats
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitTargetTime
import com.beldevia.ticktime.habits.screens.habit_info.HabitInfoFragment
import com.beldevia.ticktime.habits.screens.main_list.adapter.ItemMainAddHabit
import com.beldevia.ticktime.habits.screens.select_icon.SelectHabitIconFragment
import com.beldevia.ticktime.habits.screens.select_type.HabitTypeFragment
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.auth_banner.AuthDialogFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.service.AlarmReceiver
import com.beldevia.ticktime.phone.service.HabitPushServiceImpl
import com.mikepenz.fastadapter.FastAdapter
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The habit jobs, each from RootActivity's main tab. */
@RunWith(RobolectricTestRunner::class)
class HabitJobsTest {
    /**
     * The Robolectric application, used for string resources and WorkManager setup.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null unless a test called startServer, so tearDown only stops a server that exists.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // Clearing the property stops the next test from pointing the app at a server that is
        // already stopped.
        System.clearProperty("ticktime.base_url")
    }

    /** The replacement backend, set as the app's server (before the launch). */
    private fun startServer() = BackendServer(0).start().also {
        // Kept so that tearDown can stop it.
        server = it
        System.setProperty("ticktime.base_url", it.baseUrl)
    }

    /**
     * Takes the first emission of the habit flow, a snapshot of the stored habits at the time of
     * the call.
     */
    private fun habits() = io { habitRepository.allHabits().first() }

    /**
     * Finds the creation form's RecyclerView again on each call, from the newest
     * HabitCreationFragment.
     */
    private fun RootActivity.form() = shown<HabitCreationFragment>().view<RecyclerView>(R.id.rvCreateHabit)

    /**
     * Opens the type screen from the main list's add row, then clicks the row at the type's
     * position in the list below (TIME 0, CHECK 1, REPEATS 2), so REPEATS clicks row 2. Only the
     * name is typed, and every other field keeps the form's default.
     */
    private fun RootActivity.addHabit(type: HabitGoalType, name: String) {
        habitList.rowOf<ItemMainAddHabit>().performClick()
        idle()
        val types = listOf(HabitGoalType.TIME, HabitGoalType.CHECK, HabitGoalType.REPEATS)
        shown<HabitTypeFragment>().view<RecyclerView>(R.id.rvHabitTypes).row(types.indexOf(type)).performClick()
        idle()
        form().row(0).findViewById<EditText>(R.id.etHabitName).setText(name)
    }

    /**
     * Waits until no HabitCreationFragment remains, so reads that follow run after the form has
     * closed.
     */
    private fun RootActivity.save() {
        shown<HabitCreationFragment>().view<View>(R.id.btnReady).performClick()
        idleUntil { fragments().none { it is HabitCreationFragment } }
    }

    /**
     * Clicks a dropdown option by row index. Callers pass an enum ordinal, which assumes the
     * dialog lists its options in enum order.
     */
    private fun RootActivity.chooseOption(index: Int) {
        idle()
        shown<DropDownOptionsDialog>().view<RecyclerView>(R.id.rvOptions).row(index).performClick()
        idle()
    }

    /**
     * Taps the habit's row in the main list and returns the newest HabitInfoFragment.
     */
    private fun RootActivity.openInfo(name: String): HabitInfoFragment {
        habitRow(name).performClick()
        idle()
        return shown()
    }

    private fun RootActivity.openEdit(name: String) {
        openInfo(name).view<View>(R.id.btEditHabit).performClick()
        idle()
    }

    /**
     * Row 0 of the info list is the tracker that holds the counter, check and timer buttons used
     * by press.
     */
    private fun HabitInfoFragment.tracker() = view<RecyclerView>(R.id.rvHabitInfo).row(0)
    private fun HabitInfoFragment.press(id: Int) {
        // The isShown assertion fails the test when the button is hidden for this habit's type,
        // instead of clicking a view the user cannot see.
        tracker().findViewById<View>(id).also { assertTrue(it.isShown) }.performClick()
        idle()
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mainTabListsHabitsWithTodaysProgress() {
        // Water has 3 of 8 repeats, Stretch is done today, and Run has a 10-minute segment. There
        // is no account, so only the free allowance applies.
        seedHabits(stretchDone = true)
        val activity = launchRoot().get()

        // Each row is reduced to one string made of its name, its visible progress text and its
        // markers, so a single assertion covers order, progress and lock state.
        val rows = (0 until activity.habitList.adapter!!.itemCount).map { activity.habitList.row(it) }.map { row ->
            val check = row.findViewById<ImageView>(R.id.ivHabitCheck)
            // listOfNotNull drops hidden parts. The check marker counts only when its drawable
            // came from ic_habit_check_main, not merely when the image is visible.
            listOfNotNull(
                row.text(R.id.tvHabitName),
                row.findViewById<TextView>(R.id.tvHabitProgress).takeIf { it.isVisible }?.text,
                "checked".takeIf { check.isVisible && shadowOf(check.drawable).createdFromResId == R.drawable.ic_habit_check_main },
                "locked".takeIf { row.findViewById<View>(R.id.ivLock).isVisible },
            ).joinToString(" ")
        }
        // Today's unfinished habits first; past the two free habits the newest is locked and the
        // add button is gone.
        assertEquals(listOf("Water 3/8", "Run 10 min locked", "Stretch checked"), rows)
    }

    @Test
    fun addsTimeAndRepeatsHabitsThroughTheCreationScreens() {
        // No habits are stored yet, so the add row is present.
        val activity = launchRoot().get()
        activity.addHabit(HabitGoalType.TIME, "Run")
        (activity.form().rowOf<ItemCreateHabitIcons>() as RecyclerView).rowOf<ItemCreateHabitAddIcon>().performClick()
        idle()
        activity.shown<SelectHabitIconFragment>().run {
            view<RecyclerView>(R.id.rvIcons).row(3).performClick() // the third icon after the first category's title
            view<View>(R.id.btDone).performClick()
        }
        idle()
        (activity.form().rowOf<ItemCreateHabitColors>() as RecyclerView).row(4).performClick()
        // Choosing PREFERRED_DAYS in the repeat-type dropdown leads to the day toggles clicked
        // next.
        activity.form().rowOf<ItemCreateHabitRepeatType>().performClick()
        activity.chooseOption(HabitRepeatTypeState.PREFERRED_DAYS.ordinal)
        (activity.form().rowOf<ItemCreateHabitRepeatDays>() as ViewGroup).run {
            // Children 0 and 2 toggle the first and third day, which gives HabitRepeatDays(true,
            // false, true, false, false, false, false) in the assertion.
            getChildAt(0).performClick()
            getChildAt(2).performClick()
        }
        // updateTime(0, 30) sets a target of 0 h 30 min, stored as a goal of 1800, that is 30 × 60
        // seconds.
        activity.form().rowOf<ItemCreateHabitTargetTime>().performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(0, 30)
        // pressDialogButton clicks the positive button of the newest dialog, then idles.
        pressDialogButton()
        // CERTAIN_DAY opens a date picker. The asserted finish date is read back field by field
        // through Calendar, where the month is zero-based.
        activity.form().rowOf<ItemCreateHabitFinishDateType>().performClick()
        activity.chooseOption(HabitDurationType.CERTAIN_DAY.ordinal)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2040, 0, 15)
        pressDialogButton()
        // The notification list is a RecyclerView nested in the form row. Its add row opens a time
        // picker, and 9:15 is stored as 9 × 60 + 15 = 555 minutes.
        activity.form().rowOf<ItemCreateHabitNotifications>().findViewById<RecyclerView>(R.id.rvNotification)
            .rowOf<ItemCreateHabitAddNotification>().performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(9, 15)
        pressDialogButton()
        activity.save()

        // With one habit saved, the add row must still open the type screen for a second habit.
        activity.addHabit(HabitGoalType.REPEATS, "Read")
        activity.form().rowOf<ItemCreateHabitTargetRepeats>().findViewById<EditText>(R.id.etRepeatsCount).setText("5")
        // The idle lets any work posted by the text change run before the save.
        idle()
        activity.save()

        // single fails the test if the name is missing or appears twice.
        val run = habits().single { it.name == "Run" }
        // A TIME habit gets its own timer, found by the habit's id as its parent. Its uuid must
        // equal the habit's timerId, and its name must equal the habit's name.
        val timer = io { timerRepository.getTimerByParent(run.id) }!!
        val finish = Calendar.getInstance().apply { timeInMillis = run.finishDate!! }
        // Expected values, in order: icon index 2 of the first category, the fifth colour, days
        // one and three, TIME with goal 1800, the picked finish date, one reminder at 555 minutes,
        // and the timer's id and name.
        assertEquals(
            listOf(HabitIcons.categories[0].icons[2].id, HabitColors.colors[4], HabitRepeatDays(true, false, true, false, false, false, false),
                HabitGoalType.TIME, 1800, listOf(2040, 0, 15), listOf(9 * 60 + 15), timer.uuid, "Run"),
            listOf(run.iconId, run.color, run.repeatDays, run.goalType, run.goal, listOf(finish[Calendar.YEAR], finish[Calendar.MONTH], finish[Calendar.DAY_OF_MONTH]),
                run.notifications, run.timerId, timer.name)
        )
        val read = habits().single { it.name == "Read" }
        assertEquals(listOf(HabitGoalType.REPEATS, 5), listOf(read.goalType, read.goal))
        // The comparison uses a set, so the list may show the two habits in any order.
        assertEquals(setOf("Run", "Read"), activity.listedHabits().map { it.habit.name }.toSet())
    }

    @Test
    fun pastTheFreeHabitsAddingOpensThePremiumGate() {
        // Two habits already fill the free allowance, so the add row must lead to the gate instead
        // of the type screen.
        seedHabits("Water", "Stretch")
        val activity = launchRoot().get()
        activity.habitList.rowOf<ItemMainAddHabit>().performClick()
        idle()
        // Signed out, the gate first asks to sign in.
        assertTrue(activity.fragments().any { it is AuthDialogFragment })
        // The type screen must not open next to the sign-in dialog.
        assertTrue(activity.fragments().none { it is HabitTypeFragment })
    }

    @Test
    fun refusesAHabitWithoutName() {
        val activity = launchRoot().get()
        activity.addHabit(HabitGoalType.CHECK, "")
        // The button is clicked directly instead of through save, because save waits for the form
        // to close, and this form has to stay open.
        activity.shown<HabitCreationFragment>().view<View>(R.id.btnReady).performClick()
        idle()
        assertEquals(app.getString(R.string.habits_creation_should_have_name), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.form().row(0).findViewById<View>(R.id.tvNameWarning).isVisible)
        // The refused form wrote nothing to the repository.
        assertTrue(habits().isEmpty())
    }

    @Test
    fun editsAndDeletesAHabitAfterConfirmation() {
        // Run is seeded with its timer run-timer, which the rename must follow.
        seedHabits("Water", "Run")
        // A 21-day habit: renaming it keeps the end date it was given.
        val run = habits().single { it.name == "Run" }
        // The end date is the creation time plus 21 days, saved together with the DAYS21 type so
        // the edit form starts from a 21-day habit.
        val ends = Calendar.getInstance().apply { timeInMillis = run.dateCreation; add(Calendar.DATE, 21) }.timeInMillis
        io { habitRepository.saveHabit(run.copy(finishDate = ends, habitDurationType = HabitDurationType.DAYS21.ordinal)) }
        val activity = launchRoot().get()
        activity.openEdit("Run")
        // The title shows that the form opened in edit mode.
        assertEquals(app.getString(R.string.habits_edit_title), activity.shown<HabitCreationFragment>().view<TextView>(R.id.tvTitle).text)
        activity.form().row(0).findViewById<EditText>(R.id.etHabitName).setText("Jog")
        activity.save()
        // Order follows creation time: Water was created 2 s before Run, and the renamed habit
        // keeps Run's place.
        assertEquals(listOf("Water", "Jog"), habits().map { it.name })
        // The edit must keep the stored finish date and not compute a new one.
        assertEquals(ends, habits().single { it.name == "Jog" }.finishDate)
        // The habit's timer is renamed along with the habit.
        assertEquals("Jog", io { timerRepository.getTimerById("run-timer") }!!.name)

        activity.openEdit("Jog")
        // Delete asks first. The dialog's message is checked before the confirm button is pressed.
        activity.form().rowOf<ItemCreateHabitDelete>().performClick()
        idle()
        assertEquals(app.getString(R.string.habit_delete_warning),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        pressDialogButton()
        // The repository checks run only after the form has closed.
        idleUntil { activity.fragments().none { it is HabitCreationFragment } }
        assertEquals(listOf("Water"), habits().map { it.name })
        // The timer row remains in storage with isDeleted set, so getTimerById still returns it
        // and the !! holds.
        assertTrue(io { timerRepository.getTimerById("run-timer") }!!.isDeleted)
        assertEquals(listOf("Water"), activity.listedHabits().map { it.habit.name })
    }

    @Test
    fun habitInfoChecksCountsRunsTheTimerAndShowsStatistics() {
        // A paid account removes the habit lock, so all three seeded habits can be opened.
        val server = startServer()
        val activity = launchRoot().get()
        signUpPaid(server, "ann@example.com") // premium: no habit is locked
        seedHabits()
        // Seeding happens after launch and sign-up. The wait covers the list catching up, until it
        // holds four items, three of them habits.
        idleUntil { activity.habitList.adapter!!.itemCount == 4 }

        activity.openInfo("Water").run {
            // Row 1 is the week strip: a title, a previous button and one day cell per child of
            // llDays.
            val week = view<RecyclerView>(R.id.rvHabitInfo).row(1)
            fun dates() = (week.findViewById<ViewGroup>(R.id.llDays)).let { days -> (0 until days.childCount).map { days.getChildAt(it).text(R.id.tvDate) } }
            // Builds the expected week by shifting today by whole weeks and moving back to the
            // locale's first day of the week. weekOf then lists seven day-of-month numbers, so a
            // week starting on the 28th of a 30-day month gives 28, 29, 30, 1, 2, 3, 4.
            fun weekStart(weeks: Int) = Calendar.getInstance().apply {
                add(Calendar.WEEK_OF_YEAR, weeks)
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            }
            fun weekOf(weeks: Int) = weekStart(weeks).run { (0..6).map { get(Calendar.DAY_OF_MONTH).toString().also { add(Calendar.DAY_OF_MONTH, 1) } } }
            // The strip's title is the month of its first day.
            assertEquals(SimpleDateFormat("LLLL, yyy").format(weekStart(0).time), week.text(R.id.tvDate))
            assertEquals(weekOf(0), dates())
            // The previous button moves the strip back exactly one week.
            week.findViewById<View>(R.id.btPrevious).performClick()
            idle()
            assertEquals(weekOf(-1), dates())
            // More info replaces row 1 with a month view.
            view<View>(R.id.buttonMoreInfo).performClick()
            idle()
            val month = view<RecyclerView>(R.id.rvHabitInfo).row(1)
            assertEquals(SimpleDateFormat("LLLL yyyy").format(System.currentTimeMillis()), month.text(R.id.tvMonth))
            // The month grid holds 35 cells, which is five rows of seven.
            assertEquals(35, month.findViewById<RecyclerView>(R.id.rvDays).adapter!!.itemCount)

            // Starting from the seeded 3 repeats, plus, plus and minus give 3 + 1 + 1 − 1 = 4,
            // shown against the goal of 8.
            press(R.id.btCounterPlus)
            press(R.id.btCounterPlus)
            press(R.id.btCounterMinus)
            assertEquals("4/8", tracker().text(R.id.tvHabitProgress))
            requireDialog().cancel()
        }
        // Saved when the sheet closes; the list counts today's repeats from the repository.
        idleUntil { activity.listed("Water")?.progress == 4 }

        activity.openInfo("Stretch").run {
            // Stretch is a CHECK habit, so its tracker offers the check button, and one press
            // shows the done label.
            press(R.id.btCounterCheck)
            assertEquals(app.getString(R.string.habit_done), tracker().text(R.id.tvHabitProgress))
            requireDialog().cancel()
        }
        // Progress 1 is the single repeat the check records for today.
        idleUntil { activity.listed("Stretch")?.progress == 1 }

        activity.openInfo("Run").press(R.id.btStartTimer) // starts the habit's timer and closes the sheet
        // The wait needs both the running flag and the sheet closing, because the press does both.
        idleUntil { activity.listed("Run")?.running == true && activity.fragments().none { it is HabitInfoFragment } }
        // The seeded segment was closed when it was seeded, so the only active segment is the one
        // just started on run-timer.
        assertEquals(listOf("run-timer"), io { timerRepository.getActiveSegments() }.map { it.timerUUID })
        // Pressing the same button again stops the timer.
        activity.openInfo("Run").press(R.id.btStartTimer)
        idleUntil { activity.listed("Run")?.running == false }
    }

    @Test
    fun reminderAlarmPostsTheNotificationAndArmsTheNextOne() {
        // The reminder is stored as minutes since midnight, so 14:05 would be 14 × 60 + 5 = 845.
        val inTwoHours = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        seedHabits("Water")
        io {
            habitRepository.saveHabit(habit("Stretch", HabitGoalType.CHECK, 1, System.currentTimeMillis(),
                notifications = listOf(inTwoHours[Calendar.HOUR_OF_DAY] * 60 + inTwoHours[Calendar.MINUTE])))
        }
        // The expected trigger comes from the habit's own getTimeNotification, computed before
        // launch, so the test does not repeat that arithmetic.
        val next = io { habitRepository.getHabit("Stretch") }.getTimeNotification()
        val activity = launchRoot().get()
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Only alarms whose PendingIntent carries the HABIT action are counted, which leaves out
        // any other alarms the app sets.
        fun habitAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == AlarmReceiver.HABIT }

        // The main tab arms one alarm per habit with reminders.
        val alarm = habitAlarms().single()
        assertEquals(next, alarm.triggerAtTime)
        // Firing removes the alarm from the shadow's schedule, which is why the list is expected
        // to be empty next.
        alarms.fireAlarm(alarm)
        idle()
        // AlarmReceiver hands the habit to the push service's job; the system would then run it.
        assertTrue(habitAlarms().isEmpty())
        // The receiver must leave exactly one pending job, and it belongs to HabitPushServiceImpl.
        assertEquals(listOf(HabitPushServiceImpl::class.java.name),
            activity.getSystemService(JobScheduler::class.java).allPendingJobs.map { it.service.className })
        // The job is run by hand: the service is built, and its non-public onHandleWork is called
        // by reflection with the intent the alarm carried.
        val service = Robolectric.buildService(HabitPushServiceImpl::class.java).create().get()
        HabitPushServiceImpl::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, shadowOf(alarm.operation).savedIntent)

        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("${app.getString(R.string.habit_notification_prefix)} Stretch", posted.extras.getString(Notification.EXTRA_TITLE))
        // After posting, the reminder is armed again, and its trigger equals the value computed at
        // the start.
        assertEquals(listOf(next), habitAlarms().map { it.triggerAtTime })
    }

    @Test
    fun achievementsOpenThroughTheNavigator() {
        val activity = launchRoot().get()
        // The screen is opened through the Koin ApplicationNavigator instead of by a click.
        koin.get<ApplicationNavigator>().navigateTo(AchievementScreen())
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the repository answers after a delay
        val list = activity.shown<AchievementFragment>().view<RecyclerView>(R.id.achievementRecyclerView)
        // Items are read from the FastAdapter rather than from views, so rows off screen count
        // too.
        val items = (list.adapter as FastAdapter<*>).let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it) } }
        // Two category headers and twelve achievement items are expected.
        assertEquals(listOf("Недавние", "Пример2"), items.filterIsInstance<AchievementCategory>().map { it.categories.name })
        assertEquals(12, items.count { it is AchivmentItem })

        // Row 0 is the first category's header. Its view-all button opens the detail screen for
        // that category.
        list.row(0).findViewById<View>(R.id.viewAllButton).performClick()
        idle()
        // The longer idle lets the detail screen's delayed load finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val detail = activity.shown<AchievementDetailFragment>()
        assertEquals("Недавние", detail.view<Toolbar>(R.id.toolBarAchievementDetail).title)
        // The detail list of the first category holds 11 items.
        assertEquals(11, detail.view<RecyclerView>(R.id.achievementRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun habitChangesAreQueuedForTheServer() {
        val server = startServer()
        // SynchronousExecutor runs released work on the calling thread, so its finished state is
        // visible as soon as its constraints are met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val activity = launchRoot().get()
        signUpPaid(server, "ann@example.com")
        val api = koin.get<ApplicationApi>()
        // Returns the names the server holds for habits and for timers, from the first page of up
        // to 100.
        fun onServer() = io { api.getHabits(1, 100, null).items.map { it.name } to api.getTimers(1, 100, null).items.map { it.name } }
        // Each pass marks every enqueued sync job's constraints as met, and the loop ends once no
        // tagged work is unfinished. Work that a finishing job enqueues is caught on a later pass.
        fun runQueuedWork() = idleUntil {
            val pending = WorkManager.getInstance(app).getWorkInfosByTag(HabitNetworkWorker.SYNC_TAG).get().filter { !it.state.isFinished }
            pending.filter { it.state == WorkInfo.State.ENQUEUED }
                .forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
            pending.isEmpty()
        }

        activity.addHabit(HabitGoalType.TIME, "Run")
        activity.save()
        runQueuedWork()
        // Saving a TIME habit uploads both the habit and its timer.
        assertEquals(listOf("Run") to listOf("Run"), onServer())

        activity.openEdit("Run")
        activity.form().rowOf<ItemCreateHabitDelete>().performClick()
        idle()
        pressDialogButton()
        idleUntil { activity.fragments().none { it is HabitCreationFragment } }
        runQueuedWork()
        // Deleting the habit removes both the habit and its timer from the server.
        assertEquals(emptyList<String>() to emptyList<String>(), onServer())
    }
}
