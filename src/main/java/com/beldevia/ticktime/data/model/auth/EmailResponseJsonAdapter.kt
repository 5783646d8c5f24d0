/*
 * Reads and writes EmailResponse as a JSON object holding the single "email_exists" flag, using
 * Moshi's primitive Boolean adapter. fromJson accepts extra keys by skipping them and fails if the
 * flag is null or missing; toJson rejects a null value rather than writing JSON null.
 */
package com.beldevia.ticktime.data.model.auth

import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email_exists")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "emailExists")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("EmailResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EmailResponse {
        reader.beginObject()
        var emailExists: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Repeated "email_exists" keys are allowed; the last one read wins.
                0 -> emailExists = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailExists", "email_exists", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"other":1} leaves emailExists null, so this throws missingProperty.
        return EmailResponse(
            emailExists = emailExists ?: throw Util.missingProperty(
                "emailExists", "email_exists", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailResponse?) {
        // Callers that need null output must wrap this adapter with nullSafe(), as the message
        // states.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email_exists")
        booleanAdapter.toJson(writer, value_!!.emailExists)
        writer.endObject()
    }
}
