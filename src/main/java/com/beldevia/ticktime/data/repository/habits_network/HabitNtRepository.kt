/*
 * Implements the remote habit repository over ApplicationApi, covering both habits and their
 * segments. Segments are sent from HabitRepeat values. Habits go out through the repository-level
 * toNetwork. Segments use the mapper imported under the alias toHabitSegmentNetwork, so the two
 * extension functions do not clash. Reads come back either as raw response objects or, in
 * getHabits, as a list mapped to domain habits.
 */
package com.beldevia.ticktime.data.repository.habits_network

import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.mappers.toNetwork as toHabitSegmentNetwork
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemRequest
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentsRequest
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentsResponse
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits_network.HabitsRequest
import com.beldevia.ticktime.data.model.habits_network.HabitsResponse
import com.beldevia.ticktime.data.repository.toDomain
import com.beldevia.ticktime.data.repository.toNetwork
import com.beldevia.ticktime.data.utils.awaitEmpty

class HabitNtRepository(
    private val api: ApplicationApi
) : IHabitNtRepository {

    override suspend fun updateHabits(list: List<Habit>) {
        api.updateHabits(HabitsRequest(list.map { it.toNetwork() }))
            .awaitEmpty()
    }

    override suspend fun getHabits(page: Int, size: Int, since: Long?): List<Habit> {
        return api.getHabits(page, size, since).items.map { it.toDomain() }
    }

    override suspend fun createHabits(list: List<Habit>) {
        // Unlike the update path, the converted list goes to the API directly, without a request
        // wrapper object.
        api.createHabits(list.map { it.toNetwork() }).awaitEmpty()
    }

    override suspend fun deleteHabits(ids: List<String>) {
        api.deleteHabits(ids).awaitEmpty()
    }

    /**
     * The API expects since ahead of page and size, so the arguments are passed in that order.
     */
    override suspend fun getHabitsSegment(
        id: String,
        page: Int,
        size: Int,
        since: Long?
    ): HabitSegmentsResponse = api.getHabitSegmentsById(id, since, page, size)


    override suspend fun updateHabitSegments(list: List<HabitRepeat>) {
        api.updateHabitSegments(HabitSegmentsRequest(list.map { it.toHabitSegmentNetwork() })).awaitEmpty()
    }

    override suspend fun getHabitsByPage(
        page: Int,
        size: Int,
        since: Long?
    ): HabitsResponse = api.getHabits(page, size, since)

    override suspend fun createHabit(habit: Habit) {
        api.createHabit(habit.toNetwork())
    }

    override suspend fun deleteHabit(habitId: String) {
        api.deleteHabit(habitId).awaitEmpty()
    }

    override suspend fun updateHabit(habit: Habit) {
        api.updateHabit(habit.toNetwork()).awaitEmpty()
    }

    override suspend fun createHabitSegment(repeat: HabitRepeat) {
        api.createHabitSegment(repeat.toHabitSegmentNetwork())
    }

    override suspend fun createHabitSegments(list: List<HabitRepeat>) {
        api.createHabitSegments(HabitSegmentsRequest(list.map { it.toHabitSegmentNetwork() })).awaitEmpty()
    }

    override suspend fun deleteHabitSegment(id: String) {
        api.deleteHabitSegment(id).awaitEmpty()
    }

    /**
     * Takes an already-built network request, so no mapping happens here.
     */
    override suspend fun updateHabitSegment(request: HabitSegmentItemRequest) {
        api.updateHabitSegment(request).awaitEmpty()
    }
}
