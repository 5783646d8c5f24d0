/*
 * Converts habit repeat counts between the local entity or domain form and network request or
 * response items, scaling dates between seconds on the network side and milliseconds locally.
 */
package com.beldevia.ticktime.data.mappers

import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemRequest
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemResponse
import com.beldevia.ticktime.data.model.habits.HabitRepeat

import java.util.concurrent.TimeUnit

/**
 * habitId comes from the caller, not from the response, and value becomes repeats; a date of 5
 * seconds becomes 5000 ms.
 */
fun HabitSegmentItemResponse.toDb(habitId: String): HabitRepeatDb {
    return HabitRepeatDb(
        id = id,
        habitId = habitId,
        repeats = value,
        date = TimeUnit.SECONDS.toMillis(date)
    )
}

/**
 * toSeconds truncates, so a date of 1999 ms is sent as 1 second.
 */
fun HabitRepeat.toNetwork(): HabitSegmentItemRequest {
    return HabitSegmentItemRequest(
        id = id,
        habitId = habitId,
        value = repeats,
        date = TimeUnit.MILLISECONDS.toSeconds(date)
    )
}
