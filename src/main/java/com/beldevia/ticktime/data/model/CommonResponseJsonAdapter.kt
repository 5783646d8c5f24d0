/*
 * Converts CommonResponse to and from its JSON object with Moshi. fromJson walks the object's
 * keys, reads "message" through Moshi's nullable String adapter and skips every other key. toJson
 * writes an object whose only key is "message".
 */
package com.beldevia.ticktime.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes CommonResponse; a missing or null "message" yields null.
 */
class CommonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CommonResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CommonResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "message" and -1 for any other key, and that key's name and
            // value are then skipped. If "message" appears more than once, the last value wins.
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommonResponse(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // A null message is passed to the String adapter, which writes JSON null. When the writer
        // does not serialize nulls, the name is dropped along with the value.
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
