/*
 * Runs timer and segment synchronization with the server as WorkManager background work. Callers
 * build a request through the companion's request function, which packs the action, the ids, the
 * new ids and a hard-mode flag into the input data and requires a connected network. doWork reads
 * those values back, sends one call to the synchronization interactor, and turns the outcome into
 * success, failure or retry. The interactor and the two repositories are resolved through Koin
 * when they are first used.
 */
package com.beldevia.ticktime.data.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.ticktime.data.interactors.ISynchronizationTimerInteractor
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import androidx.work.OneTimeWorkRequest
import org.koin.core.component.KoinComponent
import androidx.work.Constraints
import org.koin.core.component.inject
import timber.log.Timber
import androidx.work.NetworkType

class TimerNetworkWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    // Dependencies are resolved lazily from the root scope of the DI container
    private val synchronizationInteractor: ISynchronizationTimerInteractor by inject()
    private val appStateRepository: IApplicationStateRepository by inject()
    private val authorizationRepository: IAuthorizationRepository by inject()


    override suspend fun doWork(): ListenableWorker.Result {
        // The action is stored as an enum ordinal, so a missing key falls back to index 0, which
        // is CREATE_TIMER.
        val action = NetworkAction.values()[inputData.getInt(ACTION, 0)]
        val items = inputData.getStringArray(ITEM_ID)?.toList() ?: emptyList()
        val hardSegment = inputData.getBoolean(HARD_MODE, false)
        // This one expression handles two cases before any network call: a missing id array, or
        // sync being off or the user not being authorized. In both cases the worker reports
        // success, so the work is finished and not retried. request always writes an id array,
        // even an empty one, so work built there reaches the check.
        val uuids = inputData.getStringArray(UUIDs)?.toList()
            ?.takeIf { checkSyncAndAuth() }
            ?: return ListenableWorker.Result.success()
        try {
            when (action) {
                NetworkAction.CREATE_TIMER -> {
                    synchronizationInteractor.createTimer(uuids.first())
                    Timber.d("TEST sent creation timer")
                }

                NetworkAction.CREATE_TIMER_WITH_HABIT -> {
                    synchronizationInteractor.createTimerWithHabit(uuids.first())
                    Timber.d("TEST sent creation timer")
                }

                NetworkAction.UPDATE_TIMERS -> {
                    synchronizationInteractor.updateTimers(uuids)
                    Timber.d("TEST sent updating timer")
                }

                NetworkAction.DELETE_TIMERS -> {
                    synchronizationInteractor.deleteTimers(uuids)
                    Timber.d("TEST sent deleting timer")
                }

                NetworkAction.CREATE_ALL_TIMERS -> {
                    synchronizationInteractor.createAllTimers()
                    Timber.d("TEST sent creation all data")
                }

                NetworkAction.SYNC_TIMERS -> {
                    synchronizationInteractor.syncTimerData()
                    Timber.d("TEST get timers")
                }

                NetworkAction.DELETE_SEGMENTS -> {
                    synchronizationInteractor.deleteSegments(uuids)
                    Timber.d("TEST sent deleting segments")
                }

                // Ids passed as newUuids arrive as items and are created, and the ids in uuids are
                // updated. Either step is skipped when its list is empty, and both use the same
                // hard-mode flag.
                NetworkAction.UPDATE_SEGMENTS -> {
                    if (items.isNotEmpty()) {
                        synchronizationInteractor.createSegments(items, hardSegment)
                    }
                    if (uuids.isNotEmpty()) {
                        synchronizationInteractor.updateSegments(uuids, hardSegment)
                    }
                    Timber.d("TEST sent updating segments")
                }
            }
        } catch (e: Throwable) {
            Timber.e("Exception by action $action ($uuids): $e")
            // A 422 from the server ends the work for good, because resending the same data would
            // fail validation again. Any other error, including ones without a code, asks
            // WorkManager to retry later.
            return  when (e.toApiException().reasonInfo?.code) {
                VALIDATION_ERROR_CODE -> ListenableWorker.Result.failure()
                else -> ListenableWorker.Result.retry()
            }

        }
        return ListenableWorker.Result.success()
    }

    /**
     * Both conditions must hold. For example, an authorized user with synchronization disabled
     * gets false, and doWork returns early.
     */
    private fun checkSyncAndAuth() =
        appStateRepository.isSynchronizationEnabled() && authorizationRepository.isAuthorizationState

    companion object {
        /**
         * Packs the arguments into the input data that doWork reads back. Sets the NetworkType.CONNECTED
         * constraint and SYNC_TAG so queued sync work can be found by tag.
         */
        fun request(
            action: NetworkAction,
            uuids: List<String> = emptyList(),
            newUuids: List<String> = emptyList(),
            hardMode: Boolean = false,
        ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(TimerNetworkWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf(
                ACTION to action.ordinal,
                UUIDs to uuids.toTypedArray(),
                ITEM_ID to newUuids.toTypedArray(),
                HARD_MODE to hardMode,
            ))
            .addTag(SYNC_TAG)
            .build()


        /**
         * Public so callers can find or cancel all queued sync work by this tag.
         */
        const val SYNC_TAG = "sync_tag"

        /**
         * These keys are private, so the request function is the only code here that writes the
         * input data.
         */
        private const val ACTION = "action"
        private const val ITEM_ID = "item_id"
        private const val HARD_MODE = "hard_mode"
        private const val UUIDs = "uuids"

        private const val VALIDATION_ERROR_CODE = 422
    }

    /**
     * Queued work stores the ordinal, so reordering or inserting entries changes the meaning of
     * work that is already queued. New actions belong at the end.
     */
    enum class NetworkAction {
        CREATE_TIMER,
        UPDATE_TIMERS,
        DELETE_TIMERS,
        CREATE_ALL_TIMERS,
        SYNC_TIMERS,
        DELETE_SEGMENTS,
        UPDATE_SEGMENTS,
        CREATE_TIMER_WITH_HABIT
    }
}
