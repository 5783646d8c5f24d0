/*
 * Holds one coroutine job at a time; setting a new one cancels the previous job first.
 */
package com.beldevia.datacore.coroutines

import kotlinx.coroutines.Job

class SerialJob {
    private var currentJob: Job? = null

    fun set(job: Job) {
        currentJob?.takeIf { !it.isCancelled }?.cancel()
        currentJob = job
    }

    fun cancel() {
        currentJob?.takeIf { !it.isCancelled }?.cancel()
    }

    fun get() = currentJob
}
