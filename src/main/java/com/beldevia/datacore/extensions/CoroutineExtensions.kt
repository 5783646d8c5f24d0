package com.beldevia.datacore.extensions

import com.beldevia.datacore.coroutines.SerialJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Helper method for putting the given [Job] into a [SerialJob].
 *
 * @param container the [SerialJob] that will serve as container for the given [Job].
 */
infix fun Job.into(container: SerialJob) {
    container.set(this)
}

/**
 * Emits a value only if more than [windowDuration] ms have passed since the last emitted one.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    // Starting from zero lets the first value through at once, because the current wall-clock time
    // is far above any usual window.
    var lastEmissionTime = 0L
    collect { upstream ->
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastEmissionTime
        // Strict comparison: with a 300 ms window, values at 1000, 1200 and 1301 ms let through
        // 1000 and 1301, and one at exactly 1300 would be dropped.
        if (delta > windowDuration) {
            lastEmissionTime = currentTime
            emit(upstream)
        }
    }
}
