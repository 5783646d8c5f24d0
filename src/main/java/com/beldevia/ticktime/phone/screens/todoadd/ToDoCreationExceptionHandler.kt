/*
 * Routes any uncaught failure from coroutines launched with this handler to the view model's
 * navigator through handleErrorOnMain.
 */
package com.beldevia.ticktime.phone.screens.todoadd

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ToDoCreationExceptionHandler(private val model: ToDoCreationViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.navigator.handleErrorOnMain(exception)
    }
}
