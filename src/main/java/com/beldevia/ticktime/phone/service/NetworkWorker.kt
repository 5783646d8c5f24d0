/*
 * Runs timer and segment synchronization with a server as a WorkManager background job. The
 * companion's request builder packs an action ordinal, id lists and flags into the job's input
 * data and requires a connected network. doWork unpacks that data, ends early when authorization
 * or synchronization is off, and dispatches to the injected synchronization interactor. Thrown
 * errors become either a permanent failure or a retry, depending on the API error code.
 */
package com.beldevia.ticktime.phone.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.ticktime.data.interactors.ISynchronizationInteractor
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.phone.service.NetworkWorker.NetworkAction.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.oq
import unnamed.y44

class NetworkWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    init {
        oq.d(appContext).f()
    }

    /**
     * These are resolved lazily through Koin on first access, so Koin must be started before
     * doWork runs.
     */
    private val synchronizationInteractor: ISynchronizationInteractor by inject()
    private val appStateRepository: IApplicationStateRepository by inject()
    private val authorizationRepository: IAuthorizationRepository by inject()

    /**
     * Both conditions must hold; if either is false, doWork finishes without contacting the
     * server.
     */
    private fun checkSyncAndAuth(): Boolean =
        authorizationRepository.isAuthorizationState() && appStateRepository.isSynchronizationEnabled()

    override suspend fun doWork(): Result {
        // The action travels as an enum ordinal, and a missing key defaults to 0, which is
        // CREATE_TIMER. An out-of-range value throws here, before the try block.
        val action = inputData.getInt(ACTION, 0).let { NetworkAction.values()[it] }
        val clearDb = inputData.getBoolean(CLEAR_DB, false)
        val itemId = inputData.getStringArray(ITEM_ID)?.toList() ?: emptyList()
        val hardMode = inputData.getBoolean(HARD_MODE, false)

        // A missing uuids array ends the job as successful. Jobs built by request always carry the
        // array, even when it is empty, so they get past this check.
        val uuids = inputData.getStringArray(UUIDs)?.toList() ?: return Result.success()

        // This returns success rather than retry, so the job is dropped instead of being requeued.
        if (!checkSyncAndAuth()) {
            return Result.success()
        }

        try {
            when (action) {
                CREATE_TIMER -> {
                    // first() throws NoSuchElementException on an empty list, and the catch block
                    // below handles it like any other error.
                    synchronizationInteractor.createTimer(uuids.first())
                    y44.a("TEST sent creation timer")
                }
                UPDATE_TIMERS -> {
                    synchronizationInteractor.updateTimers(uuids)
                    y44.a("TEST sent updating timer")
                }
                DELETE_TIMERS -> {
                    synchronizationInteractor.deleteTimers(uuids)
                    y44.a("TEST sent deleting timer")
                }
                CREATE_ALL_TIMERS -> {
                    // All timers are sent before all segments.
                    synchronizationInteractor.createAllTimers()
                    synchronizationInteractor.createAllSegments()
                    y44.a("TEST sent creation all data")
                }
                GET_TIMERS -> {
                    // clearDb is only read by this action.
                    synchronizationInteractor.syncData(clearDb)
                    y44.a("TEST get timers")
                }
                DELETE_SEGMENTS -> {
                    synchronizationInteractor.deleteSegments(uuids)
                    y44.a("TEST sent deleting segments")
                }
                UPDATE_SEGMENTS -> {
                    // itemId holds the newUuids given to request. New ids go to createSegments and
                    // existing ids to updateSegments, and each call is skipped when its list is
                    // empty.
                    if (itemId.isNotEmpty()) {
                        synchronizationInteractor.createSegments(itemId, hardMode)
                    }
                    if (uuids.isNotEmpty()) {
                        synchronizationInteractor.updateSegments(uuids, hardMode)
                    }
                    y44.a("TEST sent updating segments")
                }
                RUN_SEGMENT -> {
                    synchronizationInteractor.createSegment(uuids.first(), hardMode)
                    y44.a("TEST sent running segment")
                }
            }
        } catch (throwable: Throwable) {
            y44.b("Exception by action $action ($uuids): $throwable")

            val apiError = throwable.toApiException().reasonInfo

            // For example, an error with code 422 yields failure, so WorkManager will not rerun
            // the job. Any other code, or a null reasonInfo, yields retry under WorkManager's
            // backoff.
            return if (apiError?.code == VALIDATION_ERROR_CODE) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
        return Result.success()
    }

    /**
     * Queued jobs store these constants by ordinal, so reordering or inserting constants changes
     * which action already-enqueued jobs perform.
     */
    enum class NetworkAction {
        CREATE_TIMER,
        UPDATE_TIMERS,
        DELETE_TIMERS,
        CREATE_ALL_TIMERS,
        GET_TIMERS,
        RUN_SEGMENT,
        DELETE_SEGMENTS,
        UPDATE_SEGMENTS
    }

    companion object {
        /**
         * Every request built below carries this tag, so WorkManager can query or cancel all of
         * these jobs together by tag.
         */
        const val SYNC_TAG = "sync_tag"
        private const val VALIDATION_ERROR_CODE = 422
        private const val ACTION = "action"
        private const val CLEAR_DB = "clearDB"
        private const val ITEM_ID = "item_id"
        private const val HARD_MODE = "hard_mode"
        private const val UUIDs = "uuids"

        fun request(
            action: NetworkAction,
            uuids: List<String> = emptyList(),
            clearDb: Boolean = false,
            newUuids: List<String> = emptyList(),
            hardMode: Boolean = false
        ): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // newUuids is stored under the ITEM_ID key, which doWork reads back as itemId.
            val inputData = workDataOf(
                ACTION to action.ordinal,
                UUIDs to uuids.toTypedArray(),
                CLEAR_DB to clearDb,
                ITEM_ID to newUuids.toTypedArray(),
                HARD_MODE to hardMode
            )
            return OneTimeWorkRequestBuilder<NetworkWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag(SYNC_TAG)
                .build()
        }
    }
}
