/*
 * Keeps local habits and their repeat segments in step with a network repository, in both
 * directions. Upload methods push local records, and each single-item create, delete or update
 * then calls syncHabitData to pull remote changes. syncHabitData reads the stored sync time, walks
 * the remote pages and, for each updated habit, walks that habit's segment pages too. Progress is
 * kept in the application state repository: the upload page for bulk creation, and the sync time
 * for pulls.
 */
package com.beldevia.ticktime.data.interactors.habit

import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.repository.habits_network.IHabitNtRepository
import com.beldevia.ticktime.data.repository.toDomain
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.millisToSeconds
import kotlinx.coroutines.flow.first

class SynchronizationHabitInteractorImpl(
    private val habitRepository: IHabitRepository,
    private val habitNtRepository: IHabitNtRepository,
    private val applicationStateRepository: IApplicationStateRepository
) : SynchronizationHabitInteractor {

    override suspend fun createAllHabits() {
        val habits = habitRepository.allHabits().first()

        val allSize = habits?.size ?: 0
        // The page comes from stored state, so an interrupted upload resumes after the last
        // finished page instead of starting over; with no habits the loop is skipped.
        var page = applicationStateRepository.getSyncHabitPage()

        // Push local habits page by page, remembering the last finished page
        while (allSize != 0 && page * PAGE_ITEMS < allSize) {
            // Slices of PAGE_ITEMS: with 250 habits and page 0, the slices are items 0-99, 100-199
            // and 200-249, then page reaches 3 and 300 >= 250 stops the loop.
            habitNtRepository.createHabits(habits.drop(page * PAGE_ITEMS).take(PAGE_ITEMS))

            page += 1
            // Saved after each successful slice, so a failure mid-call leaves the page pointing at
            // the slice to retry.
            applicationStateRepository.setSyncHabitPage(page)
        }
        createAllHabitSegments()
    }

    override suspend fun createAllHabitSegments() {
        // Repeats of every local habit are gathered into one list and sent in a single call,
        // skipped when empty.
        val repeats = habitRepository.allHabits().first().flatMap { habitRepository.getRepeatsForHabit(it.id) }
        if (repeats.isNotEmpty()) habitNtRepository.createHabitSegments(repeats)
    }

    override suspend fun createHabit(habitId: String) {
        val habit = habitRepository.getHabit(habitId)
        habit?.let { habitNtRepository.createHabit(it) }
        syncHabitData()
    }

    override suspend fun createHabitSegment(repeatHabitId: String) {
        val repeat = habitRepository.getRepeatsForHabit(repeatHabitId).first()
        habitNtRepository.createHabitSegment(repeat)
        syncHabitData()
    }

    override suspend fun deleteHabits(ids: List<String>) {
        habitNtRepository.deleteHabits(ids)
        syncHabitData()
    }

    override suspend fun deleteHabitSegments(ids: List<String>) {}

    override suspend fun syncHabitData() {
        // The stored sync time is in milliseconds; remote timestamps are compared in seconds.
        val ts = applicationStateRepository.getSyncTimeHabit().millisToSeconds()
        var page = 1
        while (true) {
            val response = habitNtRepository.getHabitsByPage(page, since = ts)

            // A habit whose created and updated times are both after ts is saved here and then
            // updated below.
            response.items
                .filter { it.createdAt != null && it.createdAt > ts && it.deletedAt == null }
                .forEach {
                    habitRepository.saveHabit(it.toDomain())
                }

            response.items
                .filter { it.updatedAt != null && it.deletedAt == null && it.updatedAt > ts }
                .map { it.toDomain() }
                .also { habits ->
                    if (habits.isNotEmpty()) {
                        habitRepository.updateHabits(habits)

                        habits.forEach {
                            // Segments are pulled only for habits updated since ts, using the same
                            // seconds cutoff.
                            syncSegmentsByHabitId(it.id, ts)
                        }
                    }
                }


            response.items
                .filter { it.deletedAt != null && it.deletedAt > ts }
                .forEach {
                    habitRepository.markAsDeletedHabit(it.toDomain().id)
                }
            page += 1

            // The sync time is written only after the last page, so an interrupted pull repeats
            // from the old cutoff next time.
            if (response.meta.lastPage == response.meta.currentPage) {
                applicationStateRepository.setSyncTimeHabit(System.currentTimeMillis())
                applicationStateRepository.setLastTimeUpdate(System.currentTimeMillis())
                break
            } else {
                continue
            }
        }
    }

    override suspend fun syncSegmentsByHabitId(habitId: String, timeSyncData: Long) {
        var habitPage = 1
        while (true) {
            val response = habitNtRepository.getHabitsSegment(habitId, habitPage, since = timeSyncData)

            // Live segments are added under habitId, and segments marked deleted are removed by
            // their own id.
            response.items.filter { it.deletedAt == null }.forEach {
                habitRepository.addRepeatWithDate(it, habitId)
            }
            response.items.filter { it.deletedAt != null }.forEach {
                habitRepository.deleteRepeatHabit(it.id)
            }
            habitPage += 1

            if (response.meta.lastPage == response.meta.currentPage) {
                return
            } else {
                continue
            }
        }
    }

    override suspend fun updateHabitSegments(segmentIds: List<String>) {
        // Every id is used, limited to today's range.
        val day = getDay()
        // Results for all ids are flattened into one list and sent in a single call.
        habitNtRepository.updateHabitSegments(
            segmentIds.flatMap { habitRepository.getRepeatsForHabitInRange(it, day.start, day.end) }
        )
        syncHabitData()
    }

    override suspend fun updateHabits(habitIds: List<String>) {
        // Ids with no local habit are dropped by mapNotNull rather than failing the call.
        habitNtRepository.updateHabits(habitIds.mapNotNull { habitRepository.getHabit(it) })
        syncHabitData()
    }

    companion object {
        private const val PAGE_ITEMS = 100
    }

}
