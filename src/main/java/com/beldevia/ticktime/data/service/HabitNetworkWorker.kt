/*
 * Runs one habit synchronization step in the background through WorkManager. Callers build work
 * with request(), which stores an action's ordinal and a list of ids as input data and requires a
 * connected network. doWork later reads these back, checks that the user is authorized and sync is
 * enabled, and calls the matching interactor method. A thrown error ends the work as failure when
 * the API reports code 422, and as retry otherwise.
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
import com.beldevia.ticktime.data.interactors.habit.SynchronizationHabitInteractor
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class HabitNetworkWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), KoinComponent {

    private val synchronizationHabitInteractor: SynchronizationHabitInteractor by inject()
    private val appStateRepository: IApplicationStateRepository by inject()
    private val authorizationRepository: IAuthorizationRepository by inject()

    override suspend fun doWork(): Result {
        // A missing key reads as 0, which maps to CREATE_HABIT; the index is the enum ordinal, so
        // it depends on the entry order in NetworkAction.
        val networkAction = NetworkAction.values()[inputData.getInt(ACTION, 0)]
        // request() always writes an array, possibly empty, so this early success only covers
        // input that lacks the key.
        val uuids = inputData.getStringArray(UUIDs)?.toList() ?: return Result.success()

        // A signed-out user or disabled sync ends the work as success, so WorkManager does not
        // schedule it again.
        if (!checkSyncAndAuth()) return Result.success()
        val error = runCatching {
            when (networkAction) {
                NetworkAction.CREATE_HABIT -> {
                    // first() throws on an empty list, and runCatching below handles that like any
                    // other error.
                    synchronizationHabitInteractor.createHabit(uuids.first())
                    Timber.d("TEST sent creation habit")
                }
                NetworkAction.UPDATE_HABITS -> {
                    synchronizationHabitInteractor.updateHabits(uuids)
                    Timber.d("TEST sent updating habit")
                }
                NetworkAction.DELETE_HABITS -> {
                    synchronizationHabitInteractor.deleteHabits(uuids)
                    Timber.d("TEST sent deleting habit")
                }
                NetworkAction.CREATE_ALL_HABITS -> {
                    synchronizationHabitInteractor.createAllHabits()
                    Timber.d("TEST sent creation all data")
                }
                NetworkAction.SYNC_HABITS -> {
                    synchronizationHabitInteractor.syncHabitData()
                    Timber.d("TEST get habit")
                }
                NetworkAction.DELETE_HABIT_SEGMENTS -> {
                    synchronizationHabitInteractor.deleteHabitSegments(uuids)
                    Timber.d("TEST sent deleting segments")
                }
                NetworkAction.UPDATE_HABIT_SEGMENTS -> {
                    // With no ids the interactor is not called, and the work still succeeds.
                    if (uuids.isNotEmpty()) synchronizationHabitInteractor.updateHabitSegments(uuids)
                    Timber.d("TEST sent updating segments")
                }
                NetworkAction.CREATE_HABIT_SEGMENT -> {
                    synchronizationHabitInteractor.createHabitSegment(uuids.first())
                    Timber.d("TEST sent running segment")
                }
            }
        }.exceptionOrNull()
        return if (error != null) {
            Timber.e("Exception by action $networkAction ($uuids): $error")
            // For example, code 422 gives failure, while 500 or a missing code gives retry.
            val errorCode = error.toApiException().reasonInfo?.code
            if (errorCode == VALIDATION_ERROR_CODE) Result.failure()
            else Result.retry()
        } else {
            Result.success()
        }
    }

    private fun checkSyncAndAuth(): Boolean = authorizationRepository.isAuthorizationState && appStateRepository.isSynchronizationEnabled()

    companion object {
        // Every request gets this tag, so callers can observe or cancel all queued sync work by
        // it.
        const val SYNC_TAG = "sync_tag"
        private const val ACTION = "action"
        private const val UUIDs = "uuids"
        private const val VALIDATION_ERROR_CODE = 422

        // The empty default suits CREATE_ALL_HABITS and SYNC_HABITS, whose branches do not read
        // the ids.
        fun request(networkAction: NetworkAction, uuids: List<String> = emptyList()): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = workDataOf(
                ACTION to networkAction.ordinal,
                UUIDs to uuids.toTypedArray()
            )

            return OneTimeWorkRequestBuilder<HabitNetworkWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(SYNC_TAG)
                .build()
        }
    }

    /**
     * Queued work stores these by ordinal, so new entries belong at the end.
     */
    enum class NetworkAction {
        CREATE_HABIT, UPDATE_HABITS, DELETE_HABITS, CREATE_ALL_HABITS, SYNC_HABITS, CREATE_HABIT_SEGMENT, DELETE_HABIT_SEGMENTS, UPDATE_HABIT_SEGMENTS
    }
}
