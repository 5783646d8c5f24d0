/*
 * Declares the settings store as getter and setter pairs, so callers depend on this contract
 * rather than on SharedPreferences.
 */
package com.beldevia.ticktime.phone.model.system

/**
 * Хранение пользовательских настроек [android.content.SharedPreferences]
 *
 */
interface IAppPreferences {
    fun getPayWithSimInfoShown(): Boolean
    fun setPayWithSimInfoShown(isShown: Boolean)
    /**
     * The default false applies when a caller omits the argument; an overriding implementation
     * cannot declare its own default.
     */
    fun setStatusUnusedTime(status: Boolean = false)
    fun setStatusNotifications(status: Boolean = false)
    fun unusedTime(): Boolean
    fun firstRun(): Boolean
    fun notifications(): Boolean
    fun setTimeRepeating(time: Long)
    fun timeRepeating(): Long
    fun setTimeWeekRepeating(weekTime: Long)
    fun timeWeekRepeating(): Long
    fun setNewLocate(country: String)
    fun locate(): String?
}
