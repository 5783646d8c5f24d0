package com.beldevia.ticktime.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.beldevia.datacore.utils.Trigger
import com.beldevia.ticktime.data.di.prepopulateData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.repository.database.TimerDatabase
import kotlinx.coroutines.flow.map
import unnamed.bn
import unnamed.c31
import unnamed.ev3
import unnamed.h31
import unnamed.iw2
import unnamed.kw2
import unnamed.lw2
import unnamed.oi2
import unnamed.rj0
import unnamed.tf4
import unnamed.u80

class ApplicationStateRepository(
    private val context: Context,
    private val dataStore: u80<iw2>,
    private val timerDatabase: TimerDatabase
) : IApplicationStateRepository {

    companion object {
        private const val PREFS_NAME = "AppSettingsPrefs"
        private const val SHOW_ONBOARDING = "show_onboarding"
        private const val KEY_CONNECTION = "KEY_CONNECTION"
        private const val KEY_MAIN_HINTS = "main_hints"
        private const val KEY_STATISTIC_HINTS = "statistic_hints"
        private const val KEY_SYNC_ENABLED = "sync_enabled"
        private const val KEY_NEED_TO_SEND = "need_to_send"
        private const val KEY_SEND_TIME = "send_time"
        private const val KEY_SYNC_TIMER_PAGE = "KEY_SYNC_TIMER_PAGE"
        private const val KEY_SYNC_SEGMENT_PAGE = "KEY_SYNC_SEGMENT_PAGE"
        private const val KEY_SYNC_TIME_HABIT = "sync_time_habit"
        private const val KEY_SYNC_TIME_TIMER = "sync_time_timer"
        private val KEY_LAST_UPDATE: iw2.a<Long> = kw2.e("last_update_time")
    }

    /**
     * Held in memory only and never written to preferences, so it reads false again for every new
     * instance of this repository.
     */
    private var syncStatus = false
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val focusScreenActiveFlow: oi2<Boolean> = ev3.a(false)
    private val segmentsEditedFlow: oi2<Trigger> = ev3.a(Trigger)
    private val activeTimerChanged: oi2<String> = ev3.a("")
    /**
     * Stays null until the first setHabitEdited call.
     */
    private val habitEditedFlow: oi2<Habit?> = ev3.a<Habit?>(null)
    private val synchronizationFlow: oi2<Trigger> = ev3.a(Trigger)
    private val significantTimeUpdatesFlow: oi2<Trigger> = ev3.a(Trigger)
    /**
     * Starts as true, while the stored flag read by isNetworkConnected defaults to false, so the
     * two can disagree until setNetworkConnected is first called.
     */
    private val networkState: oi2<Boolean> = ev3.a(true)

    override fun getLastTimeFlow(): c31<Long> {
        // A missing key reads as 0, so subscribers always get a number, even before the first
        // setLastTimeUpdate.
        return h31.n(dataStore.getData().map { it.b(KEY_LAST_UPDATE) ?: 0L })
    }

    override fun segmentsEditedFlow(): c31<tf4> {
        return segmentsEditedFlow.map { tf4.a }
    }

    override fun setNetworkConnected(connected: Boolean) {
        // The flow and the stored flag are both updated here, which is the only place they are
        // brought back in step.
        networkState.value = connected
        preferences
            .edit()
            .putBoolean(KEY_CONNECTION, connected)
            .apply()
    }

    override fun setSynchronizationEnable(enabled: Boolean) {
        val editor = preferences
            .edit()
            .putBoolean(KEY_SYNC_ENABLED, enabled)
        // Disabling sync also zeroes both sync times and both page cursors in the same edit, so
        // turning sync back on starts from the beginning rather than from stale positions.
        if (!enabled) {
            editor
                .putLong(KEY_SYNC_TIME_TIMER, 0L)
                .putLong(KEY_SYNC_TIME_HABIT, 0L)
                .putInt(KEY_SYNC_TIMER_PAGE, 0)
                .putInt(KEY_SYNC_SEGMENT_PAGE, 0)
        }
        editor.apply()
    }

    override fun significantTimeUpdatesFlow(): c31<tf4> {
        return significantTimeUpdatesFlow.map { tf4.a }
    }

    override fun synchronizationFlow(): c31<tf4> {
        return synchronizationFlow.map { tf4.a }
    }

    override fun activeTimerChanged(uuid: String) {
        activeTimerChanged.value = uuid
    }

    override fun activeTimerChangedFlow(): c31<String> {
        return activeTimerChanged
    }

    override suspend fun clearDataBase() {
        bn.g(rj0.b()) {
            // Tables are cleared first and the default timers are inserted afterwards; reversing
            // the order would wipe the defaults as well.
            timerDatabase.clearAllTables()
            timerDatabase.timerDao().addTimers(prepopulateData(context))
        }
    }

    override fun focusScreenActive(): c31<Boolean> {
        return focusScreenActiveFlow
    }

    override fun getNeedToSend(): Boolean {
        return preferences.getBoolean(KEY_NEED_TO_SEND, false)
    }

    override fun getSendTime(): Long {
        return preferences.getLong(KEY_SEND_TIME, 0L)
    }

    override fun getSyncSegmentPage(): Int {
        return preferences.getInt(KEY_SYNC_SEGMENT_PAGE, 0)
    }

    override fun getSyncStatus(): Boolean {
        return syncStatus
    }

    override fun getSyncTimeHabit(): Long {
        return preferences.getLong(KEY_SYNC_TIME_HABIT, 0L)
    }

    override fun getSyncTimeTimer(): Long {
        return preferences.getLong(KEY_SYNC_TIME_TIMER, 0L)
    }

    override fun getSyncTimerPage(): Int {
        return preferences.getInt(KEY_SYNC_TIMER_PAGE, 0)
    }

    override fun habitEditedFlow(): c31<Habit?> {
        return habitEditedFlow
    }

    override fun isNetworkConnected(): Boolean {
        return preferences.getBoolean(KEY_CONNECTION, false)
    }

    override fun isNetworkState(): c31<Boolean> {
        return h31.a(networkState)
    }

    override fun isSynchronizationEnabled(): Boolean {
        return preferences.getBoolean(KEY_SYNC_ENABLED, false)
    }

    override fun needShowMainHints(): Boolean {
        return preferences.getBoolean(KEY_MAIN_HINTS, false)
    }

    override fun needShowStatisticHints(): Boolean {
        return preferences.getBoolean(KEY_STATISTIC_HINTS, false)
    }

    override fun onTimeUpdated() {
        significantTimeUpdatesFlow.value = Trigger
    }

    override fun segmentsEdited() {
        segmentsEditedFlow.value = Trigger
    }

    override fun setFocusScreenActive(active: Boolean) {
        focusScreenActiveFlow.value = active
    }

    override fun setHabitEdited(habit: Habit) {
        habitEditedFlow.value = habit
    }

    override suspend fun setLastTimeUpdate(time: Long) {
        lw2.a(dataStore) { prefs ->
            prefs.i(KEY_LAST_UPDATE, time)
        }
    }

    override fun setNeedToSend(needToSend: Boolean) {
        preferences.edit().putBoolean(KEY_NEED_TO_SEND, needToSend).apply()
    }

    override fun setSendTime(time: Long) {
        preferences.edit().putLong(KEY_SEND_TIME, time).apply()
    }

    override fun setShowMainHintsFlag(show: Boolean) {
        preferences.edit().putBoolean(KEY_MAIN_HINTS, show).apply()
    }

    override fun setShowOnboardingFlag(show: Boolean) {
        preferences.edit().putBoolean(SHOW_ONBOARDING, show).apply()
    }

    override fun setShowStatisticHintsFlag(show: Boolean) {
        preferences.edit().putBoolean(KEY_STATISTIC_HINTS, show).apply()
    }

    override fun setSyncSegmentPage(page: Int) {
        preferences.edit().putInt(KEY_SYNC_SEGMENT_PAGE, page).apply()
    }

    override fun setSyncStatus(syncStatus: Boolean) {
        this.syncStatus = syncStatus
    }

    override fun setSyncTimeHabit(time: Long) {
        // Uses commit rather than apply, so the value is on disk before this returns, at the cost
        // of blocking the calling thread.
        preferences.edit().putLong(KEY_SYNC_TIME_HABIT, time).commit()
    }

    override fun setSyncTimeTimer(time: Long) {
        // Same synchronous write as the habit sync time.
        preferences.edit().putLong(KEY_SYNC_TIME_TIMER, time).commit()
    }

    override fun setSyncTimerPage(page: Int) {
        preferences.edit().putInt(KEY_SYNC_TIMER_PAGE, page).apply()
    }

    override fun showOnboarding(): Boolean {
        // Unlike the other flags, this defaults to true, so onboarding shows until it is
        // explicitly turned off.
        return preferences.getBoolean(SHOW_ONBOARDING, true)
    }

    override fun synchronizationTrigger() {
        // When sync is disabled, the call does nothing and no emission happens.
        if (isSynchronizationEnabled()) {
            synchronizationFlow.value = Trigger
        }
    }

}
