/*
 * Retries block, suspending delay milliseconds after each caught failure, until a call returns.
 */
package com.beldevia.datacore.utils

import kotlinx.coroutines.delay

public suspend inline fun <R> retryOnFailure(times: Int, delay: Long, block: () -> R): R {
    // Non-positive times or delay means one call with no retry.
    if(times <= 0 || delay <= 0) return block()

    // With times = 3, the first two failures are caught and the third call's exception propagates.
    repeat(times - 1) {
        runCatching {
            block()
        }.onSuccess {
            return it
        }.onFailure {
            delay(delay)
        }
    }

    return block()
}
