package com.beldevia.navigation

import androidx.lifecycle.MutableLiveData
import com.beldevia.uicore.Event

/**
 * Carries results between screens: the screen that produces a result sets an [Event] on the
 * LiveData of a tag, and the screen that asked for it, under the same tag, reads it.
 */
class ScreenResultsBuffer {
    private val results = mutableMapOf<String, MutableLiveData<*>>()

    /**
     * The result LiveData of [tag]. Results are keyed by the tag alone: [fromScreenKey] (the class
     * name of the result, or the tag itself in the one-argument form) only names the result, so a
     * Boolean posted under `Boolean::class.java.name` reaches a reader that names it
     * `Boolean::class.javaObjectType.name`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getResultLD(fromScreenKey: String, tag: String = fromScreenKey): MutableLiveData<Event<T>> =
        results.getOrPut(tag) { MutableLiveData<Event<T>>() } as MutableLiveData<Event<T>>
}
