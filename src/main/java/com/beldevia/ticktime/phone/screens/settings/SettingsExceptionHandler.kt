/*
 * Logs uncaught coroutine failures and passes them to the settings view model's navigator through
 * handleErrorOnMain.
 */
package com.beldevia.ticktime.phone.screens.settings

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Passing CoroutineExceptionHandler as the key lets launch pick up this element as its handler.
 */
class SettingsExceptionHandler(key: CoroutineExceptionHandler.Key, val model: SettingsViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        model.navigator.handleErrorOnMain(exception)
    }
}
