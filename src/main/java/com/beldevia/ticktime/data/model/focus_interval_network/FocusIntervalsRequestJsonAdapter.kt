/*
 * Converts FocusIntervalsRequest to and from a JSON object whose single key, focus_intervals,
 * holds a list. fromJson reads that list through a Moshi adapter for
 * List<FocusIntervalItemRequest> and fails if the key is absent or null. toJson writes the same
 * key back through the same list adapter.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FocusIntervalsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FocusIntervalsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("focus_intervals")

    /**
     * Asking for a parameterized List type makes Moshi use the element adapter for
     * FocusIntervalItemRequest instead of treating entries as raw maps.
     */
    private val listOfFocusIntervalItemRequestAdapter:
            JsonAdapter<List<FocusIntervalItemRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FocusIntervalItemRequest::class.java), emptySet(), "intervals")

    override fun toString(): String {
        // Capacity 43 is the 21-character prefix, plus the 21-character class name, plus the
        // closing parenthesis.
        val result = StringBuilder(43).append("GeneratedJsonAdapter(")
                .append("FocusIntervalsRequest")
                .append(')')
                .toString()
        return result
    }

    override fun fromJson(reader: JsonReader): FocusIntervalsRequest {
        return try {
            reader.beginObject()
            var intervals: List<FocusIntervalItemRequest>? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Any other key is skipped with its value, so extra fields are ignored.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        intervals = listOfFocusIntervalItemRequestAdapter.fromJson(reader)
                        if (intervals == null) {
                            // An explicit null fails here, an absent key is reported by
                            // missingProperty after endObject, and an empty array is accepted as
                            // an empty list.
                            throw Util.unexpectedNull("intervals", "focus_intervals", reader)
                        }
                    }
                }
            }
            reader.endObject()
            if (intervals == null) {
                throw Util.missingProperty("intervals", "focus_intervals", reader)
            }

            FocusIntervalsRequest(intervals)
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    override fun toJson(writer: JsonWriter, request: FocusIntervalsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("focus_intervals")
        listOfFocusIntervalItemRequestAdapter.toJson(writer, request.intervals)
        writer.endObject()
    }
}
