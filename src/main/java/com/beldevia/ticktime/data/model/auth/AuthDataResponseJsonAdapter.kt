/*
 * Converts AuthDataResponse to and from JSON with Moshi, passing the nested "user" and "token"
 * objects to adapters taken from the Moshi instance at construction. Reading walks the object's
 * keys in any order, keeps the last value seen for each known key, skips unknown keys, and builds
 * the result only once both fields are present. Writing emits the two keys in a fixed order and
 * rejects a null value.
 */
package com.beldevia.ticktime.data.model.auth

import com.beldevia.ticktime.data.model.UserInfoResponse
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthDataResponse>() {
    /**
     * Index 0 matches "user" and 1 matches "token"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userInfoResponseAdapter: JsonAdapter<UserInfoResponse> =
        moshi.adapter(UserInfoResponse::class.java, emptySet(), "user")

    private val tokenResponseAdapter: JsonAdapter<TokenResponse> =
        moshi.adapter(TokenResponse::class.java, emptySet(), "token")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("AuthDataResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AuthDataResponse {
        reader.beginObject()
        var user: UserInfoResponse? = null
        var token: TokenResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userInfoResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> token = tokenResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown keys are consumed whole so the reader stays positioned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON fails here, while an explicit null already failed above as
        // unexpectedNull.
        return AuthDataResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthDataResponse?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userInfoResponseAdapter.toJson(writer, value_!!.user)
        writer.name("token")
        tokenResponseAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
