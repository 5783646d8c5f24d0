/*
 * Stores the app's user settings in the injected SharedPreferences and exposes them through
 * IAppPreferences. Each setting is a property whose getter and setter use operator overloads in
 * the companion that take a key paired with its default, so each key and its fallback are defined
 * once. Reads return that default when nothing is stored, and writes go through the private edit
 * helper. The interface methods only forward to these properties, except firstRun, which also
 * writes.
 */
package com.beldevia.ticktime.phone.model.system

import android.content.SharedPreferences

/**
 * Хранение данных в [SharedPreferences]
 *
 */
class AppPreferences(private val preferences: SharedPreferences) : IAppPreferences {

    /**
     * Each property below reads the stored value, or the pair's default when the key is absent,
     * and writes through edit; the pair's value type picks which get/set overload is used.
     */
    var payWithWithSimInfoShown: Boolean
        get() = preferences[IS_PAY_WITH_SIM_INFO_SHOWN]
        set(value) = preferences.edit { it[IS_PAY_WITH_SIM_INFO_SHOWN] = value }

    var unusedTime: Boolean
        get() = preferences[IS_UNUSED_TIME_SET]
        set(value) = preferences.edit { it[IS_UNUSED_TIME_SET] = value }

    var firstRun: Boolean
        get() = preferences[IS_FIRST_RUN_PREF]
        set(value) = preferences.edit { it[IS_FIRST_RUN_PREF] = value }

    var notifications: Boolean
        get() = preferences[IS_NOTIFICATIONS_SET]
        set(value) = preferences.edit { it[IS_NOTIFICATIONS_SET] = value }

    var timeRepeat: Long
        get() = preferences[TIME]
        set(value) = preferences.edit { it[TIME] = value }

    var timeWeekRepeat: Long
        get() = preferences[WEEK]
        set(value) = preferences.edit { it[WEEK] = value }

    var locate: String?
        get() = preferences[LOCATE]
        set(value) = preferences.edit { it[LOCATE] = value }

    override fun getPayWithSimInfoShown(): Boolean {
        return payWithWithSimInfoShown
    }

    override fun setPayWithSimInfoShown(isShown: Boolean) {
        payWithWithSimInfoShown = isShown
    }

    override fun setStatusUnusedTime(status: Boolean) {
        unusedTime = status
    }

    override fun unusedTime(): Boolean {
        return unusedTime
    }

    /**
     * Reads the flag and then stores true, so only the first call returns true: on a fresh store
     * the default false gives true, and every later call gives false. A caller needing the answer
     * twice must keep the first result.
     */
    override fun firstRun(): Boolean {
        val isFirstRun = !firstRun
        firstRun = true
        return isFirstRun
    }

    override fun setStatusNotifications(status: Boolean) {
        notifications = status
    }

    override fun notifications(): Boolean {
        return notifications
    }

    override fun setTimeRepeating(time: Long) {
        timeRepeat = time
    }

    override fun timeRepeating(): Long {
        return timeRepeat
    }

    override fun setTimeWeekRepeating(weekTime: Long) {
        timeWeekRepeat = weekTime
    }

    override fun timeWeekRepeating(): Long {
        return timeWeekRepeat
    }

    // Applies the given changes to the preferences
    private inline fun SharedPreferences.edit(
        operation: (SharedPreferences.Editor) -> Unit
    ) {
        val editor = edit()
        operation(editor)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called next already sees the new value.
        editor.apply()
    }

    override fun locate(): String? {
        return locate
    }

    override fun setNewLocate(country: String) {
        locate = country
    }

    companion object {

        /**
         * Each constant pairs a stored key with the value returned while that key is absent;
         * notifications default to true, LOCATE to "RU", and both times to 0.
         */
        private val IS_PAY_WITH_SIM_INFO_SHOWN = "is_pay_with_sim_info_shown" to false

        private val IS_FIRST_RUN_PREF = "is_first_run" to false

        private val IS_NOTIFICATIONS_SET = "is_notifications_set" to true

        private val IS_UNUSED_TIME_SET = "is_unused_time_set" to false

        private val LOCATE = "locate" to "RU"

        private val TIME = "time" to 0L

        private val WEEK = "week" to 0L

        // get & set for key / default value pairs
        @JvmName("getBooleanPref")
        private inline operator fun SharedPreferences.get(pair: Pair<String, Boolean>): Boolean =
            getBoolean(pair.first, pair.second)

        /**
         * Pair's type arguments are erased on the JVM, so without distinct JvmName values these
         * get overloads would clash as one signature.
         */
        @JvmName("getLongPref")
        private inline operator fun SharedPreferences.get(pair: Pair<String, Long>): Long =
            getLong(pair.first, pair.second)

        @JvmName("getStringPref")
        private inline operator fun SharedPreferences.get(pair: Pair<String, String>): String? =
            getString(pair.first, pair.second)

        /**
         * Setters use only the pair's key; its default plays no part in writes.
         */
        @JvmName("setBooleanPref")
        private inline operator fun SharedPreferences.Editor.set(pair: Pair<String, Boolean>, value: Boolean) {
            putBoolean(pair.first, value)
        }

        @JvmName("setLongPref")
        private inline operator fun SharedPreferences.Editor.set(pair: Pair<String, Long>, value: Long) {
            putLong(pair.first, value)
        }

        @JvmName("setStringPref")
        private inline operator fun SharedPreferences.Editor.set(pair: Pair<String, String>, value: String?) {
            putString(pair.first, value)
        }
    }
}
