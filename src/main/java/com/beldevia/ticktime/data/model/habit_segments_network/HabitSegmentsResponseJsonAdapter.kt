/*
 * Converts HabitSegmentsResponse to and from a JSON object with an "items" array and a "meta"
 * object. Two delegate adapters, obtained from Moshi at construction, handle the nested values.
 * fromJson reads the object's names in one pass and keeps the latest value for each key. It builds
 * the response only after the whole object has been read. toJson always writes items first, then
 * meta.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HabitSegmentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitSegmentsResponse>() {
    private val listOfHabitSegmentItemResponseAdapter: JsonAdapter<List<HabitSegmentItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HabitSegmentItemResponse::class.java,
            ),
            emptySet(),
            "items",
        )
    private val metaDataAdapter: JsonAdapter<MetaData> = moshi.adapter(MetaData::class.java, emptySet(), "meta")

    /**
     * Option indexes match the branches in fromJson: 0 is items, 1 is meta, and -1 is any other
     * name.
     */
    private val options = JsonReader.Options.of("items", "meta")

    override fun fromJson(reader: JsonReader): HabitSegmentsResponse {
        var items: List<HabitSegmentItemResponse>? = null
        var meta: MetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present key fails here. An absent key fails
                    // later, when the response is built. A repeated key overwrites the earlier
                    // value.
                    items = listOfHabitSegmentItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader,
                    )
                }

                1 -> {
                    meta = metaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meta",
                        "meta",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after endObject, so any unknown fields have already been
        // consumed.
        return HabitSegmentsResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HabitSegmentsResponse?,
    ) {
        // Null is rejected instead of being written as JSON null; as the message says, writing
        // null needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfHabitSegmentItemResponseAdapter.toJson(writer, value.items)
        writer.name("meta")
        metaDataAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("HabitSegmentsResponse")
        append(')')
    }
}
