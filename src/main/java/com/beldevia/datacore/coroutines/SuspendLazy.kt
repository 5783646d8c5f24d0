/*
 * Computes a value on first get and caches it, with a mutex so concurrent callers share one fetch.
 */
package com.beldevia.datacore.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuspendLazy<T>(private val fetcher: suspend () -> T) {
    private var value: T? = null
    private val mutex = Mutex()
    suspend fun get(): T {
        mutex.withLock {
            val cached = value
            // Null results are not cached, so fetcher reruns on the next get.
            if (cached != null) {
                return cached
            }
            val fetched = fetcher()
            value = fetched
            return fetched
        }
    }
}
