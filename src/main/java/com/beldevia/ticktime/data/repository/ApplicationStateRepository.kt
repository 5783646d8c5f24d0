/*
 * Keeps app-wide state in three stores. SharedPreferences holds flags, sync cursors and send or
 * sync times. A DataStore holds the last update time. In-memory MutableStateFlows let one part of
 * the app signal edits, active-timer changes, focus-screen state and network state to collectors
 * elsewhere. The preference getters return what the setters last wrote, or a default when a key
 * was never set. Turning synchronization off resets the stored sync cursors and times, and the
 * synchronization trigger only fires while sync is on.
 */
package com.beldevia.ticktime.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.beldevia.datacore.utils.Trigger
import com.beldevia.ticktime.data.di.prepopulateData
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.repository.database.TimerDatabase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import androidx.datastore.core.DataStore

class ApplicationStateRepository(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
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
        private const val KEY_SYNC_HABIT_PAGE = "KEY_SYNC_HABIT_PAGE"
        private const val KEY_SYNC_TIME_HABIT = "sync_time_habit"
        private const val KEY_SYNC_TIME_TIMER = "sync_time_timer"
        /**
         * The only key kept in the DataStore rather than in the SharedPreferences file named
         * above.
         */
        private val KEY_LAST_UPDATE: Preferences.Key<Long> = longPreferencesKey("last_update_time")
    }

    /**
     * Held only in memory, so it is false again after the process restarts, unlike the persisted
     * sync keys.
     */
    private var syncStatus = false
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val focusScreenActiveFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val segmentsEditedFlow: MutableStateFlow<Trigger> = MutableStateFlow(Trigger)
    private val activeTimerChanged: MutableStateFlow<String> = MutableStateFlow("")
    private val habitEditedFlow: MutableStateFlow<Habit?> = MutableStateFlow<Habit?>(null)
    private val synchronizationFlow: MutableStateFlow<Trigger> = MutableStateFlow(Trigger)
    private val significantTimeUpdatesFlow: MutableStateFlow<Trigger> = MutableStateFlow(Trigger)
    /**
     * Starts as true, while isNetworkConnected defaults to false, so the two can differ until
     * setNetworkConnected is first called.
     */
    private val networkState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun getLastTimeFlow(): Flow<Long> {
        // DataStore emits whenever any of its keys changes, and distinctUntilChanged drops
        // emissions where this value stayed the same. For example, writing 500 and then editing
        // another key yields 500 only once. A missing key reads as 0.
        return dataStore.data.map { it[KEY_LAST_UPDATE] ?: 0L }.distinctUntilChanged()
    }

    override fun segmentsEditedFlow(): Flow<Unit> {
        // Mapping a StateFlow delivers its current value on collection, so every collector
        // receives one Unit straight away, before any call to segmentsEdited.
        return segmentsEditedFlow.map { Unit }
    }

    override fun setNetworkConnected(connected: Boolean) {
        // The flow is updated first, so collectors see the change at once, while apply writes the
        // preference asynchronously.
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
        // Uses the same editor as the flag, so the flag and the reset values land in one write.
        // For example, turning sync off with timer page 3 leaves every page and sync time at 0,
        // and the next enabled sync starts from page 0. Turning it on leaves them unchanged.
        if (!enabled) {
            editor
                .putLong(KEY_SYNC_TIME_TIMER, 0L)
                .putLong(KEY_SYNC_TIME_HABIT, 0L)
                .putInt(KEY_SYNC_TIMER_PAGE, 0)
                .putInt(KEY_SYNC_SEGMENT_PAGE, 0)
                .putInt(KEY_SYNC_HABIT_PAGE, 0)
        }
        editor.apply()
    }

    override fun significantTimeUpdatesFlow(): Flow<Unit> {
        return significantTimeUpdatesFlow.map { Unit }
    }

    override fun synchronizationFlow(): Flow<Unit> {
        return synchronizationFlow.map { Unit }
    }

    override fun activeTimerChanged(uuid: String) {
        // Starts as an empty string, and new collectors of activeTimerChangedFlow receive the
        // latest uuid set here.
        activeTimerChanged.value = uuid
    }

    override fun activeTimerChangedFlow(): Flow<String> {
        return activeTimerChanged
    }

    override suspend fun clearDataBase() {
        // Room's clearAllTables must not run on the main thread. Clearing comes before seeding; in
        // the reverse order the prepopulated timers would be wiped too.
        withContext(Dispatchers.IO) {
            timerDatabase.clearAllTables()
            timerDatabase.timerDao().addTimers(prepopulateData(context))
        }
    }

    override fun focusScreenActive(): Flow<Boolean> {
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

    override fun habitEditedFlow(): Flow<Habit?> {
        return habitEditedFlow
    }

    override fun isNetworkConnected(): Boolean {
        return preferences.getBoolean(KEY_CONNECTION, false)
    }

    override fun isNetworkState(): Flow<Boolean> {
        return networkState.asStateFlow()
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
        // Keeps only the latest habit, and the flow stays null until the first edit.
        habitEditedFlow.value = habit
    }

    override suspend fun setLastTimeUpdate(time: Long) {
        // Suspends until DataStore has stored the value, after which getLastTimeFlow emits it if
        // it differs from the previous one.
        dataStore.edit { prefs ->
            prefs[KEY_LAST_UPDATE] = time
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

    /** The habits' own upload cursor: the timers' one moves while the timer upload runs beside it. */
    override fun getSyncHabitPage(): Int = preferences.getInt(KEY_SYNC_HABIT_PAGE, 0)

    /**
     * The expression body returns the Unit result of apply, so the write is asynchronous like the
     * other page setters.
     */
    override fun setSyncHabitPage(page: Int) = preferences.edit().putInt(KEY_SYNC_HABIT_PAGE, page).apply()

    override fun setSyncStatus(syncStatus: Boolean) {
        this.syncStatus = syncStatus
    }

    override fun setSyncTimeHabit(time: Long) {
        // commit writes synchronously and blocks the calling thread until the file is written,
        // unlike the apply used by most setters here.
        preferences.edit().putLong(KEY_SYNC_TIME_HABIT, time).commit()
    }

    override fun setSyncTimeTimer(time: Long) {
        preferences.edit().putLong(KEY_SYNC_TIME_TIMER, time).commit()
    }

    override fun setSyncTimerPage(page: Int) {
        preferences.edit().putInt(KEY_SYNC_TIMER_PAGE, page).apply()
    }

    override fun showOnboarding(): Boolean {
        // Defaults to true, so onboarding counts as pending until setShowOnboardingFlag(false) is
        // stored.
        return preferences.getBoolean(SHOW_ONBOARDING, true)
    }

    override fun synchronizationTrigger() {
        // Reads the enabled flag from preferences on every call; when sync is off, the call leaves
        // the flow untouched.
        if (isSynchronizationEnabled()) {
            synchronizationFlow.value = Trigger
        }
    }

}
