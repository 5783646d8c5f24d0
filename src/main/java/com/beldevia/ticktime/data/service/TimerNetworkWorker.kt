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
import unnamed.ap2
import unnamed.aw1
import unnamed.d20
import unnamed.ew1
import unnamed.h44
import unnamed.kk2

class TimerNetworkWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), aw1 {

    // Dependencies are resolved lazily from the root scope of the DI container
    private val synchronizationInteractor: ISynchronizationTimerInteractor by lazy(ew1.a.b()) {
        getKoin().d().b().c(ISynchronizationTimerInteractor::class, null, null)
    }
    private val appStateRepository: IApplicationStateRepository by lazy(ew1.a.b()) {
        getKoin().d().b().c(IApplicationStateRepository::class, null, null)
    }
    private val authorizationRepository: IAuthorizationRepository by lazy(ew1.a.b()) {
        getKoin().d().b().c(IAuthorizationRepository::class, null, null)
    }


    override suspend fun doWork(): ListenableWorker.Result {
        // ACTION holds the enum ordinal, so NetworkAction entries must keep their order or queued
        // work would run a different action. A missing value falls back to 0, which is
        // CREATE_TIMER.
        val action = NetworkAction.values()[inputData.getInt(ACTION, 0)]
        val items = inputData.getStringArray(ITEM_ID)?.toList() ?: emptyList()
        val hardSegment = inputData.getBoolean(HARD_MODE, false)
        // Work with no UUIDs array, or with sync disabled or no authorization, ends as success so
        // it is not retried. The check runs only when the array is present.
        val uuids = inputData.getStringArray(UUIDs)?.toList()
            ?.takeIf { checkSyncAndAuth() }
            ?: return ListenableWorker.Result.success()
        try {
            when (action) {
                NetworkAction.CREATE_TIMER -> {
                    // first() throws on an empty list; the catch below turns that into failure or
                    // retry.
                    synchronizationInteractor.createTimer(uuids.first())
                    h44.a("TEST sent creation timer")
                }

                NetworkAction.CREATE_TIMER_WITH_HABIT -> {
                    synchronizationInteractor.createTimerWithHabit(uuids.first())
                    h44.a("TEST sent creation timer")
                }

                NetworkAction.UPDATE_TIMERS -> {
                    synchronizationInteractor.updateTimers(uuids)
                    h44.a("TEST sent updating timer")
                }

                NetworkAction.DELETE_TIMERS -> {
                    synchronizationInteractor.deleteTimers(uuids)
                    h44.a("TEST sent deleting timer")
                }

                NetworkAction.CREATE_ALL_TIMERS -> {
                    synchronizationInteractor.createAllTimers()
                    h44.a("TEST sent creation all data")
                }

                NetworkAction.SYNC_TIMERS -> {
                    synchronizationInteractor.syncTimerData()
                    h44.a("TEST get timers")
                }

                NetworkAction.DELETE_SEGMENTS -> {
                    synchronizationInteractor.deleteSegments(uuids)
                    h44.a("TEST sent deleting segments")
                }

                NetworkAction.UPDATE_SEGMENTS -> {
                    // New segments from ITEM_ID are created before existing ones are updated.
                    if (items.isNotEmpty()) {
                        synchronizationInteractor.createSegments(items, hardSegment)
                    }
                    if (uuids.isNotEmpty()) {
                        synchronizationInteractor.updateSegments(uuids, hardSegment)
                    }
                    h44.a("TEST sent updating segments")
                }
            }
        } catch (e: Throwable) {
            h44.b("Exception by action $action ($uuids): $e")
            // HTTP 422 means the server rejected the data, so resending it cannot succeed and the
            // work fails for good. Any other error is retried.
            return  when (e.toApiException().reasonInfo?.code) {
                VALIDATION_ERROR_CODE -> ListenableWorker.Result.failure()
                else -> ListenableWorker.Result.retry()
            }

        }
        return ListenableWorker.Result.success()
    }

    private fun checkSyncAndAuth() =
        appStateRepository.isSynchronizationEnabled && authorizationRepository.isAuthorizationState

    companion object {
        /**
         * Packs the arguments into the input data that doWork reads back. Sets the kk2.CONNECTED
         * constraint and SYNC_TAG so queued sync work can be found by tag.
         */
        fun request(
            action: NetworkAction,
            uuids: List<String> = emptyList(),
            newUuids: List<String> = emptyList(),
            hardMode: Boolean = false,
        ): ap2 = ap2.a(TimerNetworkWorker::class.java)
            .e(d20.a().b(kk2.CONNECTED).a())
            .g(workDataOf(
                ACTION to action.ordinal,
                UUIDs to uuids.toTypedArray(),
                ITEM_ID to newUuids.toTypedArray(),
                HARD_MODE to hardMode,
            ))
            .a(SYNC_TAG)
            .b()


        const val SYNC_TAG = "sync_tag"

        private const val ACTION = "action"
        private const val ITEM_ID = "item_id"
        private const val HARD_MODE = "hard_mode"
        private const val UUIDs = "uuids"

        private const val VALIDATION_ERROR_CODE = 422
    }

    /**
     * Stored by ordinal in queued work: add entries only at the end.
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
