/*
 * Serializes RefreshTokenRequest to a one-field JSON object and parses it back, using Moshi's
 * String adapter for the value. Parsing ignores unknown keys and requires a non-null
 * "refresh_token" string; writing requires a non-null request.
 */
package com.beldevia.ticktime.data.model.auth

import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {
    /**
     * selectName maps "refresh_token" to 0 and every other key to -1, which the read loop skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toString(): String {
        // Capacity 41 is exactly the length of the returned string, so the builder never grows.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
                .append("RefreshTokenRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        reader.beginObject()
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key, for example {}, throws missingProperty naming both the property and the
        // JSON key.
        return RefreshTokenRequest(
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken", "refresh_token", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_!!.refreshToken)
        writer.endObject()
    }
}
