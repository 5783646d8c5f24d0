/*
 * Reads and writes HabitSegmentItemRequest as a JSON object with the keys id, habit_id, value and
 * date. fromJson matches each key against options and decodes it into a local variable through the
 * type adapters held as fields. It builds the object only after the JSON object closes, so every
 * key must be present and non-null. toJson writes the four keys in a fixed order through the same
 * adapters.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HabitSegmentItemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<HabitSegmentItemRequest>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "habit_id",
        "value",
        "date"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "value")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "date")

    override fun toString(): String {
        // The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of class
        // name and 1 closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("HabitSegmentItemRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HabitSegmentItemRequest {
        var id: String? = null
        var habitId: String? = null
        var value: Int? = null
        var date: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and its name and value are skipped; a known key that is
            // repeated overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> habitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "habitId",
                    "habit_id",
                    reader
                )

                // The reader itself fails when the number is not an exact Int, such as 1.5 or a
                // value beyond Int range.
                2 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )

                3 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date",
                    "date",
                    reader
                )
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and that null becomes a
        // missing-property error here.
        return HabitSegmentItemRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            habitId = habitId ?: throw Util.missingProperty("habitId", "habit_id", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: HabitSegmentItemRequest?) {
        // A null object is rejected; the message tells callers to use the nullSafe wrapper when
        // they need null output.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.name("habit_id")
        stringAdapter.toJson(writer, request.habitId)
        writer.name("value")
        intAdapter.toJson(writer, request.value)
        writer.name("date")
        longAdapter.toJson(writer, request.date)
        writer.endObject()
    }
}
