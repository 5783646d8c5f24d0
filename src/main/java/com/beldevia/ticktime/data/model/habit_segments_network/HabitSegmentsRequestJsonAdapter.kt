/*
 * Converts HabitSegmentsRequest to and from a JSON object that holds a single key, habit_segments.
 * A List adapter that Moshi resolves for HabitSegmentItemRequest elements handles that key's
 * array. fromJson ignores any other key and fails if habit_segments is missing or null. toJson
 * writes only that one key.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HabitSegmentsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<HabitSegmentsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "habit_segments"
    )

    /**
     * Types.newParameterizedType keeps the element type, so each element of the array is decoded
     * and encoded as a HabitSegmentItemRequest.
     */
    private val listOfHabitSegmentItemRequestAdapter: JsonAdapter<List<HabitSegmentItemRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HabitSegmentItemRequest::class.java
            ), emptySet(), "habitSegments"
        )

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("HabitSegmentsRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HabitSegmentsRequest {
        var habitSegments: List<HabitSegmentItemRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted and gives an empty list; any item that fails its own
                // checks ends the whole read with that item's error.
                0 -> habitSegments =
                    listOfHabitSegmentItemRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "habitSegments",
                        "habit_segments",
                        reader
                    )
            }
        }
        reader.endObject()
        return HabitSegmentsRequest(
            habitSegments = habitSegments ?: throw Util.missingProperty(
                "habitSegments",
                "habit_segments",
                reader
            )
        )
    }

    /**
     * Null is rejected; the items are written in list order, one JSON object for each item.
     */
    override fun toJson(writer: JsonWriter, request: HabitSegmentsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("habit_segments")
        listOfHabitSegmentItemRequestAdapter.toJson(writer, request.habitSegments)
        writer.endObject()
    }
}
