/*
 * Converts SegmentsResponse to and from a JSON object with the keys items and meta, delegating
 * each value to the adapter Moshi provides for its type. Both properties are required and have no
 * defaults. Reading therefore collects them in one pass and calls the constructor directly, with
 * no mask or reflection. Writing emits the two keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.segments_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SegmentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentsResponse>() {

    /**
     * Index 0 is items and 1 is meta, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

    private val listOfSegmentDataNtAdapter: JsonAdapter<List<SegmentDataNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SegmentDataNt::class.java),
            emptySet(),
            "items"
        )

    private val metaDataAdapter: JsonAdapter<MetaData> =
        moshi.adapter(
            MetaData::class.java,
            emptySet(),
            "meta"
        )

    override fun fromJson(reader: JsonReader): SegmentsResponse? {
        var items: List<SegmentDataNt>? = null
        var meta: MetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than items and meta are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null list in the JSON throws here, while a repeated key overwrites the earlier
                // list.
                0 -> items =
                    listOfSegmentDataNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader
                        )

                1 -> meta =
                    metaDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meta", "meta", reader)
            }
        }
        reader.endObject()
        // Missing keys surface as missingProperty errors that name both the property and the JSON
        // key.
        return SegmentsResponse(
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader
            ),
            meta = meta ?: throw Util.missingProperty(
                "meta",
                "meta",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentsResponse?) {
        if (value_ == null) {
            // Null is refused, so callers wanting JSON null must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfSegmentDataNtAdapter.toJson(writer, value_.items)
        writer.name("meta")
        metaDataAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(SegmentsResponse).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SegmentsResponse").append(')')
    }
}
