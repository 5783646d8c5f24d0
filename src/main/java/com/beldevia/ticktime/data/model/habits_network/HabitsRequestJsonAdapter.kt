/*
 * Reads and writes HabitsRequest as a JSON object whose only recognised key, habits, holds a list,
 * and hands each element to Moshi's adapter for HabitItemRequest. Other keys are skipped on read.
 * The list is required both as a key and as a non-null value, so an absent key or a JSON null ends
 * in a Moshi error.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HabitsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HabitsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("habits")

    private val listOfHabitItemRequestAdapter: JsonAdapter<List<HabitItemRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HabitItemRequest::class.java),
        emptySet(), "habits")

    /**
     * Capacity 35 is the length of GeneratedJsonAdapter(HabitsRequest): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HabitsRequest").append(')') }

    override fun fromJson(reader: JsonReader): HabitsRequest {
        var habits: List<HabitItemRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> habits = listOfHabitItemRequestAdapter.fromJson(reader) ?: throw unexpectedNull("habits", "habits", reader)
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing habits key is reported only once the whole
        // object has been consumed.
        return HabitsRequest(
            habits = habits ?: throw missingProperty("habits", "habits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("habits")
        listOfHabitItemRequestAdapter.toJson(writer, value.habits)
        writer.endObject()
    }
}
