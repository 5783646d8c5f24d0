/*
 * Reads and writes ChangedDataResponse as a JSON object with the single required key
 * "were_conflicts", using a Boolean adapter taken from Moshi at construction. fromJson ignores any
 * other keys and builds the result after the object closes. toJson always writes that one key.
 */
package com.beldevia.ticktime.data.model.segments_network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class ChangedDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChangedDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("were_conflicts")

    /**
     * Looked up with the primitive boolean type, since the property cannot be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "wereConflicts")

    override fun toString(): String = "GeneratedJsonAdapter(ChangedDataResponse)"

    override fun fromJson(reader: JsonReader): ChangedDataResponse {
        var wereConflicts: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    wereConflicts = booleanAdapter.fromJson(reader)
                    // A key that is present but holds null throws unexpectedNull, while an absent
                    // key reaches missingProperty below; both errors name the Kotlin property and
                    // the JSON key.
                    if (wereConflicts == null) {
                        throw Util.unexpectedNull("wereConflicts", "were_conflicts", reader)
                    }
                }
            }
        }
        reader.endObject()

        return ChangedDataResponse(
            wereConflicts = wereConflicts ?: throw Util.missingProperty("wereConflicts", "were_conflicts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangedDataResponse?) {
        // Rejects a null value outright instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("were_conflicts")
        booleanAdapter.toJson(writer, value.wereConflicts)
        writer.endObject()
    }
}
