package com.beldevia.uicore

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Data wrapper whose content can be consumed only once via [content]
 */
class Event<out T>(val content: T) {
    private var handled = false

    /**
     * Only the first call returns the content; later calls return null.
     */
    fun content(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onChanged] is *only* called if the [Event]'s contents has not been handled.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onChanged: (t: T) -> Unit): Observer<Event<T>> {
    val observer = Observer<Event<T>> { it?.content()?.let(onChanged) }
    observe(owner, observer)
    return observer
}

/**
 * posts event
 */
fun <T> MutableLiveData<Event<T>>.postEvent(content: T) {
    // postValue keeps only the latest value until the main thread runs, so rapid posts can
    // collapse into one event.
    postValue(Event(content))
}

/**
 * sets event
 */
fun <T> MutableLiveData<Event<T>>.setEvent(content: T?) {
    setValue(content?.let { Event(it) })
}

/**
 * sets event if has active observers
 */
fun <T> MutableLiveData<Event<T>>.setActiveEvent(content: T?) {
    // With no active observer the event is dropped, not stored for a later subscriber.
    if (hasActiveObservers()) {
        setEvent(content)
    }
}

/**
 * gets event content
 */
fun <T> MutableLiveData<Event<T>>.getEvent(): T? {
    // Reads the content property, not content(), so the handled flag stays unchanged.
    return value?.content
}

/**
 * gets event content without consuming it
 */
fun <T> MutableLiveData<Event<T>>.getActiveEvent(): T? {
    return value?.content
}

/**
 * subscribe on event if not consumed yet
 */
fun <T> Flow<Event<T>>.onEachEvent(action: suspend (T) -> Unit): Flow<Event<T>> =
    onEach {
        it.content()?.let { event ->
            action(event)
        }
    }

/**
 * The call form with the flow as first argument.
 */
@JvmName("onEachEventOf")
fun <T> onEachEvent(flow: Flow<Event<T>>, action: suspend (T) -> Unit): Flow<Event<T>> =
    flow.onEachEvent(action)
