/*
 * Converts between TokenResponse objects and JSON objects whose keys are token_type, expires_in,
 * access_token and refresh_token. Reading makes one pass over the object and fills four nullable
 * locals. It builds the TokenResponse only after endObject, so every key must have appeared.
 * Writing emits the four keys in a fixed order through String and Long adapters taken from the
 * Moshi instance passed in.
 */
package com.beldevia.ticktime.data.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    /**
     * selectName returns each name's index in this list, so the when branches 0 to 3 depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token_type",
        "expires_in",
        "access_token",
        "refresh_token"
    )

    /**
     * One String adapter serves tokenType, accessToken and refreshToken alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tokenType"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "expiresIn"
    )

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
        }

    /**
     * A key present with a JSON null value throws unexpectedNull at once. A key that never appears
     * throws missingProperty after the object ends. If a key repeats, the later value wins.
     */
    override fun fromJson(reader: JsonReader): TokenResponse {
        var tokenType: String? = null
        var expiresIn: Long? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tokenType",
                    "token_type",
                    reader
                )
                1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiresIn",
                    "expires_in",
                    reader
                )
                2 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "access_token",
                    reader
                )
                3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refresh_token",
                    reader
                )
            }
        }
        reader.endObject()
        return TokenResponse(
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            accessToken = accessToken ?: throw Util.missingProperty(
                "accessToken",
                "access_token",
                reader
            ),
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken",
                "refresh_token",
                reader
            )
        )
    }

    /**
     * A null TokenResponse is refused here, so callers that must write null have to wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expiresIn)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
