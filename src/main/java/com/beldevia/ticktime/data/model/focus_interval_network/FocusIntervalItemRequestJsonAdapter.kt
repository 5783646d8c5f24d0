/*
 * Converts FocusIntervalItemRequest to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets the per-type delegate adapters from the Moshi instance once, and every field
 * reuses them. Reading matches each key against a fixed options table, stores values in local
 * holders, then builds the object, failing if a required key was absent or null. Writing names all
 * eight keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FocusIntervalItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FocusIntervalItemRequest>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson (0 is id, 7 is state_id).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "time_interval_id", "start_time", "end_time", "total_time",
            "mood", "comment", "state_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Uses the primitive long type because startTime is non-null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "startTime")

    /**
     * Uses the boxed type so that endTime and totalTime can carry a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "endTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "mood")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * The capacity 46 is the exact length of "GeneratedJsonAdapter(FocusIntervalItemRequest)": 21
     * + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("FocusIntervalItemRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): FocusIntervalItemRequest {
        // Every holder starts null, so after the loop a null required holder means the key never
        // appeared.
        var id: String? = null
        var timeIntervalId: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var totalTime: Long? = null
        var mood: Int? = null
        var comment: String? = null
        var stateId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key missing from options; that key and its value are skipped. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key that is present but holds JSON null fails here with
                // unexpectedNull, which names both the property and the JSON key.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> timeIntervalId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeIntervalId",
                        "time_interval_id", reader)
                2 -> startTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "start_time", reader)
                // Optional fields accept null, so an absent key and an explicit null both leave
                // the property null.
                3 -> endTime = this.nullableLongAdapter.fromJson(reader)
                4 -> totalTime = this.nullableLongAdapter.fromJson(reader)
                5 -> mood = this.nullableIntAdapter.fromJson(reader)
                6 -> comment = this.nullableStringAdapter.fromJson(reader)
                7 -> stateId = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // missingProperty covers required keys that never appeared. For example,
        // {"id":"a","start_time":5} fails on timeIntervalId.
        return FocusIntervalItemRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timeIntervalId = timeIntervalId ?: throw Util.missingProperty("timeIntervalId",
                    "time_interval_id", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            endTime = endTime,
            totalTime = totalTime,
            mood = mood,
            comment = comment,
            stateId = stateId
        )
    }

    override fun toJson(writer: JsonWriter, value_: FocusIntervalItemRequest?) {
        // The adapter itself refuses a null value; callers that need null support must wrap it in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("time_interval_id")
        this.stringAdapter.toJson(writer, value_.timeIntervalId)
        writer.name("start_time")
        this.longAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        this.nullableLongAdapter.toJson(writer, value_.endTime)
        writer.name("total_time")
        this.nullableLongAdapter.toJson(writer, value_.totalTime)
        writer.name("mood")
        this.nullableIntAdapter.toJson(writer, value_.mood)
        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("state_id")
        this.nullableIntAdapter.toJson(writer, value_.stateId)
        writer.endObject()
    }
}
