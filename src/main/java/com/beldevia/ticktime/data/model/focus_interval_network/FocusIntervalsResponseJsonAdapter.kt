/*
 * Converts FocusIntervalsResponse to and from a JSON object with the keys items and meta. fromJson
 * hands the array to a List<FocusIntervalItemResponse> adapter, so each entry goes through the
 * item adapter, and hands the meta object to Moshi's MetaData adapter. Both keys are required and
 * neither may be null. toJson writes items first, then meta.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FocusIntervalsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FocusIntervalsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

    /**
     * Asking for a parameterized List type makes Moshi resolve the element type's adapter for each
     * entry.
     */
    private val listOfFocusIntervalItemResponseAdapter:
            JsonAdapter<List<FocusIntervalItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FocusIntervalItemResponse::class.java), emptySet(), "items")

    private val metaDataAdapter: JsonAdapter<MetaData> = moshi.adapter(MetaData::class.java, emptySet(), "meta")

    override fun toString(): String {
        // Capacity 44 is the 21-character prefix, plus the 22-character class name, plus the
        // closing parenthesis.
        val result = StringBuilder(44).append("GeneratedJsonAdapter(")
                .append("FocusIntervalsResponse")
                .append(')')
                .toString()
        return result
    }

    override fun fromJson(reader: JsonReader): FocusIntervalsResponse {
        return try {
            reader.beginObject()
            var items: List<FocusIntervalItemResponse>? = null
            var meta: MetaData? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An exception from any single item, such as a missing id, ends the whole
                        // response parse, because nothing here catches failures per element.
                        items = listOfFocusIntervalItemResponseAdapter.fromJson(reader)
                        if (items == null) {
                            throw Util.unexpectedNull("items", "items", reader)
                        }
                    }
                    1 -> {
                        meta = metaDataAdapter.fromJson(reader)
                        if (meta == null) {
                            throw Util.unexpectedNull("meta", "meta", reader)
                        }
                    }
                }
            }
            reader.endObject()
            // items is checked before meta, so when both keys are missing only items is reported.
            if (items == null) {
                throw Util.missingProperty("items", "items", reader)
            }

            if (meta == null) {
                throw Util.missingProperty("meta", "meta", reader)
            }

            FocusIntervalsResponse(items, meta)
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    /**
     * A null response is rejected, and meta is written through the same MetaData adapter that
     * reads it.
     */
    override fun toJson(writer: JsonWriter, response: FocusIntervalsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfFocusIntervalItemResponseAdapter.toJson(writer, response.items)
        writer.name("meta")
        metaDataAdapter.toJson(writer, response.meta)
        writer.endObject()
    }
}
