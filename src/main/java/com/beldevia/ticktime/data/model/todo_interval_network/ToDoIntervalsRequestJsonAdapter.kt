package com.beldevia.ticktime.data.model.todo_interval_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ToDoIntervalsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ToDoIntervalsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "focus_intervals",
        )
    private val listOfToDoIntervalItemRequestAdapter: JsonAdapter<List<ToDoIntervalItemRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ToDoIntervalItemRequest::class.java,
            ),
            emptySet(),
            "intervals",
        )

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("ToDoIntervalsRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ToDoIntervalsRequest {
        var intervals: List<ToDoIntervalItemRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated focus_intervals key replaces the earlier list; a JSON null value
                // fails with unexpectedNull.
                0 ->
                    intervals =
                        listOfToDoIntervalItemRequestAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "intervals",
                                "focus_intervals",
                                reader,
                            )
            }
        }
        reader.endObject()
        // An empty array is accepted here; only an absent key fails, with missingProperty.
        return ToDoIntervalsRequest(
            intervals =
                intervals
                    ?: throw Util.missingProperty("intervals", "focus_intervals", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ToDoIntervalsRequest?,
    ) {
        // A null request is rejected; writing one needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("focus_intervals")
        listOfToDoIntervalItemRequestAdapter.toJson(writer, value_.intervals)
        writer.endObject()
    }
}
