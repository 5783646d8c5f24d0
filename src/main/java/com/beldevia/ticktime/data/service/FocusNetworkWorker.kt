/*
 * Runs one queued timing sync action against the backend in the background. request builds a
 * one-time WorkManager job that needs a connected network, is tagged SYNC_TAG and carries the
 * action ordinal plus an id array. doWork decodes both and skips the work if the ids are absent or
 * sync is disabled. Otherwise it passes them to ISynchronizationTimerInteractor, failing on a 422
 * and retrying on other errors.
 */
package com.beldevia.ticktime.data.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.ticktime.data.interactors.ISynchronizationTimerInteractor
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Фоновый сервис для отправки, изменения и удаления таймингов на бэкенд сервис.
 */
class FocusNetworkWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    private val appStateRepository by inject<IApplicationStateRepository>()
    private val synchronizationTimerInteractor by inject<ISynchronizationTimerInteractor>()

    override suspend fun doWork(): Result {
        // An absent action key falls back to 0, which is CREATE_INTERVAL; the index is the ordinal
        // written by request.
        val action = inputData.getInt(ACTION, 0).let { NetworkFocusAction.values()[it] }
        // A missing id array ends the job as done, not retried.
        val uuids = inputData.getStringArray(UUIDs) ?: return Result.success()
        // With sync turned off the job reports success, so WorkManager does not run it again.
        if (!checkSync()) return Result.success()
        return try {
            when (action) {
                NetworkFocusAction.CREATE_INTERVAL -> {
                    // The single-interval actions use only the first id, while
                    // CREATE_ALL_INTERVALS ignores the ids.
                    synchronizationTimerInteractor.createInterval(uuid = uuids.first())
                }
                NetworkFocusAction.CREATE_ALL_INTERVALS -> {
                    synchronizationTimerInteractor.createAllIntervals()
                }
                NetworkFocusAction.UPDATE_INTERVAL -> {
                    synchronizationTimerInteractor.updateInterval(uuid = uuids.first())
                }
                NetworkFocusAction.DELETE_INTERVAL -> {
                    synchronizationTimerInteractor.deleteInterval(uuid = uuids.first())
                }
                NetworkFocusAction.DELETE_INTERVALS -> {
                    synchronizationTimerInteractor.deleteIntervals(ids = uuids.toList())
                }
            }
            Result.success()
        } catch (e: Throwable) {
            // A 422 validation code fails the job so it is not rerun; any other error, including
            // one without reason info, returns retry.
            if (e.toApiException().reasonInfo?.code == VALIDATION_ERROR_CODE) Result.failure()
            else Result.retry()
        }
    }

    private fun checkSync(): Boolean {
        return appStateRepository.isSynchronizationEnabled()
    }

    /**
     * Jobs store these by ordinal, so reordering the entries would make queued jobs run a
     * different action.
     */
    enum class NetworkFocusAction {
        CREATE_INTERVAL,
        CREATE_ALL_INTERVALS,
        UPDATE_INTERVAL,
        DELETE_INTERVAL,
        DELETE_INTERVALS,
    }

    companion object {
        private const val ACTION = "action"
        /**
         * Set on every request, so callers can observe or cancel all sync jobs together.
         */
        const val SYNC_TAG = "sync_tag"
        private const val UUIDs = "uuids"
        private const val VALIDATION_ERROR_CODE = 422

        fun request(
            action: NetworkFocusAction,
            uuids: List<String> = emptyList(),
        ): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = workDataOf(
                ACTION to action.ordinal,
                UUIDs to uuids.toTypedArray(),
            )
            return OneTimeWorkRequestBuilder<FocusNetworkWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(SYNC_TAG)
                .build()
        }
    }
}
