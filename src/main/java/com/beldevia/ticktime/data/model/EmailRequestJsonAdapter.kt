/*
 * A Moshi adapter that reads and writes EmailRequest as a JSON object with one required string
 * field, email. Reading matches names against the prebuilt options, skips unknown names, and fails
 * if email is null or absent. Writing rejects a null value.
 */
package com.beldevia.ticktime.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailRequest>() {
    /**
     * selectName returns an index into this list, so 0 means email and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EmailRequest {
        var _reader = reader

        var email: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for email fails here rather than being treated as
                    // absent.
                    email = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("email",
                        "email", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If the object had no email key, the variable is still null and missingProperty throws; a
        // repeated key keeps its last value.
        return EmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
